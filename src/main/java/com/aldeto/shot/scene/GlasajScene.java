/*
 * Shows a rate-the-app screen with a prompt and two buttons, rate and back. Each button is a plain
 * sprite with a hidden hover sprite at the same spot, plus a text label. createScene first makes
 * this the current scene through SceneManager and then builds its children. Rate opens the store
 * listing for the package in APP_PNAME and then leaves. Back restarts background music if it is
 * enabled and silent, then leaves. Both buttons and the device back key exit through
 * SceneManager.disposeGlasajScene.
 */
package com.aldeto.shot.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class GlasajScene extends BaseScene {

	/**
	 * Package id appended to the store details URI; the store looks the listing up by this id.
	 */
	private final static String APP_PNAME = "com.aldeto.shot";
					
	@Override
	public void createScene() {
		
		// Registers this scene with SceneManager before any child is built.
		SceneManager.getInstance().setScene(this);
	
		// Plain white background behind the prompt and buttons.
		setBackground(new Background(Color.WHITE));
    
        Text text = new Text(camera.getCenterX(), camera.getCenterY()+80, resourcesManager.font, "Click to rate application if you like it!", vbom);
        final Sprite rateButtonHover = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, resourcesManager.dugmeHoverRegion, vbom);
        Sprite rateButton = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, resourcesManager.dugmeRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	if (pSceneTouchEvent.isActionDown()) {	
            		resourcesManager.klick.play();
            		setVisible(false);
            		rateButtonHover.setVisible(true);
            	}
            	if (pSceneTouchEvent.isActionUp()) {
            		try {
            			// A market URI is handled only by a store app; the view intent is started
            			// from resourcesManager.activity.
            			resourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
            		} catch (ActivityNotFoundException e) {
            			// No store app on the device: the scene just closes.
            		}
            		// This runs whether or not the store opened, so a release always closes the
            		// scene.
            		SceneManager.getInstance().disposeGlasajScene();
            	}
                return true;
            }
        };

		final Sprite backButtonHover = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
		Sprite backButton = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
            @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	if (pSceneTouchEvent.isActionDown()) {
		    		resourcesManager.klick.play();
		    		setVisible(false);
		    		backButtonHover.setVisible(true);
		    	}
		    	if (pSceneTouchEvent.isActionUp()) {
		    		// Music starts only when it is silent and the setting equals "1", so a track
		    		// that is already playing is not restarted.
		    		if (!resourcesManager.pozadinaAudio1.isPlaying()) {
		    			if (resourcesManager.musikaDe.equals("1")) {
		    				resourcesManager.pozadinaAudio1.play();
		    			}
		    		}
		    		SceneManager.getInstance().disposeGlasajScene();
		    	}
		    	return true;
            }
		};
        
        attachChild(text);
        
        // Touch areas are registered before attaching; visibility, not registration order, decides
        // which sprite of each pair shows.
        registerTouchArea(rateButton);
        registerTouchArea(backButton);
        registerTouchArea(rateButtonHover);
        registerTouchArea(backButtonHover);
       
        attachChild(rateButton);
        attachChild(backButton);
        attachChild(rateButtonHover);
        attachChild(backButtonHover);
        
        // Both hover sprites start hidden until their button is pressed.
        rateButtonHover.setVisible(false);
        backButtonHover.setVisible(false);
        
        Text text1 = new Text(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.font, "rate", vbom);
		Text text2 = new Text(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.font, "back", vbom);
		
        // Labels are attached after all the sprites so they draw over both the plain and the hover
        // images.
        attachChild(text1);
        attachChild(text2);
        // Keeps the move and up events of a touch on the button that took the down, so the release
        // reaches the same button.
        setTouchAreaBindingOnActionDownEnabled(true);
        
	}

	@Override
	public void onPause() {
		// The track pauses only when music is on and it is playing; then every engine sound
		// pauses.
		if (resourcesManager.musikaDe.equals("1")){
		if (resourcesManager.pozadinaAudio1.isPlaying()) {
			resourcesManager.pozadinaAudio1.pause();
		}}
		engine.getSoundManager().onPause();
	}

	@Override
	public void onResume() {
		engine.getSoundManager().onResume();
		// On resume the track plays whenever music is on, without checking whether it was playing
		// before the pause.
		if (resourcesManager.musikaDe.equals("1")){
		resourcesManager.pozadinaAudio1.play();
		}
	}

	@Override
	public void onBackKeyPressed() {
		// Logs the current scene before this one is disposed.
		Log.d("onBackKeyPressed()", SceneManager.getInstance().getCurrentScene()+";");
		SceneManager.getInstance().disposeGlasajScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_Glasaj;
	}

	@Override
	public void disposeScene() {
		this.detachSelf();
		this.dispose();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Each key event is reported as handled.
		return true;
	}

}
