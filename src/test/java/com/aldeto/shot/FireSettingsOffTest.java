package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldeto.shot.manager.SceneManager.SceneType;

import org.junit.Test;

/** With Vibrato and Sensor off a tap only sounds, and a shake does nothing. */
public class FireSettingsOffTest extends AppTest {

	@Test
	public void vibratoAndSensorOff() {
		launchToStartScreen();
		addAccelerometer();
		tap(60, 420);
		tap(310, 240);
		tap(310, 150);
		tap(740, 430);
		idle(1);
		openMenu();
		assertEquals(SceneType.SCENE_MENU, sceneType());
		tap(400, 240);
		assertEquals(1, plays(0));
		assertEquals(0, vibration());
		shake(30);
		assertEquals(1, plays(0));
		assertTrue(sensors().getListeners().isEmpty());
	}
}
