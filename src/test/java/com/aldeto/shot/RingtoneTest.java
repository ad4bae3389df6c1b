package com.aldeto.shot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager.SceneType;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

/** Job 5: the weapon on screen is copied to Ringtones, offered in the picker and set as ringtone. */
public class RingtoneTest extends AppTest {

	private final File ringtones = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);

	/** "ok", then waits for the copy thread to open the picker and return to the menu. */
	private IntentForResult confirm() throws InterruptedException {
		BaseScene ringtoneScene = scene();
		tap(240, 160);
		for (int i = 0; i < 500 && !ringtoneScene.isDisposed(); i++) {
			Thread.sleep(10);
		}
		assertEquals(SceneType.SCENE_MENU, sceneType());
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private List<InsertStatement> inserts() {
		return shadowOf(activity.getContentResolver()).getInsertStatements();
	}

	@Test
	public void copyPickAndSetRingtone() throws Exception {
		launchToStartScreen();
		openMenu();
		swipeToNext();
		swipeToNext();
		tap(740, 420);
		assertEquals(SceneType.SCENE_Ringtone, sceneType());
		assertEquals(Arrays.asList("Set sound as ringtone?", "ok", "cancel"), texts());

		IntentForResult picker = confirm();
		assertTrue(texts().isEmpty() || sceneType() == SceneType.SCENE_MENU);
		assertEquals(123, picker.requestCode);
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
		File copy = new File(ringtones, "shot2.mp3");
		try (InputStream raw = activity.getResources().openRawResource(activity.getResources().getIdentifier("shot2", "raw", activity.getPackageName()))) {
			assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		assertEquals(1, inserts().size());
		ContentValues row = inserts().get(0).getContentValues();
		assertEquals(copy.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("shot2", row.getAsString(MediaStore.MediaColumns.TITLE));
		for (String flag : new String[] {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC}) {
			assertTrue(flag, row.getAsBoolean(flag));
		}
		Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(copy), scan.getData());

		Uri picked = Uri.parse("content://media/external/audio/media/7");
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
		assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
	}
}
