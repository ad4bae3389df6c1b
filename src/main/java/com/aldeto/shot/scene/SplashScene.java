/*
 * Shows a single splash image centred on the screen and starts looping background music when the
 * saved music setting is "1". The image is a touch area whose handler does nothing but consume
 * events. Pausing and resuming follow the engine's sound manager, and music resumes only when the
 * setting is "1". The back key is ignored, and disposing frees the image before the scene.
 */
package com.aldeto.shot.scene;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class SplashScene extends BaseScene {

	private Sprite splash;
	@Override
	public void createScene() {
		
		
		// Looping is set just before play, so the music repeats for as long as it runs.
		if(resourcesManager.musikaDe.equals("1")){
		resourcesManager.pozadinaAudio1.setLooping(true);
		resourcesManager.pozadinaAudio1.play();
		
		}
	 splash = new Sprite(0, 0, resourcesManager.splash_region, vbom)
	    {

	      @Override
	      protected void preDraw(GLState pGLState, Camera pCamera) {
	         super.preDraw(pGLState, pCamera);
	         // Enables GL dithering for this sprite's draw, which smooths colour banding in the
	         // image.
	         pGLState.enableDither();
	      }
	      @Override
	      public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	       if (pSceneTouchEvent.isActionDown()) {
	 
	       }
	       if (pSceneTouchEvent.isActionUp()) {
	    	   
	         }
	       // Both branches are empty; returning true just marks every touch on the image as
	       // handled.
	       return true;
	    }
	    };
	    // Centres the image, because AndEngine places a sprite by its centre.
	    splash.setPosition(camera.getWidth()/2,camera.getHeight()/2);
	    this.attachChild(splash);
	    this.registerTouchArea(splash);
	    
	    Log.d("SPLASH", "createScene()");
	}
	
	 /* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#onPause()
	 */
@Override
	public void onPause() {
	if(resourcesManager.musikaDe.equals("1")){
		if(resourcesManager.pozadinaAudio1.isPlaying())
		resourcesManager.pozadinaAudio1.pause();

	}
	engine.getSoundManager().onPause();

	
	}
	
	 /* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#onResume()
	 */
@Override
public void onResume() {
		
	engine.getSoundManager().onResume();
	if(resourcesManager.musikaDe.equals("1"))
	resourcesManager.pozadinaAudio1.play();
}
	/* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#getSceneType()
	 */
	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}
	

	/* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#disposeScene()
	 */
	@Override
	public void disposeScene() {
		
		// Detaches and disposes the splash sprite first, then the scene itself.
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
		
	}
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		
	}  
	
	@Override
	public void onBackKeyPressed() {
		
	}
	

	 @Override
     public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// every key is consumed
		return true;
		}
}
