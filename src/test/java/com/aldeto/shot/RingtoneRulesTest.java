/*
 * Checks the rules of the ringtone flow. A file already in Ringtones is neither rewritten nor
 * inserted again, and the picker still opens. A cancelled pick leaves the default ringtone unset.
 * Neither the cancel button nor back copies a file or starts the picker.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;

import com.aldeto.shot.manager.SceneManager.SceneType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** A ringtone already copied goes straight to the picker; a cancelled pick, cancel and back change nothing. */
public class RingtoneRulesTest extends AppTest {

	@Test
	public void existingFileCancelledPickCancelAndBack() throws Exception {
		launchToStartScreen();
		openMenu();
		File ringtones = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
		ringtones.mkdirs();
		File existing = new File(ringtones, "shot0.mp3");
		Files.write(existing.toPath(), new byte[] {1, 2, 3});

		tap(740, 420);
		IntentForResult picker = confirmRingtone();
		assertEquals(SceneType.SCENE_MENU, sceneType());
		assertEquals(123, picker.requestCode);
		assertEquals(3, existing.length());
		assertEquals(0, shadowOf(activity.getContentResolver()).getInsertStatements().size());
		// The cancelled result goes back through the activity to the ringtone scene and must set
		// no ringtone.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, new Intent());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

		// Weapon 1 has no file yet, so a copy would show up as shot1.mp3.
		swipeToNext();
		tap(740, 420);
		// This taps the ringtone screen's "cancel" button.
		tap(560, 160);
		assertEquals(SceneType.SCENE_MENU, sceneType());
		tap(740, 420);
		back();
		assertEquals(SceneType.SCENE_MENU, sceneType());
		// The pause gives any background copy time to run before checking that none did.
		Thread.sleep(100);
		assertFalse(new File(ringtones, "shot1.mp3").exists());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
