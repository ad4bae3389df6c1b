/*
 * Starts the game on AndEngine, which runs the steps in order: engine options, resources, the
 * splash scene, then populating. Each step must report back through its callback before the next
 * one runs. A one-shot timer then swaps the splash for the start screen. After that, the back key,
 * pause, resume and activity results all go to whatever scene SceneManager holds as current.
 * Closing an interstitial, or having none loaded, opens the weapon menu.
 */
package com.aldeto.shot;

import android.content.Intent;
import android.view.KeyEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.ResourcesManager;
import com.aldeto.shot.manager.SceneManager;
import com.aldeto.shot.scene.ZaReklame;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * The start: makes the camera and engine, shows the splash, then the start screen, and hands the
 * back key, pause, resume and activity results to the current scene.
 */
public class GameActivity extends BaseGameActivity implements ZaReklame {

	/**
	 * The scenes lay out in this 800 by 480 camera space, and RatioResolutionPolicy keeps that 5:3
	 * shape on any screen.
	 */
	public static final float CAMERA_WIDTH = 800;
	public static final float CAMERA_HEIGHT = 480;

	/** Which interstitial is shown; the start button sets 0, after which the weapon menu opens. */
	public static int kojiInterstitial;

	/**
	 * A ZoomCamera is used so the camera's zoom can be changed later.
	 */
	private ZoomCamera camera;
	private InterstitialAd interstitial;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks AndEngine for full screen.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Without these flags AndEngine creates no music or sound manager, and the menu's
		// SoundFactory calls would have nothing to load into.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// ResourcesManager must be prepared before any scene is created, because scenes read their
		// engine, camera and buffer manager from it.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		interstitial = new InterstitialAd(this);
		// Both paths out of an interstitial, this close and the not-loaded branch below, end in
		// PosleReklame.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				PosleReklame();
			}
		});
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// The splash shows for two seconds, then the start screen loads the shared resources.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregistering the handler here means the switch happens once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				try {
					SceneManager.getInstance().loadNivoScene(0);
				} catch (IOException e) {
					// On failure the error is only logged and the splash stays on screen.
					Debug.e(e);
				}
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/** Shows the interstitial when one is loaded; without one the game goes straight on. */
	public void displayInterstitial() {
		// If no ad is loaded the game goes straight to PosleReklame, so the menu opens either way.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			PosleReklame();
		}
	}

	/**
	 * This is the ZaReklame callback, and it always builds a fresh weapon menu through
	 * SceneManager.
	 */
	@Override
	public void PosleReklame() {
		SceneManager.getInstance().createMenuScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The scene is read once, before the back handler runs, so onKeyDown goes to the scene
		// that got the press even if that press switched scenes.
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			scene.onBackKeyPressed();
		}
		// The scene's answer is the activity's answer: the weapon menu returns true, so the system
		// does nothing more with the key.
		return scene.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// The super call comes first, then the current scene; in the weapon menu that pauses the
		// music when Music is on, and the sound manager.
		super.onPause();
		SceneManager.getInstance().getCurrentScene().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SceneManager.getInstance().getCurrentScene().onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// In the weapon menu this reaches the ringtone scene it opened, which handles the picker's
		// answer.
		SceneManager.getInstance().getCurrentScene().onActivityResult(requestCode, resultCode, data);
	}
}
