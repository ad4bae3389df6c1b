/*
 * Checks the quit prompt opened by back on the start screen. Its "back" button returns to a new
 * start screen, and the back key closes the prompt too. A SecurityManager turns the "quit"
 * button's System.exit into an exception, so the test can check the exit status without ending the
 * test run.
 */
package com.aldeto.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager.SceneType;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;

/** The back key on the start screen opens the quit prompt. */
public class QuitTest extends AppTest {

	@Test
	@SuppressWarnings("removal")
	public void quitPromptBackAndQuit() {
		launchToStartScreen();
		BaseScene startScreen = scene();
		back();
		assertEquals(SceneType.SCENE_GAME_OVER, sceneType());
		assertEquals(Arrays.asList("Would you like to quit the game?", "quit", "back"), texts());
		// This is the prompt's "back" button; the start screen it returns to is a new instance.
		tap(560, 160);
		assertEquals(SceneType.SCENE_Nivo, sceneType());
		assertNotSame(startScreen, scene());
		// The first back opens the prompt again, and the second closes it.
		back();
		back();
		assertEquals(SceneType.SCENE_Nivo, sceneType());

		back();
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}
		});
		try {
			tap(240, 160);
			fail("quit did not end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restoring the old manager keeps later tests from running under this one.
			System.setSecurityManager(before);
		}
	}
}
