/*
 * Checks the weapon menu's firing. A tap plays the shown weapon's sound and vibrates for 100 ms,
 * and a swipe moves without firing. A shake fires only above the threshold, and back removes the
 * accelerometer listener.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.SensorEventListener;

import com.aldeto.shot.base.BaseScene;

import org.junit.Test;

/** A tap or a shake fires the weapon on screen with its own sound and a short vibration. */
public class FireTest extends AppTest {

	@Test
	public void tapAndShakeFireTheWeaponOnScreen() {
		launchToStartScreen();
		// The accelerometer must exist before the menu opens, because the menu registers with it
		// only while it is being created.
		addAccelerometer();
		openMenu();
		BaseScene menu = scene();
		tap(400, 240);
		assertEquals(1, plays(0));
		assertEquals(100, vibration());

		swipeToNext();
		assertEquals("a swipe does not fire", 0, plays(1));
		assertEquals(1, plays(0));
		tap(400, 240);
		assertEquals(1, plays(1));

		// Values {0, 0, 9.81} have a length of 9.81, under the 19.6 threshold; with 30 it is about
		// 31.6, which fires.
		shake(0);
		assertEquals("gravity alone is no shake", 1, plays(1));
		shake(30);
		assertEquals(2, plays(1));

		back();
		assertFalse("the menu stops listening when it goes away", sensors().hasListener((SensorEventListener) menu));
		assertTrue(menu.isDisposed());
	}
}
