package com.aldeto.shot;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.ResourcesManager;
import com.aldeto.shot.manager.SceneManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Drives the app as a user would: one launch of GameActivity per test class (the managers are
 * process-wide), touches on its content view in camera coordinates and the back key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class AppTest {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	private Sensor accelerometer;

	protected void launch() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/** Launches and waits past the splash and the start screen's 1 s timer. */
	protected void launchToStartScreen() {
		launch();
		idle(3.5);
	}

	/** The start button, then the fade-out, then the weapon menu. */
	protected void openMenu() {
		tap(680, 60);
		idle(1);
	}

	protected void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 480 - y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.1);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.1);
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getCurrentSceneType();
	}

	protected boolean musicPlaying() {
		return ResourcesManager.getInstance().pozadinaAudio1.isPlaying();
	}

	/** The texts the current scene shows. */
	protected List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			if (child instanceof Text && child.isVisible()) {
				texts.add(((Text) child).getText().toString());
			}
		}
		return texts;
	}

	/** Sets the phone's accelerometer; the weapon menu listens to it when Sensor is on. */
	protected void addAccelerometer() {
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors().addSensor(accelerometer);
	}

	protected ShadowSensorManager sensors() {
		return shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
	}

	protected void shake(float acceleration) {
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {acceleration, 0, SensorManager.GRAVITY_EARTH}).setTimestamp(1).build());
	}

	protected void swipeToNext() {
		touch(MotionEvent.ACTION_DOWN, 600, 240);
		touch(MotionEvent.ACTION_UP, 200, 240);
	}

	/** How often weapon i's own sound, res/raw/shot{i}, was played. */
	protected int plays(int weapon) {
		int id = activity.getResources().getIdentifier("shot" + weapon, "raw", activity.getPackageName());
		return shadowOf(activity.getSoundManager().getSoundPool()).getResourcePlaybacks(id).size();
	}

	/** The length of the last vibration, 0 for none. */
	protected long vibration() {
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	/** "ok" on the ringtone screen, then waits for its copy thread to start the picker and return to the menu. */
	protected IntentForResult confirmRingtone() throws InterruptedException {
		BaseScene ringtoneScene = scene();
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		touch(MotionEvent.ACTION_UP, 240, 160);
		Thread.sleep(300);
		assertFalse("the copy thread leaves the scene to the engine's update thread", ringtoneScene.isDisposed());
		for (int i = 0; i < 500 && !ringtoneScene.isDisposed(); i++) {
			Thread.sleep(10);
			idle(0.02);
		}
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	protected String settingsFile() throws IOException {
		try (FileInputStream in = activity.openFileInput("set.txt")) {
			return new String(in.readAllBytes());
		}
	}

	protected void writeSettingsFile(String settings) throws IOException {
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.txt").toPath(), settings.getBytes());
	}

	/** The tile of each settings checkbox, music, vibrato, sensor and drum: 1 on, 2 off. */
	protected List<Integer> checkboxTiles() {
		List<Integer> tiles = new ArrayList<Integer>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChildByIndex(i) instanceof TiledSprite) {
				tiles.add(((TiledSprite) scene().getChildByIndex(i)).getCurrentTileIndex());
			}
		}
		return tiles;
	}
}
