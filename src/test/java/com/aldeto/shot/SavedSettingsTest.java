/*
 * Checks that settings written to set.txt before launch are read at start-up. They drive the music
 * and the checkboxes, and closing the settings saves the same string again.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.aldeto.shot.manager.ResourcesManager;
import com.aldeto.shot.manager.SceneManager.SceneType;

import java.util.Arrays;

import org.junit.Test;

/** A launch with an edited set.txt keeps it and uses it. */
public class SavedSettingsTest extends AppTest {

	@Test
	public void launchReadsSavedSettings() throws Exception {
		// The file must exist before launch, because launch is when it is read.
		writeSettingsFile("0;0;1;0;1");
		launchToStartScreen();
		ResourcesManager resources = ResourcesManager.getInstance();
		// The five fields are, in order, music, vibrato, sensor, drum and glasoLi.
		assertEquals(Arrays.asList("0", "0", "1", "0", "1"), Arrays.asList(resources.musikaDe, resources.vibratoDe, resources.senzorDe, resources.dobosDe, resources.glasoLi));
		assertFalse(musicPlaying());

		tap(60, 420);
		assertEquals(SceneType.SCENE_Settings, sceneType());
		// Tiles map 1 to on and 2 to off, so "0;0;1;0" shows as 2, 2, 1, 2; the fifth field has no
		// checkbox.
		assertEquals(Arrays.asList(2, 2, 1, 2), checkboxTiles());
		tap(740, 430);
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		// Nothing was toggled, so closing rewrites the same string.
		assertEquals("0;0;1;0;1", settingsFile());
		assertFalse(musicPlaying());
	}
}
