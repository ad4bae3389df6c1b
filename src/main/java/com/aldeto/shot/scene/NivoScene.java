/*
 * Builds the menu scene: a splash image background, three corner icons that open the rating, more
 * apps and settings scenes, and a start sprite with a label that fade in over 0.55 s. Two flags
 * gate input. elSadMozeDaKlikne stays false until a one-second timer fires, and each press before
 * that is ignored. gasi turns true on the first accepted start press or on dispose, after which
 * the start sprite lets touches pass. A start press shrinks and fades the sprite and label; when
 * that ends, both are detached on the update thread and the activity is asked for an interstitial.
 */
package com.aldeto.shot.scene;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.aldeto.shot.GameActivity;
import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;

public class NivoScene extends BaseScene {

	Text startText;

	/**
	 * While true, the start sprite returns false from its touch handler, so touches fall through
	 * it.
	 */
	private boolean gasi;

	/**
	 * False until the one-second timer fires; every button ignores presses while it is false.
	 */
	private boolean elSadMozeDaKlikne;
	
	@Override
	public void createScene() {

		// Both flags are reset at the start of each build, so the menu always starts locked.
		gasi = false;
		elSadMozeDaKlikne = false;

		// This white background is replaced at once by the splash sprite background on the next
		// line.
		setBackground(new Background(Color.WHITE));
		
		// The splash is centred on the camera, at half its width and half its height.
		setBackground(new SpriteBackground(new Sprite(camera.getWidth()/2, camera.getHeight()/2, resourcesManager.splash_region, vbom)));

		Sprite sprite_glasaj = new Sprite(60, 20, resourcesManager.glasaj_region, vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Here the lock is checked before engine.isRunning; the other two icons check
					// it after, and the outcome is the same because both checks only skip the
					// action.
					if(elSadMozeDaKlikne == false) return true;

					if (engine.isRunning()) {
						if (resourcesManager.musikaDe.equals("1")){
							resourcesManager.klick.play();
						}
						// Opens the rating scene on top of the menu.
						SceneManager.getInstance().createGlasajScene();
					}
				}

				return true;
			}
		};
		// Offset centre Y 0 anchors the sprite at its bottom edge, so y 20 is the gap between its
		// bottom and the bottom of the screen.
		sprite_glasaj.setOffsetCenterY(0);
		sprite_glasaj.setVisible(true);
		sprite_glasaj.setCullingEnabled(true);
		registerTouchArea(sprite_glasaj);
		attachChild(sprite_glasaj);

		// Placed 60 in from the right edge, with its bottom 100 units below the top.
		Sprite sprite_more = new Sprite(camera.getWidth()-60, camera.getHeight()-100, resourcesManager.moreGamesRegion, vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					if (engine.isRunning()) {

						if(elSadMozeDaKlikne == false) return true;
						
						if (resourcesManager.musikaDe.equals("1")){
							resourcesManager.klick.play();
						}
						// Opens the more apps scene.
						SceneManager.getInstance().createMoreGamesScene();
					}
				}

				return true;
			}
		};
		sprite_more.setOffsetCenterY(0);
		sprite_more.setVisible(true);
		sprite_more.setCullingEnabled(true);
		registerTouchArea(sprite_more);
		attachChild(sprite_more);
        
		// Mirrors the more icon in the top left corner: 60 in from the left edge.
		Sprite sprite_set = new Sprite(60, camera.getHeight()-100, resourcesManager.settings_region, vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					if (engine.isRunning()) {

						if(elSadMozeDaKlikne == false) return true;
						
						if (resourcesManager.musikaDe.equals("1")){
							resourcesManager.klick.play();
						}
						// Opens the settings scene.
						SceneManager.getInstance().createSettingsScene();
					}
				}

				return true;
			}
		};
		sprite_set.setOffsetCenterY(0);
		sprite_set.setVisible(true);
		sprite_set.setCullingEnabled(true);
		registerTouchArea(sprite_set);
		attachChild(sprite_set);
	
		// The start sprite and label are built after the icons, so they draw above them.
		PraviStartBalon();

		// buttons only react once the first second has passed
		engine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The handler unregisters itself, so the unlock runs once.
				engine.unregisterUpdateHandler(pTimerHandler);
				elSadMozeDaKlikne = true;
			}
		}));	
	}
		
