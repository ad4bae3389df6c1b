/*
 * Checks that the start button does nothing before the start screen's timer ends. It then checks
 * that after a short fade-out the button opens the weapon menu, sets kojiInterstitial to 0 and
 * disposes the start screen.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager.SceneType;

import org.junit.Test;

/** The start button, live only after the start screen's 1 s timer, fades out, then the weapon menu. */
public class StartButtonTest extends AppTest {

	@Test
	public void startOpensMenuAfterFadeOut() {
		launch();
		// At 2.5 s the splash is over, but the start screen's 1 s timer is still running.
		idle(2.5);
		BaseScene startScreen = scene();
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		// Setting -1 first proves that the start button is what writes 0.
		GameActivity.kojiInterstitial = -1;
		tap(680, 60);
		idle(1.5);
		assertEquals("a tap before the timer does nothing", SceneType.SCENE_Nivo, sceneType());

		tap(680, 60);
		// With the tap's own 0.1 s, the menu is absent 0.45 s after the tap and present by 0.65 s.
		idle(0.35);
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		idle(0.2);
		assertEquals(SceneType.SCENE_MENU, sceneType());
		assertEquals(0, GameActivity.kojiInterstitial);
		assertTrue(startScreen.isDisposed());
	}
}
