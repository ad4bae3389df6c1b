/*
 * Builds a quit-confirmation screen with a prompt and two buttons, quit and back. Each button is a
 * plain sprite with a hover sprite stacked at the same spot and a text label drawn over them.
 * Touch handling lives in anonymous Sprite subclasses: a press plays the click sound and swaps the
 * plain sprite for its hover twin, and a release acts. Back, from either the button or the device
 * back key, goes through SceneManager.disposeGameOverScene. Music is paused and resumed only when
 * musikaDe equals "1".
 */
package com.aldeto.shot.scene;

import android.content.Intent;
import android.view.KeyEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameOverScene extends BaseScene {
    @Override
    public void createScene() {
     
        // The prompt sits 80 units above the camera centre; both buttons share a row 80 units
        // below it, 160 units left and right of centre.
        Text text = new Text(camera.getCenterX(), camera.getCenterY()+80, resourcesManager.font, "Would you like to quit the game?", vbom);
        final Sprite quitButtonHover = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
        // Plain button drawn where quitButtonHover sits. A press hides it and shows that hover
        // sprite, and a release ends the process.
        Sprite quitButton = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80,resourcesManager.dugmeRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		// Down and up are tested separately, and a single touch event carries one action,
        		// so each event runs at most one branch.
        		if (pSceneTouchEvent.isActionDown()) {	
        			resourcesManager.klick.play();
        			setVisible(false);
        			quitButtonHover.setVisible(true);
        		}
        		if (pSceneTouchEvent.isActionUp()) {

				// System.exit stops the process directly, so no scene disposal runs before it.
				System.exit(0);
				
        		}
                // Returning true marks the touch as handled for every action, not only down and
                // up.
                return true;
            }
        };

		final Sprite backButtonHover = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
		Sprite backButton = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80,resourcesManager.dugmeRegion, vbom) {
		    @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	if (pSceneTouchEvent.isActionDown()) {
		    		resourcesManager.klick.play();
		    		setVisible(false);
		    		backButtonHover.setVisible(true);
		    	}
		    	if (pSceneTouchEvent.isActionUp()) {
				
				// The release leaves this scene through SceneManager, which decides what shows
				// next.
				SceneManager.getInstance().disposeGameOverScene();
				
		    	}
		        return true;
		    }
		};
        
        attachChild(text);
        
        registerTouchArea(quitButton);
        registerTouchArea(backButton);
        registerTouchArea(quitButtonHover);
        registerTouchArea(backButtonHover);
       
        // Attach order sets draw order: hover sprites come after the plain ones, and the labels
        // attached further down draw over both.
        attachChild(quitButton);
        attachChild(backButton);
        attachChild(quitButtonHover);
        attachChild(backButtonHover);
        
        // Hover sprites start hidden, so only the plain buttons show until a press.
        quitButtonHover.setVisible(false);
        backButtonHover.setVisible(false);
        
        Text text1 = new Text(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.font, "quit", vbom);
		Text text2 = new Text(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.font, "back", vbom);
		
        attachChild(text1);
        attachChild(text2);
        	        
        // With binding on action down, the move and up events of a touch go to the area that took
        // the down, so the release still reaches the pressed button even if the finger has moved.
        setTouchAreaBindingOnActionDownEnabled(true);
        setBackgroundEnabled(true);
    }
    
    @Override
    public void onBackKeyPressed() {
        SceneManager.getInstance().disposeGameOverScene();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME_OVER;
    }
    
	
	
    @Override
    public void onPause() {
    	// The track is paused only when music is on and it is playing; the engine's sound manager
    	// is paused either way.
    	if (resourcesManager.musikaDe.equals("1")) {
		if (resourcesManager.pozadinaAudio1.isPlaying()) {
			resourcesManager.pozadinaAudio1.pause();
		}}
		engine.getSoundManager().onPause();
    }

    @Override
    public void onResume() {
		// Sounds resume first, then the track plays whenever the setting equals "1", whatever its
		// state before the pause.
		engine.getSoundManager().onResume();
		if (resourcesManager.musikaDe.equals("1")) {
			resourcesManager.pozadinaAudio1.play();
		}}
    
    @Override
    public void disposeScene() {
    	
        // The scene is detached from its parent before dispose releases it.
        this.detachSelf();
        this.dispose();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Every key event is reported as handled, whatever its code.
		return true;
	}

	
}
