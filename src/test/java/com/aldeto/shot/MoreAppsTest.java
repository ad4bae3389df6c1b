package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.aldeto.shot.manager.SceneManager.SceneType;

import org.junit.Test;

/** Privacy policy, the publisher's apps, cancel and the back key each return to the start screen. */
public class MoreAppsTest extends AppTest {

	private String choose(float x) {
		tap(740, 420);
		assertEquals(SceneType.SCENE_MoreGames, sceneType());
		if (x < 0) {
			back();
		} else {
			tap(x, 160);
		}
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		idle(1);
		android.content.Intent started = shadowOf(activity).getNextStartedActivity();
		return started == null ? null : started.getDataString();
	}

	@Test
	public void eachChoiceReturnsToStartScreen() {
		launchToStartScreen();
		assertEquals("http://www.sample-studio.example/privacy_policy_shotgun_sounds.html", choose(170));
		assertEquals("market://search?q=pub:Sample Studio", choose(400));
		assertNull(choose(630));
		assertNull(choose(-1));
		// With no store app, "more apps" still returns to the start screen.
		shadowOf(activity.getApplication()).checkActivities(true);
		choose(400);
	}
}
