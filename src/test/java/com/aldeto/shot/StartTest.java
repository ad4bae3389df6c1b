package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldeto.shot.manager.SceneManager.SceneType;

import java.util.Arrays;

import org.junit.Test;

/** Job 1, and the README's start command: it prints what each screen shows. */
public class StartTest extends AppTest {

	@Test
	public void splashThenStartScreenAndDefaultSettings() throws Exception {
		launch();
		System.out.println("screen: " + sceneType() + ", music playing: " + musicPlaying());
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		assertTrue(musicPlaying());
		assertEquals("1;1;1;1;0", settingsFile());

		idle(1.5);
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		idle(1);
		System.out.println("screen: " + sceneType() + ", texts: " + texts() + ", children: " + scene().getChildCount());
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		assertEquals(Arrays.asList("start"), texts());
		// glasaj, more games, settings, start button and its label
		assertEquals(5, scene().getChildCount());
		assertFalse(activity.isFinishing());
	}
}
