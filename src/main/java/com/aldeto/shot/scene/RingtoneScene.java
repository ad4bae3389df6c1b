/*
 * Shows a confirmation dialog for turning one bundled sound into a ringtone. Choosing ok covers
 * the dialog with a white overlay, a message and a spinner, then a background thread copies the
 * raw resource into the public Ringtones folder and registers it with the media store. Once the
 * copy finishes, the system ringtone picker opens on the update thread and the scene is disposed.
 * A picked URI that comes back in onActivityResult becomes the default phone ringtone. Cancel and
 * the back key only dispose the scene through SceneManager.
 */
package com.aldeto.shot.scene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager;
import com.aldeto.shot.manager.SceneManager.SceneType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class RingtoneScene extends BaseScene {
	
	/**
	 * Raw resource id that Spaja opens and copies byte by byte.
	 */
	int IdRinga;
	/**
	 * Created by PaliProgress on the update thread, then hidden, detached and disposed by
	 * GasiProgress from a posted runnable.
	 */
	AnimatedSprite spinner;
	String NazivRinga;
	/**
	 * Overlay and message added by ScenaZaRingtone; they sit over the dialog while the copy runs.
	 */
	Rectangle rectZaRingtone;
	Text tekstPauza;
	/**
	 * IdRingaPunio is the raw resource id to copy; NazivRingaPunio becomes both the file name
	 * (".mp3" is appended) and the media title.
	 */
	public RingtoneScene( int IdRingaPunio,String NazivRingaPunio){
		IdRinga=IdRingaPunio;
		NazivRinga=NazivRingaPunio;
	}
	@Override
	public void createScene() {
		
		
		// Hands this scene to SceneManager before any children are built.
		SceneManager.getInstance().setScene(this);
		
		this.setBackground(new Background(Color.WHITE));

		
		
		Text menuText = new Text(camera.getCenterX(), camera.getCenterY()+80, resourcesManager.font, "Set sound as ringtone?", vbom);
		
		// Hover twin drawn at the same spot as the ok button; it starts hidden and is swapped in
		// on press.
		final Sprite okButtonHover=new Sprite(camera.getCenterX()-160,camera.getCenterY()-80,resourcesManager.dugmeHoverRegion, vbom);
		
		Sprite okButton= new Sprite(camera.getCenterX()-160,camera.getCenterY()-80,resourcesManager.dugmeRegion, vbom){
		 /* (non-Javadoc)
		 * @see org.andengine.entity.sprite.Sprite#onAreaTouched(org.andengine.input.touch.TouchEvent, float, float)
		 */
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		 // On press, plays the click sound and swaps the button for its hover twin.
		 if (pSceneTouchEvent.isActionDown()) {
		  resourcesManager.klick.play();
			  // omogucava hover
		    okButtonHover.setVisible(true);
		    setVisible(false);
		   }
		 // Because touch binding is on, the release still reaches this sprite even though it hid
		 // itself on press; the release starts the processing.
		 if (pSceneTouchEvent.isActionUp()) {
			  
			 ScenaZaRingtone();
			 
			   }
		 
		 
		 return true;
		 
		}
		};
		
		final Sprite cancelButtonHover=new Sprite(camera.getCenterX()+160,camera.getCenterY()-80,resourcesManager.dugmeHoverRegion, vbom);
		
Sprite cancelButton= new Sprite(camera.getCenterX()+160,camera.getCenterY()-80,resourcesManager.dugmeRegion, vbom){
					   
     /* (non-Javadoc)
     * @see org.andengine.entity.sprite.Sprite#onAreaTouched(org.andengine.input.touch.TouchEvent, float, float)
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
     if (pSceneTouchEvent.isActionDown()) {
      resourcesManager.klick.play();
       // omogucava hover
        cancelButtonHover.setVisible(true);
        setVisible(false);
       }
     if (pSceneTouchEvent.isActionUp()) {
    	
    	 // Cancel does no copying; it only asks SceneManager to drop this scene.
    	 SceneManager.getInstance().disposeRingtoneScene();
       }
     return true;
    }
};


		 Text menuText1 = new Text(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.font, "ok", vbom);
		 Text menuText2 = new Text(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.font, "cancel", vbom);

		//attach our text to the scene
		this.attachChild(menuText);
		
		this.registerTouchArea(okButton);
		this.registerTouchArea(cancelButton);
		this.registerTouchArea(okButtonHover);
		this.registerTouchArea(cancelButtonHover);
		this.attachChild(okButton);
		this.attachChild(cancelButton);
		this.attachChild(okButtonHover);
		this.attachChild(cancelButtonHover);
		// Both hover twins start hidden, so only the normal buttons show until a press.
		okButtonHover.setVisible(false);
		cancelButtonHover.setVisible(false);
		this.attachChild(menuText1);
		this.attachChild(menuText2);
		
		
		// Binds the later move and up events to the area that took the down, so a hidden button
		// still gets its release.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
		
		
		
	}
	/**
	 * Opens the system picker with request code 123, listing notification sounds, and disposes the
	 * scene without waiting for the user's pick.
	 */
	void CimaRingtonPickera(){
	
		Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
	    i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 
	    		   RingtoneManager.TYPE_NOTIFICATION);
	    i.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Shotgun Sounds ringtone");
	    	// startActivityForResult returns at once, so the dispose that follows runs while the
	    	// picker is still on screen.
	    	resourcesManager.activity.startActivityForResult(i, 123);
	    
	    SceneManager.getInstance().disposeRingtoneScene();
	}
	

	private void ScenaZaRingtone(){
		// A full-camera rectangle centred on the camera, so it covers the whole dialog.
		rectZaRingtone = new Rectangle(camera.getCenterX(),camera.getCenterY(),camera.getWidth(), camera.getHeight(), vbom); 
		rectZaRingtone.setColor(Color.WHITE);
		rectZaRingtone.setVisible(true); 
		this.attachChild(rectZaRingtone);
		tekstPauza=new Text(camera.getCenterX(), camera.getCenterY(), resourcesManager.font, "Processing ringtone. Please wait!", vbom);
		this.attachChild(tekstPauza);
		
		// Attached after the overlay and text, so the spinner is drawn above them.
		PaliProgress();
		
		// The picker opens after saveas returns, whatever saveas returned, on the update thread,
		// which also closes the scene.
		new Thread() {
            public void run() {
			// File and media store work runs here, off the update thread, so the spinner can keep
			// animating.
			saveas();
			resourcesManager.activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
                   CimaRingtonPickera();
				}
			});
                }
        }.start();

          
	}
	void PaliProgress(){
		
		// Placed 70 units below centre, under the wait message, and scaled by 1.5.
		spinner=new AnimatedSprite(camera.getCenterX(),camera.getCenterY()-70,resourcesManager.spinner_region, vbom);
		spinner.setScale(1.5f);
		spinner.setCullingEnabled(true);
		// Advances one frame every 100 ms and loops.
		spinner.animate(100,true);
		spinner.setVisible(true);
		spinner.detachSelf();
		attachChild(spinner);
		
		
	}
	
	void GasiProgress(){
		
		// Called from the copy thread: the spinner is removed on the update thread.
		resourcesManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
		spinner.setVisible(false);
		spinner.detachSelf();
		spinner.dispose();
			}
		});
		
	}
	
	
	@SuppressLint("InlinedApi")
	public boolean saveas(){
		// Returns true if Ringtones/<name>.mp3 already exists, with no copy and no new media
		// entry, or after a fresh copy has been registered. Returns false only when Spaja fails.
		// For example, a name of "pump" checks Ringtones/pump.mp3.
		Log.d("saveas naziv",NazivRinga);
		
		File elpath = Environment.getExternalStoragePublicDirectory(
		        Environment.DIRECTORY_RINGTONES);

		// The result of mkdirs is ignored; if the folder still can't be written, Spaja's
		// FileOutputStream throws FileNotFoundException and saveas returns false.
		elpath.mkdirs();		
		
		String filename = NazivRinga + ".mp3";
		Log.d("saveas filename",filename);	
		File file = new File(elpath,filename);
		// The check uses the name only; any existing file with that name is taken as done, without
		// checking its contents.
		if (file.exists()){
		
			
			Log.d("Spaja", "ringtone postoji De!");
						return true;	
		
		}else{
		
		
		if (!Spaja()){
			
			
			return false;
		}
		Log.d("saveas sendBroadcast", ""+file.length());
		Log.d("saveas getAbsolutePath", file.getAbsolutePath());
		ContentValues values = new ContentValues();
		// Stores the absolute path, title, MIME type and artist, and the four flags mark the entry
		// as usable as a ringtone, notification, alarm and music.
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, NazivRinga);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put("artist", "Shotgun Sounds");
		
		
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, true);

		Intent intentb = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
		        Uri.parse("file://" +  elpath  + "/" + filename ));
		resourcesManager.activity.sendBroadcast(intentb );
	
		// getContentUriForPath picks the media store volume from the file's path.
		resourcesManager.activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
		Log.d("saveas :)", "Kaze da je proso");
		GasiProgress();
		return true;
		}
}

	
	
	/**
	 * Copies the raw resource byte by byte into Ringtones/<name>.mp3. Returns false if the
	 * resource cannot be opened, the file cannot be created or a read/write fails, in which case
	 * no partial file is left.
	 */
	boolean Spaja(){
		String filename = NazivRinga + ".mp3";
		Log.d("Spaja", "tek uso");
		InputStream is;
		
		// Any failure to open the resource returns false before a file is created.
		try{
  	is = resourcesManager.activity.getResources().openRawResource(IdRinga);
 }catch(Exception e){
	 Log.d("VadiRaw greska",""+filename);

	 		return false;
   
 }
		 
	 try{
 File folder = Environment.getExternalStoragePublicDirectory(
	        Environment.DIRECTORY_RINGTONES);
	 


	  File tmpFile = new File(folder, filename);

		

		// Creates or truncates the target file; a missing or unwritable folder throws
		// FileNotFoundException, which returns false below.
		FileOutputStream fos = new FileOutputStream(tmpFile);
		Log.d("Spaja", "usred");
		int c =0;
		try {
			// Copies one byte per read and write call, with no buffer, until read returns -1.
			while( (c=is.read()) != -1){
				fos.write(c);
			
			}
		
			fos.close();
			Log.d("Spaja", "fos close");
			return true;
		} catch (IOException e) {
			// A failed copy is closed and removed, so the next try copies it again.
			try { fos.close(); } catch (IOException e1) { }
			tmpFile.delete();
			return false;
		}
		 
	 }catch(FileNotFoundException e){
		 
		 
		 return false;
     }finally{
    	 // Runs on every path once the resource is open, including the returns inside the try, so
    	 // the input stream is closed each time.
    	 try { is.close(); } catch (IOException e) { }
     }
     
}


    /* (non-Javadoc)
	* @see com.aldeto.shot.base.BaseScene#onActivityResult(int, int, android.content.Intent)
	*/
