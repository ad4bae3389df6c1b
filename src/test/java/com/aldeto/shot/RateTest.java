package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.aldeto.shot.manager.SceneManager.SceneType;

import java.util.Arrays;

import org.junit.Test;

/** The rate screen from its start-screen icon. */
public class RateTest extends AppTest {

	@Test
	public void rateOpensStoreAndBackReturns() {
		launchToStartScreen();
		tap(60, 60);
		assertEquals(SceneType.SCENE_Glasaj, sceneType());
		assertEquals(Arrays.asList("Click to rate application if you like it!", "rate", "back"), texts());
		// A press on "rate" acts on its release even when the finger slid off the button.
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		touch(MotionEvent.ACTION_UP, 400, 400);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.aldeto.shot", store.getDataString());
		assertEquals(SceneType.SCENE_Nivo, sceneType());

		idle(1);
		tap(60, 60);
		tap(560, 160);
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		idle(1);
		tap(60, 60);
		back();
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With no store app to open the page, "rate" still returns to the start screen.
		shadowOf(activity.getApplication()).checkActivities(true);
		idle(1);
		tap(60, 60);
		tap(240, 160);
		assertEquals(SceneType.SCENE_Nivo, sceneType());
	}
}
