/*
 * Walks through all 28 weapon pictures by swipes, checking that exactly one is visible each time
 * and that both ends stop further movement. It then checks that back returns to the start screen
 * and a new menu starts again at the first picture.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager.SceneType;

import java.util.Arrays;

import org.junit.Test;

/** The 28 weapon pictures, one a screen, moved by swipes within both ends; back returns. */
public class MenuTest extends AppTest {

	/**
	 * The menu compares only the down and up x positions, so the MOVE in between must not change
	 * the result.
	 */
	private void swipe(float fromX, float toX) {
		touch(MotionEvent.ACTION_DOWN, fromX, 240);
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 240);
		touch(MotionEvent.ACTION_UP, toX, 240);
	}

	/**
	 * Pictures are the scene's first 28 children in order, so the index of the one visible child
	 * is the picture on screen.
	 */
	private int shown() {
		int shown = -1;
		for (int i = 0; i < 28; i++) {
			if (scene().getChildByIndex(i).isVisible()) {
				assertEquals("one picture at a time", -1, shown);
				shown = i;
			}
		}
		return shown;
	}

	@Test
	public void swipesMoveWithinTheListAndBackReturns() {
		launchToStartScreen();
		openMenu();
		BaseScene menu = scene();
		assertEquals(SceneType.SCENE_MENU, sceneType());
		assertEquals(0, shown());
		// A move of +200 is a right swipe, which asks for picture -1; that is out of range and
		// ignored.
		swipe(300, 500);
		assertEquals("nothing before the first", 0, shown());
		for (int i = 1; i < 28; i++) {
			// A move of -400 is a left swipe, which shows the next picture.
			swipe(600, 200);
			assertEquals(i, shown());
		}
		swipe(600, 200);
		assertEquals("nothing past the last", 27, shown());
		swipe(200, 600);
		assertEquals(26, shown());

		back();
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		assertTrue(menu.isDisposed());
		// The start screen shows only its "start" text.
		assertEquals(Arrays.asList("start"), texts());
		idle(1);
		openMenu();
		assertEquals(SceneType.SCENE_MENU, sceneType());
		// The menu is a new scene, so it starts at picture 0 again.
		assertEquals(0, shown());
	}
}
