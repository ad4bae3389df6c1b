/*
 * Offers three buttons under a prompt, privacy policy, more apps and cancel, spaced 230 units
 * apart on one row 80 units below the camera centre. Each button is a plain sprite with a hidden
 * hover twin at the same spot. A press plays the click sound and swaps the two sprites; a release
 * acts and then closes the scene through SceneManager.disposeMoreGamesScene. The privacy button
 * opens a web page and more apps opens a publisher search in the store app. Cancel restarts
 * background music when it is enabled and silent, and the device back key also closes the scene.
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

public class MoreGames extends BaseScene {

	
	
	
	@Override
	public void createScene() {
		
		// The scene makes itself current before building its children.
		SceneManager.getInstance().setScene(this);
	
		// White background behind the prompt and the button row.
		setBackground(new Background(Color.WHITE));
    
        Text text = new Text(camera.getCenterX(), camera.getCenterY()+80, resourcesManager.font, "Click to discover more apps!", vbom);
        // The left button sits 230 units left of centre; its label below is scaled down to fit the
        // longer text.
        final Sprite privacyButtonHover = new Sprite(camera.getCenterX() - 230, camera.getCenterY() - 80, resourcesManager.dugmeHoverRegion, vbom);
        Sprite privacyButton = new Sprite(camera.getCenterX() - 230, camera.getCenterY() - 80, resourcesManager.dugmeRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	if (pSceneTouchEvent.isActionDown()) {	
            		resourcesManager.klick.play();
            		setVisible(false);
            		privacyButtonHover.setVisible(true);
            	}
            	if (pSceneTouchEvent.isActionUp()) {
            		// The page opens in whichever app handles a web view intent, started from the
            		// inherited activity field; the scene then closes.
            		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sample-studio.example/privacy_policy_shotgun_sounds.html")));
            		SceneManager.getInstance().disposeMoreGamesScene();
            	}
                return true;
            }
        };
        
        // The middle button is centred horizontally on the same row as the other two.
        final Sprite moreAppsButtonHover = new Sprite(camera.getCenterX(), camera.getCenterY() - 80, resourcesManager.dugmeHoverRegion, vbom);
        Sprite moreAppsButton = new Sprite(camera.getCenterX(), camera.getCenterY() - 80, resourcesManager.dugmeRegion, vbom) {
        	@Override
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		if (pSceneTouchEvent.isActionDown()) {	
        			resourcesManager.klick.play();
        			setVisible(false);
        			moreAppsButtonHover.setVisible(true);
        		}
        		if (pSceneTouchEvent.isActionUp()) {
        			try {
        				// A search query for the publisher's listings, resolved only by a store
        				// app.
        				resourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio")));
        			} catch (ActivityNotFoundException e) {
        				// No store app on the device: the scene just closes.
        			}
        			// Reached whether or not the store opened, so the release always closes the
        			// scene.
        			SceneManager.getInstance().disposeMoreGamesScene();
        		}
        		return true;
        	}
        };


		final Sprite cancelButtonHover = new Sprite(camera.getCenterX()+230, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
		Sprite cancelButton = new Sprite(camera.getCenterX()+230, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
		    @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		        if (pSceneTouchEvent.isActionDown()) {
		        	// Unlike the other two buttons, cancel plays the click only when the music
		        	// setting equals "1".
		        	if (resourcesManager.musikaDe.equals("1")){
		            resourcesManager.klick.play();
		        	}
		            setVisible(false);
		            cancelButtonHover.setVisible(true);
		        }
		        if (pSceneTouchEvent.isActionUp()) {
		        	// The track restarts only if it is silent and music is enabled.
		        	if (!resourcesManager.pozadinaAudio1.isPlaying()) {
		        		if (resourcesManager.musikaDe.equals("1")){
		        		resourcesManager.pozadinaAudio1.play();
		        		}
		        	}
		            // Cancel closes the scene without opening anything.
		            SceneManager.getInstance().disposeMoreGamesScene();
		        }
		        return true;
		    }
		};

        attachChild(text);

		// Registration and attach order are mixed, but each hover sprite is attached after its
		// plain sprite, so the hover draws on top when shown.
		registerTouchArea(privacyButton);
        registerTouchArea(privacyButtonHover);
        registerTouchArea(moreAppsButton);
        registerTouchArea(cancelButton);
        registerTouchArea(moreAppsButtonHover);
        registerTouchArea(cancelButtonHover);
       
        attachChild(privacyButton);
        attachChild(privacyButtonHover);
        attachChild(moreAppsButton);
        attachChild(cancelButton);
        attachChild(moreAppsButtonHover);
        attachChild(cancelButtonHover);
        
        // All three hover sprites start hidden.
        moreAppsButtonHover.setVisible(false);
        privacyButtonHover.setVisible(false);
        cancelButtonHover.setVisible(false);
        
        // Labels shrink by text length: 0.6 for the privacy label, 0.8 for more apps, and the full
        // size of 1 for cancel.
        Text text1 = new Text(camera.getCenterX()-230, camera.getCenterY()-80, resourcesManager.font, "privacy policy", vbom);
        text1.setScale(0.6f);
        Text text22 = new Text(camera.getCenterX(), camera.getCenterY()-80, resourcesManager.font, "more apps", vbom);
        text22.setScale(0.8f);
        Text text2 = new Text(camera.getCenterX()+230, camera.getCenterY()-80, resourcesManager.font, "cancel", vbom);
        
        attachChild(text1);
        attachChild(text22);
        attachChild(text2);
        // Touch binding on action down lets the release reach the button that took the press.
        setTouchAreaBindingOnActionDownEnabled(true);
        
	}

	@Override
	public void onBackKeyPressed() {
		// Logs the current scene before closing this one.
		Log.d("onBackKeyPressed()", SceneManager.getInstance().getCurrentScene()+";");
		SceneManager.getInstance().disposeMoreGamesScene();
	}

	@Override
	public void onPause() {
		// The track pauses only if music is enabled and it is playing; engine sounds pause in
		// every case.
		if (resourcesManager.musikaDe.equals("1")){
		if (resourcesManager.pozadinaAudio1.isPlaying()) {
			resourcesManager.pozadinaAudio1.pause();
		}}
		engine.getSoundManager().onPause();
	}

	@Override
	public void onResume() {
		engine.getSoundManager().onResume();
		// After the sounds resume, the track plays whenever music is enabled.
		if (resourcesManager.musikaDe.equals("1")){
		resourcesManager.pozadinaAudio1.play();
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		// Returns SCENE_MoreGames to identify this scene to SceneManager.
		return SceneManager.SceneType.SCENE_MoreGames;
	}

	@Override
	public void disposeScene() {
		// The scene is detached from its parent before it is disposed.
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
