package com.aldeto.shot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Pause and resume reach the current scene; music comes back only when Music is on. */
public class PauseResumeTest extends AppTest {

	@Test
	public void musicFollowsPauseResumeAndSetting() {
		launchToStartScreen();
		controller.pause();
		assertFalse(musicPlaying());
		controller.resume();
		assertTrue(musicPlaying());

		tap(60, 420);
		tap(310, 330);
		controller.pause();
		controller.resume();
		assertFalse("music off in settings stays off on resume", musicPlaying());
		tap(740, 430);
		controller.pause();
		controller.resume();
		assertFalse(musicPlaying());
	}
}