@SuppressLint("NewApi") @Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		// Acts only on RESULT_OK with a non-null picked URI; a cancel or a null pick leaves the
		// default ringtone unchanged.
		if (resultCode == Activity.RESULT_OK) {
			Uri uri = data
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if (uri != null) {
				// Grants read and write access to the URI for the package "com.aldeto.shot" before
				// setting it.
				resourcesManager.activity.grantUriPermission(
						"com.aldeto.shot",
						uri,
						Intent.FLAG_GRANT_WRITE_URI_PERMISSION
								| Intent.FLAG_GRANT_READ_URI_PERMISSION);

				// Whatever sound was picked from the notification list is stored as the default
				// phone ringtone.
				RingtoneManager.setActualDefaultRingtoneUri(
						resourcesManager.activity, RingtoneManager.TYPE_RINGTONE,
						uri);
				
			}
		}
		
	}  
    
    
	/* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#onBackKeyPressed()
	 */
	@Override
	public void onBackKeyPressed() {
		Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
		SceneManager.getInstance().disposeRingtoneScene();
		
	}

	/* (non-Javadoc)
	 * @see org.andengine.entity.scene.Scene#onPause()
	 */
	@Override
	public void onPause() {
		// Pauses and resumes only the engine's sound manager; this scene plays no music of its
		// own.
		engine.getSoundManager().onPause();
	}

	/* (non-Javadoc)
	 * @see org.andengine.entity.scene.Scene#onResume()
	 */
	@Override
	public void onResume() {
		engine.getSoundManager().onResume();
	}

	/* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#getSceneType()
	 */
	@Override
	public SceneType getSceneType() {
		
		return SceneType.SCENE_Ringtone;
	}

	/* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#disposeScene()
	 */
	@Override
	public void disposeScene() {
		this.detachSelf();
		this.dispose();

	}
	 @Override
     public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// every key is consumed
		return true;
		}


}
