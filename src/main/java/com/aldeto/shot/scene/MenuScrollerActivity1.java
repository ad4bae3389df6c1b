package com.aldeto.shot.scene;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Weapon menu: the pictures of ResourcesManager.columns, one a screen, moved by a swipe. A tap, or
 * a shake when senzorDe is "1", fires the weapon on screen with its own sound, res/raw/shot{i}.
 */
public class MenuScrollerActivity1 extends BaseScene implements IOnSceneTouchListener, SensorEventListener {

	// A move across of more camera pixels than this is a swipe, a shorter one a tap.
	private static final float SWIPE = 100;
	// An acceleration of over twice gravity is a shake.
	private static final float SHAKE = 2 * SensorManager.GRAVITY_EARTH;

	// createScene runs before field initializers would, so these fields have none.
	private List<Sound> zvuci;
	private int trenutno;
	private float pocetakX;
	private SensorManager senzori;
	private BaseScene ringtoneScena;

	@Override
	public void createScene() {
		// The pictures are the first children, picture i at index i; only the one on screen shows.
		zvuci = new ArrayList<Sound>();
		for (int i = 0; i < resourcesManager.columns.size(); i++) {
			Sprite slika = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.columns.get(i), vbom);
			slika.setVisible(i == 0);
			attachChild(slika);
			zvuci.add(SoundFactory.createSoundFromResource(engine.getSoundManager(), activity, ZvukId(i)));
		}
		trenutno = 0;

		Sprite sprite_ringtone = new Sprite(camera.getWidth()-60, camera.getHeight()-100, resourcesManager.ringtone_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.getInstance().createRingtoneScene(ZvukId(trenutno), "shot" + trenutno);
					ringtoneScena = SceneManager.getInstance().getCurrentScene();
				}
				return true;
			}
		};
		sprite_ringtone.setOffsetCenterY(0);
		registerTouchArea(sprite_ringtone);
		attachChild(sprite_ringtone);
		setOnSceneTouchListener(this);

		if (resourcesManager.senzorDe.equals("1")) {
			senzori = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
			senzori.registerListener(this, senzori.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}
	}

	private int ZvukId(int i) {
		return activity.getResources().getIdentifier("shot" + i, "raw", activity.getPackageName());
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			pocetakX = pSceneTouchEvent.getX();
		}
		if (pSceneTouchEvent.isActionUp()) {
			float pomeraj = pSceneTouchEvent.getX() - pocetakX;
			if (Math.abs(pomeraj) <= SWIPE) {
				Pucaj();
			} else {
				// A swipe to the left shows the next picture, to the right the previous one.
				Prikazi(pomeraj < 0 ? trenutno + 1 : trenutno - 1);
			}
		}
		return true;
	}

	private void Prikazi(int novi) {
		if (novi < 0 || novi >= resourcesManager.columns.size()) {
			return;
		}
		getChildByIndex(trenutno).setVisible(false);
		getChildByIndex(novi).setVisible(true);
		trenutno = novi;
	}

	private void Pucaj() {
		zvuci.get(trenutno).play();
		if (resourcesManager.vibratoDe.equals("1")) {
			((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (Math.sqrt(x * x + y * y + z * z) > SHAKE) {
			Pucaj();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onPause() {
		if (resourcesManager.musikaDe.equals("1")){
		if (resourcesManager.pozadinaAudio1.isPlaying()) {
			resourcesManager.pozadinaAudio1.pause();
		}}
		engine.getSoundManager().onPause();
	}

	@Override
	public void onResume() {
		engine.getSoundManager().onResume();
		if (resourcesManager.musikaDe.equals("1")){
		resourcesManager.pozadinaAudio1.play();
		}
	}

	@Override
	public void onBackKeyPressed() {
		try {
			SceneManager.getInstance().loadNivoScene(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		disposeScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		if (senzori != null) {
			senzori.unregisterListener(this);
		}
		for (Sound zvuk : zvuci) {
			zvuk.release();
		}
		this.detachSelf();
		this.dispose();
	}

	/** The ringtone picker's answer comes back while this scene shows; the ringtone scene sets it. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ringtoneScena.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
}
