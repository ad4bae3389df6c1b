/*
 * Settings screen with four on/off options: music, vibrato, sensor and drum. Starting values come
 * from the semicolon-separated string in resourcesManager.textFromFileString and are shown as
 * tiled checkboxes. Tapping the frame sprite under a checkbox flips both the box and its "0"/"1"
 * field. The close button and the back key both save the four fields plus glasoLi through ZaXml,
 * copy them into resourcesManager, reload the string and start or stop the background music. The
 * music toggle also starts or stops playback at once.
 */
package com.aldeto.shot.scene;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.manager.SceneManager;
import com.aldeto.shot.manager.SceneManager.SceneType;
import com.aldeto.shot.manager.ZaXml;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class SettingsScene extends BaseScene {
	
	/**
	 * One token per option, read by CitaPodatke; Menja sets them to "0" (off) or "1" (on), and
	 * SnimajPromene writes them in this order.
	 */
	String musikaDe1,vibratoDe1,senzorDe1,dobosDe1;
	@Override
	public void createScene() {
		SceneManager.getInstance().setScene(this);
		this.setBackground(new Background(Color.WHITE));
		PraviRectVrh();
		PraviCloseBtn();
		PraviTekstove();
		
		// Frames sit at the same spots as the checkboxes made in CitaPodatke. Their key picks
		// which checkbox Menja toggles.
		PraviOkvir(camera.getWidth()/2-90, camera.getCenterY()+90,"music");
		PraviOkvir(camera.getWidth()/2-90, camera.getCenterY(),"vibrato");
		PraviOkvir(camera.getWidth()/2-90, camera.getCenterY()-90,"sensor");
		PraviOkvir(camera.getWidth()/2-90, camera.getCenterY()-180,"drum");
		
		// Runs after the frames, so each checkbox is drawn above its frame; only the frames are
		// touch areas, and the checkboxes are not registered.
		CitaPodatke();
		
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
	}
	
	private void CitaPodatke(){
		// Needs at least four fields or the indexing below throws; any later field, such as the
		// saved glasoLi, is ignored here. For example, "1;0;1;1;x" shows music on, vibrato off,
		// sensor on and drum on.
		String[] elementi = resourcesManager.textFromFileString.split(";");
		
		musikaDe1=elementi[0];
		vibratoDe1=elementi[1];
		senzorDe1=elementi[2];
		dobosDe1=elementi[3];
		
		// Builds one checkbox per option at its frame's spot: tile 1 for "1", tile 2 for "0", and
		// tile 0 for any other token.
		for(int to=0;to<4;to++){
		
			float x = 0;
			float y = 0;
			int currentTileIndex = 0;
		String UserData="";
		
		if(to==0){
			x=camera.getWidth()/2-90;
			y=camera.getCenterY()+90;
			UserData="chMusic";
			
			
			if("0".equals(musikaDe1)){
				currentTileIndex = 2;
			}
			if("1".equals(musikaDe1)){
				currentTileIndex = 1;
			}
		}
		
		
		if(to==1){
			x=camera.getWidth()/2-90;
			y=camera.getCenterY();
			UserData="chVibrato";
			
			if("0".equals(vibratoDe1)){
				currentTileIndex = 2;
			}
			if("1".equals(vibratoDe1)){
				currentTileIndex = 1;
			}
			
		}
		
		if(to==2){
			x=camera.getWidth()/2-90;
			y=camera.getCenterY()-90;
			UserData="chSensor";
		
			if("0".equals(senzorDe1)){
				currentTileIndex = 2;
			}
			if("1".equals(senzorDe1)){
				currentTileIndex = 1;
			}
		}
		
		if(to==3){
			x=camera.getWidth()/2-90;
			y=camera.getCenterY()-180;
			UserData="chDrum";
			
			if("0".equals(dobosDe1)){
				currentTileIndex = 2;
			}
			if("1".equals(dobosDe1)){
				currentTileIndex = 1;
			}
		}
		
		TiledSprite checkBox=new TiledSprite(x,y, resourcesManager.checkedTextureRegion, vbom);
		
		checkBox.setCurrentTileIndex(currentTileIndex);
		// Menja finds each box by this tag.
		checkBox.setUserData(UserData);
		checkBox.setCullingEnabled(true);
		this.attachChild(checkBox);
		}
	}

	private void SnimajPromene(){
		ZaXml xmlApp=new ZaXml();
		// Writes the four fields and resourcesManager.glasoLi as one semicolon-separated line, in
		// the order CitaPodatke reads them back.
		xmlApp.PisiXml(musikaDe1+";"+vibratoDe1+";"+senzorDe1+";"+dobosDe1+";"+resourcesManager.glasoLi);
		
		resourcesManager.musikaDe=musikaDe1;
		resourcesManager.vibratoDe=vibratoDe1;
		resourcesManager.senzorDe=senzorDe1;
		resourcesManager.dobosDe=dobosDe1;
		
		// Reloads the stored string so the next CitaPodatke sees what was just written.
		resourcesManager.textFromFileString=xmlApp.readFromFile();
		// "0" pauses the music and rewinds it to the start; "1" plays it.
		if(musikaDe1.equals("0")){
			
			resourcesManager.pozadinaAudio1.pause();
			resourcesManager.pozadinaAudio1.seekTo(0);
		}
		if(musikaDe1.equals("1")){
			
			resourcesManager.pozadinaAudio1.play();
			
		}
	
}	
	
	
	private void PraviTekstove(){
		
		Text menuText = new Text(130, camera.getCenterY()+180, resourcesManager.font, "Settings", vbom);
		Text menuText1 = new Text(130, camera.getCenterY()+90, resourcesManager.font, "Music", vbom);
		Text menuText2 = new Text(130, camera.getCenterY(), resourcesManager.font, "Vibrato", vbom);
		Text menuText3= new Text(130, camera.getCenterY()-90, resourcesManager.font, "Sensor", vbom);
		Text menuText4= new Text(130, camera.getCenterY()-180, resourcesManager.font, "Drum", vbom);
		menuText.setScale(1.2f);
		
		this.attachChild(menuText);
		this.attachChild(menuText1);
		this.attachChild(menuText2);
		this.attachChild(menuText3);
		this.attachChild(menuText4);
		
	}

	/**
	 * Scans every child and flips only the TiledSprite whose tag matches the key; frames, the bar
	 * and texts are not TiledSprites and are skipped.
	 */
	private void Menja(String GdeJe){
		Log.d("Menja()", GdeJe);
		int broj = this.getChildCount();
		for (int i = 0; i < broj; i++) {
			
		IEntity temp=this.getChildByIndex(i);
			
				if (temp instanceof TiledSprite) {
					
					if(GdeJe.equals("music") && temp.getUserData().equals("chMusic")){
					TiledSprite checkBox = (TiledSprite) temp;
					int currentTileIndex = checkBox.getCurrentTileIndex();
					
					// Each branch tests the tile index saved before the change, so the two ifs
					// exclude each other. For example, a box at tile 1 is set to 2 and its field
					// to "0", and the next test still sees 1 and is skipped. A box at tile 0 is
					// not flipped.
					if (currentTileIndex == 1 ) {
						checkBox.setCurrentTileIndex(2);
						musikaDe1="0";
						// Turning music off pauses it and rewinds it only if it is playing;
						// turning it on plays it only if it is stopped.
						if(resourcesManager.pozadinaAudio1.isPlaying()){
							resourcesManager.pozadinaAudio1.pause();
							resourcesManager.pozadinaAudio1.seekTo(0);
						}
						
					}
					if (currentTileIndex == 2 ) {
						checkBox.setCurrentTileIndex(1);
						musikaDe1="1";
						if(!resourcesManager.pozadinaAudio1.isPlaying())
							resourcesManager.pozadinaAudio1.play();
						
					}
					
					}
					if(GdeJe.equals("vibrato") && temp.getUserData().equals("chVibrato")){
						TiledSprite checkBox = (TiledSprite) temp;
						int currentTileIndex = checkBox.getCurrentTileIndex();
						
						if (currentTileIndex == 1 ) {
							checkBox.setCurrentTileIndex(2);
							vibratoDe1="0";

						}
						if (currentTileIndex == 2 ) {
							checkBox.setCurrentTileIndex(1);
							vibratoDe1="1";
							
						}
						
					}
					if(GdeJe.equals("sensor") && temp.getUserData().equals("chSensor")){
						TiledSprite checkBox = (TiledSprite) temp;
						int currentTileIndex = checkBox.getCurrentTileIndex();
						
						if (currentTileIndex == 1 ) {
							checkBox.setCurrentTileIndex(2);
							senzorDe1="0";

						}
						if (currentTileIndex == 2 ) {
							checkBox.setCurrentTileIndex(1);
							senzorDe1="1";
							
						}
						
					}
					
					if(GdeJe.equals("drum") && temp.getUserData().equals("chDrum")){
						TiledSprite checkBox = (TiledSprite) temp;
						int currentTileIndex = checkBox.getCurrentTileIndex();
						
						if (currentTileIndex == 1 ) {
							checkBox.setCurrentTileIndex(2);
							dobosDe1="0";

						}
						if (currentTileIndex == 2 ) {
							checkBox.setCurrentTileIndex(1);
							dobosDe1="1";
							
						}
						
					}
					
				}
				
		}
				
	}

	/**
	 * Adds a scaled-down touchable frame whose key, captured by the handler and also stored as
	 * user data, tells Menja which option to flip.
	 */
	private void PraviOkvir(float x,float y,final String kljuc ){
		final Sprite okvira=new Sprite(x, y,resourcesManager.checked_okvirTextureRegion, vbom){ 
		
		/* (non-Javadoc)
		 * @see org.andengine.entity.sprite.Sprite#onAreaTouched(org.andengine.input.touch.TouchEvent, float, float)
		 */
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		 // Flips on press, not release; the click sound depends on the saved
		 // resourcesManager.musikaDe, not on the unsaved field.
		 if (pSceneTouchEvent.isActionDown()) {
			 if(resourcesManager.musikaDe.equals("1"))
		  resourcesManager.klick.play();
		
		  Menja(kljuc);
		
		   }
		 
		 return true;
		 
		}
		 
		};
		this.registerTouchArea(okvira);
		okvira.setUserData(kljuc);
		okvira.setScale(0.6f);
		okvira.setCullingEnabled(true);
		this.attachChild(okvira);
		
	}

	/**
	 * The bar is centred 40 below the top and is 100 tall, so it spans from 90 below the top edge
	 * to 10 above it.
	 */
	private void PraviRectVrh(){

		// Crna traka gore
		Rectangle rect1 = new Rectangle(camera.getCenterX(),camera.getHeight()-40,camera.getWidth(), 100, vbom); 
		rect1.setColor(Color.BLACK);
		this.attachChild(rect1);
	    
	}

	private void PraviCloseBtn(){
		
	    final Sprite closeBtn=new Sprite(camera.getWidth()-60, camera.getHeight()-50, resourcesManager.close_btnTextureRegion, vbom){
			   
	     /* (non-Javadoc)
	     * @see org.andengine.entity.sprite.Sprite#onAreaTouched(org.andengine.input.touch.TouchEvent, float, float)
	     */
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	     // On press, saves the fields and then disposes the scene, so closing always persists the
	     // current toggles.
	     if (pSceneTouchEvent.isActionDown()) {
	    	 if(resourcesManager.musikaDe.equals("1"))
	    	      resourcesManager.klick.play(); 
	      SnimajPromene();
	    	  SceneManager.getInstance().disposeSettingsScene();
	         
	       }
	     
	     return true;
	     
	    }
	};
	this.registerTouchArea(closeBtn);
	
		closeBtn.setScale(0.8f);
		
	closeBtn.setCullingEnabled(true);
	this.attachChild(closeBtn);

	
	}
	 /* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#onPause()
	 */
	@Override
	public void onPause() {
		// Pauses music whatever the setting is; onResume restarts it only when the field is "1".
		if(resourcesManager.pozadinaAudio1.isPlaying())
		 resourcesManager.pozadinaAudio1.pause();
		engine.getSoundManager().onPause();
		
	}

	 /* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#onResume()
	 */
	@Override
	public void onResume() {
		engine.getSoundManager().onResume();
		// Music comes back only when the Music box shows on.
		if(musikaDe1.equals("1"))
		resourcesManager.pozadinaAudio1.play();
		
	}
	/* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#onBackKeyPressed()
	 */
	@Override
	public void onBackKeyPressed() {
		Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
		// Saves before disposing, the same as the close button, so leaving either way keeps the
		// changes.
		SnimajPromene();
    	  SceneManager.getInstance().disposeSettingsScene();
		
	}
	
	/* (non-Javadoc)
	 * @see com.aldeto.shot.base.BaseScene#getSceneType()
	 */
	@Override
	public SceneType getSceneType() {
		
		return SceneType.SCENE_Settings;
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
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		
	}  
	
	 @Override
     public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// every key is consumed
		return true;
		}


}
