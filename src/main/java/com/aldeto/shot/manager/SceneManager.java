package com.aldeto.shot.manager;

import android.util.Log;

import com.aldeto.shot.base.BaseScene;
import com.aldeto.shot.scene.GameOverScene;
import com.aldeto.shot.scene.GlasajScene;
import com.aldeto.shot.scene.MenuScrollerActivity1;
import com.aldeto.shot.scene.MoreGames;
import com.aldeto.shot.scene.NivoScene;
import com.aldeto.shot.scene.RingtoneScene;
import com.aldeto.shot.scene.SettingsScene;
import com.aldeto.shot.scene.SplashScene;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

/**
 * Singleton that decides which BaseScene the engine shows, creating each scene on demand and
 * disposing the one left behind. NivoScene acts as the hub: leaving it for the menu, MoreGames,
 * Glasaj, Settings or GameOver scene disposes it. Disposing any of the last four builds a fresh
 * NivoScene through loadNivoScene(1), while the ringtone scene returns to the menu scene.
 * currentScene and currentSceneType record what the engine was last given.
 */
public class SceneManager {

	private BaseScene splashScene;

	private BaseScene nivoScene;
	private BaseScene menuScene;
	private BaseScene glasajScene;
	private BaseScene settingsScene;
	private BaseScene ringtoneScene;
	private BaseScene moreGamesScene;
	private BaseScene gameOverScene;

	/**
	 * Read once when INSTANCE is created, so ResourcesManager.prepareManager must run before this
	 * class is first used, or engine stays null.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_Nivo,
		SCENE_Glasaj,
		SCENE_Settings,
		SCENE_Ringtone,
		SCENE_MoreGames,
		SCENE_GAME_OVER
	}

	/**
	 * createSplashScene hands the splash scene to the callback without calling setScene, so this
	 * initial value reports the splash type until the first switch.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	/**
	 * Precondition: scene is non-null. A null scene reaches engine.setScene and then throws
	 * NullPointerException on getSceneType.
	 */
	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * Shows an already created scene. If the field for that type is still null, the call throws
	 * through setScene(BaseScene).
	 */
	public void setScene(SceneType sceneType) {
		switch (sceneType) {

		case SCENE_MENU:
			setScene(menuScene);
			break;
			
		case SCENE_Nivo:
			setScene(nivoScene);
			break;

		case SCENE_SPLASH:
			setScene(splashScene);
			break;
			
		case SCENE_Glasaj:
			setScene(glasajScene);
			break;
			
		case SCENE_Settings:
			setScene(settingsScene);
			break;
			
		case SCENE_Ringtone:
			setScene(ringtoneScene);
			break;
			
		case SCENE_MoreGames:
			setScene(moreGamesScene);
			break;
			
		case SCENE_GAME_OVER:
			setScene(gameOverScene);
			break;
			
		default:
			break;
		}
	}

	/**
	 * Every create method except createRingtoneScene disposes nivoScene after switching, so
	 * nivoScene must be non-null when they are called. The new scene is shown before the old one
	 * is disposed.
	 */
	public void createMenuScene() {
		menuScene = new MenuScrollerActivity1();
		currentScene = menuScene;
		setScene(menuScene);
		nivoScene.disposeScene();
		nivoScene = null;
	}
	
	public void createMoreGamesScene() {
		moreGamesScene = new MoreGames();
		currentScene = moreGamesScene;
		setScene(moreGamesScene);
		nivoScene.disposeScene();
		nivoScene = null;
	}

	public void createGlasajScene() {
		glasajScene = new GlasajScene();
		currentScene = glasajScene;
		setScene(glasajScene);
		nivoScene.disposeScene();
		nivoScene = null;
	}
	
	public void createSettingsScene() {
		settingsScene = new SettingsScene();
		currentScene = settingsScene;
		setScene(settingsScene);
		nivoScene.disposeScene();
		nivoScene = null;
	}
	
	/**
	 * Leaves nivoScene alive; disposeRingtoneScene later returns to menuScene, not to the nivo
	 * scene.
	 */
	public void createRingtoneScene(int idRinga, String nazivRinga) {
		ringtoneScene = new RingtoneScene(idRinga, nazivRinga);
		currentScene = ringtoneScene;
		setScene(ringtoneScene);
	}
	
	public void createGameOverScene() {
		gameOverScene = new GameOverScene();
		currentScene = gameOverScene;
		setScene(gameOverScene);
		nivoScene.disposeScene();
		nivoScene = null;
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();		
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	
	public void disposeRingtoneScene() {
		currentScene = menuScene;
		setScene(menuScene);
		// The null check lets this run when no ringtone scene exists, and the switch to menuScene
		// still happens first.
		if(ringtoneScene != null){
			ringtoneScene.disposeScene();
			ringtoneScene = null;
		}			
	}
	
	
	//DISPOSE GO, GLASAJ, SETTINGS,  MOREGAMES
	
	public void disposeGameOverScene() {
		try {
			// Switches to a new NivoScene first, so the engine is never left showing the scene
			// disposed below. With 1, no resources are reloaded and the splash is not disposed.
			loadNivoScene(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		gameOverScene.disposeScene();
		gameOverScene = null;
		Log.d("disposeGameOverScene", "disposeGameOverScene()");
	}
	
	public void disposeGlasajScene() {
		try {
			loadNivoScene(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		glasajScene.disposeScene();
		glasajScene = null;
	}
	
	public void disposeSettingsScene() {
		try {
			loadNivoScene(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		settingsScene.disposeScene();
		settingsScene = null;
	}
	
	public void disposeMoreGamesScene() {
		try {
			loadNivoScene(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		moreGamesScene.disposeScene();
		moreGamesScene = null;
	}

	/**
	 * x == 0 is the first entry after the splash: it loads all game resources, shows the new
	 * NivoScene, then disposes the splash scene. Any other value only builds and shows a fresh
	 * NivoScene.
	 */
	public void loadNivoScene(int x) throws IOException {
		if(x==0){
			ResourcesManager.getInstance().loadNivoResources();
		}
		nivoScene = new NivoScene();		
		setScene(nivoScene);
		if(x==0){
			disposeSplashScene();
		}
	}

	//---------------------------------------------
	// GETTER & SETTER
	//---------------------------------------------

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private static final SceneManager INSTANCE = new SceneManager();

}
