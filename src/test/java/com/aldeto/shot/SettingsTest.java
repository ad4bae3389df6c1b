/*
 * Checks that the settings checkboxes toggle and that both the close button and back save set.txt.
 * Turning Music off stops the music at once, and turning it back on plays it again.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldeto.shot.manager.ResourcesManager;
import com.aldeto.shot.manager.SceneManager.SceneType;

import java.util.Arrays;

import org.junit.Test;

/** The checkboxes toggle; close and back save set.txt, and music follows the Music box. */
public class SettingsTest extends AppTest {

	/**
	 * These are camera coordinates of the checkboxes; the sensor box is left alone in this test.
	 */
	private static final float BOX_X = 310, MUSIC_Y = 330, VIBRATO_Y = 240, DRUM_Y = 60;

	@Test
	public void togglesAreSavedOnCloseAndBack() throws Exception {
		launchToStartScreen();
		tap(60, 420);
		assertEquals(SceneType.SCENE_Settings, sceneType());
		assertEquals(Arrays.asList(1, 1, 1, 1), checkboxTiles());
		// Unticking Music stops the music at once.
		tap(BOX_X, MUSIC_Y);
		assertFalse(musicPlaying());
		tap(BOX_X, VIBRATO_Y);
		// Two taps on the drum box leave it on again.
		tap(BOX_X, DRUM_Y);
		tap(BOX_X, DRUM_Y);
		assertEquals(Arrays.asList(2, 2, 1, 1), checkboxTiles());
		tap(740, 430);
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		// The four boxes give "0;0;1;1" and the fifth field stays 0.
		assertEquals("0;0;1;1;0", settingsFile());
		assertEquals("0", ResourcesManager.getInstance().musikaDe);
		assertEquals("0", ResourcesManager.getInstance().vibratoDe);
		assertFalse(musicPlaying());

		idle(1);
		tap(60, 420);
		assertEquals(Arrays.asList(2, 2, 1, 1), checkboxTiles());
		tap(BOX_X, MUSIC_Y);
		// Back saves just as the close button does.
		back();
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		assertEquals("1;0;1;1;0", settingsFile());
		assertEquals("1", ResourcesManager.getInstance().musikaDe);
		assertTrue(musicPlaying());
	}
}
