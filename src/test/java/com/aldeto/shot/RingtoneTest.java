/*
 * Follows one weapon through the whole ringtone flow. Its raw sound is copied byte for byte to the
 * public Ringtones folder and recorded in MediaStore with all four sound flags. The file is
 * announced to the media scanner and offered in the picker under request 123. A picked URI that
 * comes back with RESULT_OK becomes the default ringtone.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.aldeto.shot.manager.SceneManager.SceneType;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

/** The weapon on screen is copied to Ringtones, offered in the picker and set as ringtone. */
public class RingtoneTest extends AppTest {

	/**
	 * The copies go to the public Ringtones folder, named after the weapon, as in shot2.mp3.
	 */
	private final File ringtones = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);

	private List<InsertStatement> inserts() {
		return shadowOf(activity.getContentResolver()).getInsertStatements();
	}

	@Test
	public void copyPickAndSetRingtone() throws Exception {
		launchToStartScreen();
		openMenu();
		// Two left swipes bring weapon 2 on screen.
		swipeToNext();
		swipeToNext();
		// The ringtone icon sits in the menu's bottom-right corner.
		tap(740, 420);
		assertEquals(SceneType.SCENE_Ringtone, sceneType());
		assertEquals(Arrays.asList("Set sound as ringtone?", "ok", "cancel"), texts());

		// The "ok" button starts a copy thread, which opens the picker and returns to the menu.
		IntentForResult picker = confirmRingtone();
		assertEquals(SceneType.SCENE_MENU, sceneType());
		assertEquals(123, picker.requestCode);
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
		File copy = new File(ringtones, "shot2.mp3");
		// The copy must match the raw resource exactly.
		try (InputStream raw = activity.getResources().openRawResource(activity.getResources().getIdentifier("shot2", "raw", activity.getPackageName()))) {
			assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		// Exactly one MediaStore row is inserted, holding the copy's path, the title "shot2" and
		// four flags.
		assertEquals(1, inserts().size());
		ContentValues row = inserts().get(0).getContentValues();
		assertEquals(copy.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("shot2", row.getAsString(MediaStore.MediaColumns.TITLE));
		// The sound is marked as ringtone, notification, alarm and music, so it appears in each of
		// those lists.
		for (String flag : new String[] {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC}) {
			assertTrue(flag, row.getAsBoolean(flag));
		}
		// The first broadcast asks the media scanner to scan the new file.
		Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(copy), scan.getData());

		// The result travels from the activity to the menu and then to the ringtone scene, which
		// sets the picked URI.
		Uri picked = Uri.parse("content://media/external/audio/media/7");
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
		assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
	}
}