// MENI
	
	private void PraviStartBalon() {

		// Placed 280 units right of and 180 units below the camera centre.
		Sprite startButton = new Sprite(camera.getWidth()/2+280, camera.getHeight()/2-180,resourcesManager.startRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Checked before the action test, so once gasi is set, every touch on the sprite
				// returns false.
				if (gasi == true) return false;

				if (pSceneTouchEvent.isActionDown()) {
					if (resourcesManager.engine.isRunning()) {
						
						if(elSadMozeDaKlikne == false) return true;
						
						// Set before the animation starts, so a second press during the shrink is
						// ignored.
						gasi = true;
						if (resourcesManager.musikaDe.equals("1")){
							resourcesManager.klick.play();
						}
						Gasi(this);
					}
				}

				return true;
			}
		};

		startButton.setVisible(true);
		startButton.detachSelf();
		startButton.setCullingEnabled(true);

		attachChild(startButton);
		registerTouchArea(startButton);

		// The label takes the sprite's position, so it sits centred on it.
		startText = new Text(startButton.getX(), startButton.getY(), resourcesManager.font, "start",vbom);
		startText.setVisible(true);
		attachChild(startText);

		// The sprite starts fully transparent; the two modifiers below take the sprite and the
		// label from alpha 0 to 1 in 0.55 s.
		startButton.setAlpha(0);

		final AlphaModifier alphaModifier = new AlphaModifier(0.55f, 0, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}
		};

		startButton.registerEntityModifier(alphaModifier);
		startText.registerEntityModifier(new AlphaModifier(0.55f, 0, 1));

	}

	private void Gasi(final Sprite balun) {

		// Removes the fade-in in case it is still running, so it cannot conflict with the
		// fade-out.
		balun.clearEntityModifiers();

		// Scale goes from 1 to 0.12 with a back-in ease over 0.55 s, in parallel with alpha going
		// from 1 to 0.
		final ScaleModifier scaleModifier = new ScaleModifier(0.55f, 1f, 0.12f,
				EaseBackIn.getInstance());
		final AlphaModifier alphaModifier = new AlphaModifier(0.55f, 1, 0);

		final ParallelEntityModifier shrinkFadeModifier = new ParallelEntityModifier(scaleModifier,alphaModifier) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Runs once both child modifiers end: the sprite and label are removed,
				// GameActivity.kojiInterstitial is set to 0, and then the activity's
				// displayInterstitial is called.
				BriseBalon(balun);
				GameActivity.kojiInterstitial = 0;
				resourcesManager.activity.displayInterstitial();
			}
		};

		balun.registerEntityModifier(shrinkFadeModifier);
		// The label gets its own copy of the same shrink and fade with no finish callback;
		// BriseBalon detaches it together with the sprite.
		startText.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.55f, 1f, 0.12f,
				EaseBackIn.getInstance()), new AlphaModifier(0.55f, 1, 0)));
	}

	private void BriseBalon(final IEntity entity) {

		// Detaching is queued on the update thread, so the scene's child list changes outside the
		// modifier pass that triggered it.
		resourcesManager.activity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {

				detachChild(entity);
				detachChild(startText);
			}
		});
	}
	
// MENI	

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
		Log.d("onBackKeyPressed()", SceneManager.getInstance().getCurrentScene()+";");
		// Back on the menu opens the quit confirmation screen instead of leaving directly.
		SceneManager.getInstance().createGameOverScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_Nivo;
	}

	@Override
	public void disposeScene() {
		Log.d("disposeNivoScene", "Ode");
		// Setting gasi makes the start sprite ignore any touch that arrives after disposal.
		gasi = true;
		this.detachSelf();
		this.dispose();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Every key event is reported as handled.
		return true;
	}
}
