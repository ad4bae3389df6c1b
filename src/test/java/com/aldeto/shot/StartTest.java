/*
 * Launches the app and checks, then after idling, what the screen shows. First it expects the
 * splash scene with music playing and the settings file at "1;1;1;1;0". Later it expects
 * SCENE_Nivo with its texts and the start-screen buttons that are visible. buttons() turns the
 * scene's children into button labels by matching each visible Sprite's texture region against the
 * regions held by ResourcesManager.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldeto.shot.manager.ResourcesManager;
import com.aldeto.shot.manager.SceneManager.SceneType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;

/** The start, run by the README's start command: it prints what each screen shows. */
public class StartTest extends AppTest {

	/** The start screen's buttons that the current scene shows. */
	private List<String> buttons() {
		ResourcesManager resources = ResourcesManager.getInstance();
		Map<String, ITextureRegion> buttons = new LinkedHashMap<String, ITextureRegion>();
		buttons.put("start", resources.startRegion);
		buttons.put("rate", resources.glasaj_region);
		buttons.put("more apps", resources.moreGamesRegion);
		buttons.put("settings", resources.settings_region);
		List<String> shown = new ArrayList<String>();
		// The outer loop walks the children, so labels come out in the scene's attach order, not
		// the map's. That is why the test expects rate, more apps, settings, start even though
		// start was put first. Regions are compared with ==, so only the same region object
		// matches.
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			for (Map.Entry<String, ITextureRegion> button : buttons.entrySet()) {
				if (child.isVisible() && child instanceof Sprite && ((Sprite) child).getTextureRegion() == button.getValue()) {
					shown.add(button.getKey());
				}
			}
		}
		return shown;
	}

	@Test
	public void splashThenStartScreenAndDefaultSettings() throws Exception {
		launch();
		System.out.println("screen: " + sceneType() + ", music playing: " + musicPlaying() + ", set.txt: " + settingsFile());
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		assertTrue(musicPlaying());
		assertEquals("1;1;1;1;0", settingsFile());

		// The scene is still the splash after 1.5 idle seconds and has moved on after one more, so
		// the switch must fall between the two checks.
		idle(1.5);
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		idle(1);
		System.out.println("screen: " + sceneType() + ", texts: " + texts() + ", buttons: " + buttons());
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		assertEquals(Arrays.asList("start"), texts());
		assertEquals(Arrays.asList("rate", "more apps", "settings", "start"), buttons());
	}
}
