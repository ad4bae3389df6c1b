/*
 * Eagerly created singleton that holds the engine, activity, camera and vertex buffer manager
 * handed in by prepareManager, loads the textures, font, sound and music the scenes draw from, and
 * reads the saved settings string. Scenes read the loaded regions and the font straight from its
 * public fields. The splash path (loadSplashScreen) reads settings and music before the splash
 * image, and loadNivoResources later loads the font, the click sound, menu textures, the
 * background and the 28 weapon images. Each loader sets its factory's static asset base path just
 * before creating assets, because later calls share that path.
 */
package com.aldeto.shot.manager;

import android.graphics.Color;
import android.util.Log;

import com.aldeto.shot.GameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * Filled by loadWeapons in file order, so index i holds the region from menu<i>x.jpg (index 3
     * holds menu3x.jpg). Each call appends another 28 entries, because the list is never cleared
     * here.
     */
    public List<TextureRegion> columns = new ArrayList<TextureRegion>();


    public Engine engine;
    public GameActivity activity;
    public ZoomCamera camera;
    public VertexBufferObjectManager vbom;
    /**
     * Set by LoadSettings from the first four semicolon-separated fields of the saved settings
     * text, in declaration order, as raw strings such as "1".
     */
    public String musikaDe, vibratoDe, senzorDe, dobosDe;
    /**
     * textFromFileString keeps the whole saved settings text, and glasoLi takes its fifth field.
     */
    public String textFromFileString, glasoLi;


    public Sound klick;
    public Music pozadinaAudio1;
    public Music pozadinaAudio2;

    /**
     * Reassigned on each loadWeapons pass, so after loading it refers to the last weapon image,
     * menu27x.jpg; the full set is in columns.
     */
    public TextureRegion oruzjaRegion;
    
   //----------------------
    //MENU REGIONS
    //splash,settings,close,gos,start,dugme,glasaj,ringtone,moregames

    public ITextureRegion popodne_region, close_btnTextureRegion, startRegion, dugmeRegion, glasaj_region;
    public ITextureRegion settings_region, ringtone_region, moreGamesRegion, checked_okvirTextureRegion, splash_region;
    public ITiledTextureRegion   checkedTextureRegion;
    public ITiledTextureRegion  spinner_region, pauza_btnTextureRegion;
    public ITextureRegion dugmeHoverRegion;

    public Font font;

 

    private BitmapTextureAtlas splashTextureAtlas;
    

    //---------------------------------------------
    // SETTINGS
    //---------------------------------------------

    private void LoadSettings() {
    	ZaXml xmlApp = new ZaXml();
    	textFromFileString="1;1;1;1;0";
    	//citanje.. ponovo ka textFromFileString
    	textFromFileString=xmlApp.readFromFile();
    	
    	// The text must hold at least five fields, or reading parts[4] or an earlier index throws
    	// ArrayIndexOutOfBoundsException; an empty string splits into a single field. For
    	// "1;0;1;1;0", vibratoDe becomes "0" and the other fields follow by position.
    	String parts[] =textFromFileString.split(";");
    	this.musikaDe=parts[0]; 
    	this.vibratoDe=parts[1]; 
    	this.senzorDe=parts[2]; 
    	this.dobosDe=parts[3]; 
    	this.glasoLi=parts[4];
	}

	//---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void loadWeapons() { 
    	   
    	// Loads 28 weapon images, menu0x.jpg through menu27x.jpg, each into its own 800 by 480
    	// atlas at offset 0,0.
    	for (int i = 0; i < 28 ; i++) {
            // The factory's base path is static state shared with the other loaders, so it must
            // point at gfx/weapons/ before createFromAsset resolves the file name.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/weapons/");
    		BitmapTextureAtlas oruzjaTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
    		oruzjaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oruzjaTextureAtlas, activity, "menu" + i + "x.jpg", 0, 0);
    		activity.getTextureManager().loadTexture(oruzjaTextureAtlas);
            // Added in loop order, which keeps the columns index equal to the number in the file
            // name.
            columns.add(oruzjaRegion);
            oruzjaTextureAtlas.load();
    	}
	}
    
   
	/**
	 * Loads the menu and in-game button textures from gfx/game/. Single images go into plain
	 * atlases sized to hold them at 0,0, while the checkbox, pause and spinner strips use
	 * buildable atlases cut into tiles.
	 */
	public void loadMenuResources() {
		
        // Only the build calls of the buildable atlases throw TextureAtlasBuilderException. A
        // failure is logged, and every region after the failing build keeps its previous value,
        // which is null on a first load.
        try {
        	//settings-close-start-dugme-glasaj-ringtone-morgames            
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
            
            BitmapTextureAtlas settingsTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 80, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		settings_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingsTextureAtlas, activity, "Settings-icon.png", 0, 0);
    		activity.getTextureManager().loadTexture(settingsTextureAtlas);
            settingsTextureAtlas.load();

            BuildableBitmapTextureAtlas checkedTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 400, 438, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // checked.png is cut into 3 columns and 1 row, giving a tiled region with three
            // frames.
            checkedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(checkedTextureAtlas, activity, "checked.png", 3, 1);
            // Packs the sources with no border and one pixel of spacing between them; build places
            // the sources before load uploads the atlas.
            checkedTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            checkedTextureAtlas.load();

    		//okvir zvezdica
            BitmapTextureAtlas checkedOkvirTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 100, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		checked_okvirTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(checkedOkvirTextureAtlas, activity, "checked_okvir.png", 0, 0);
    		activity.getTextureManager().loadTexture(checkedOkvirTextureAtlas);
    		checkedOkvirTextureAtlas.load();
              
            
            BitmapTextureAtlas closeTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 80, 81, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		close_btnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(closeTextureAtlas, activity, "close_btn.png", 0, 0);
    		activity.getTextureManager().loadTexture(closeTextureAtlas);
    		closeTextureAtlas.load();
            
            BitmapTextureAtlas startTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 219, 92, TextureOptions.BILINEAR);
    		startRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(startTextureAtlas, activity, "start.png", 0, 0);
    		activity.getTextureManager().loadTexture(startTextureAtlas);
    		startTextureAtlas.load();
    		
    		//menu dugme
            BitmapTextureAtlas dugmeTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 212, 93, TextureOptions.BILINEAR);
    		dugmeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dugmeTextureAtlas, activity, "dugme.png", 0, 0);
    		activity.getTextureManager().loadTexture(dugmeTextureAtlas);
    		dugmeTextureAtlas.load();
    		
    		//menu dugme-hover
            BitmapTextureAtlas dugmeHoverTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 212, 93, TextureOptions.BILINEAR);
    		// Uses the same 212 by 93 atlas size as dugmeRegion.
    		dugmeHoverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dugmeHoverTextureAtlas, activity, "dugme-OF.png", 0, 0);
    		activity.getTextureManager().loadTexture(dugmeHoverTextureAtlas);
    		dugmeHoverTextureAtlas.load();

    		
    		BitmapTextureAtlas glasajTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 98, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		glasaj_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(glasajTextureAtlas, activity, "glasaj.png", 0, 0);
    		activity.getTextureManager().loadTexture(glasajTextureAtlas);
    		glasajTextureAtlas.load();
    		
    		
    		BitmapTextureAtlas ringtoneTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 80, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		ringtone_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ringtoneTextureAtlas, activity, "ringtone.png", 0, 0);
    		activity.getTextureManager().loadTexture(ringtoneTextureAtlas);
    		ringtoneTextureAtlas.load();
           
            
            BitmapTextureAtlas moreGamesTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 80, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		moreGamesRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moreGamesTextureAtlas, activity, "more_games.png", 0, 0);
    		activity.getTextureManager().loadTexture(moreGamesTextureAtlas);
    		moreGamesTextureAtlas.load();
           
            //PAUZA!
            BuildableBitmapTextureAtlas PauzaTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 272, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // pauza.png becomes three frames side by side in a 272 by 80 atlas.
            pauza_btnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PauzaTextureAtlas, activity, "pauza.png", 3, 1);
            PauzaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            PauzaTextureAtlas.load();
            
    		//SPINNER
    		BuildableBitmapTextureAtlas spinnerTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 384, 48, TextureOptions.BILINEAR);
            // spinner1.png is cut into 8 frames in a single row.
            spinner_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(spinnerTextureAtlas, activity, "spinner1.png", 8, 1);
            spinnerTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            spinnerTextureAtlas.load();
    		
           
            
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
	}

    /**
     * Loads game resources in a fixed order: font, click sound, menu textures, background, then
     * weapons. activity must already be set by prepareManager, because every step reads its
     * texture, font or sound manager. SceneManager.loadNivoScene calls this only with 0.
     */
    public void loadNivoResources() throws IOException {
    	loadMenuFonts();
        loadSoundFx();
        loadMenuResources();
        loadBackground();
        loadWeapons();
    }
    

    private void loadMenuFonts() {
    	FontFactory.setAssetBasePath("font/");
		// One 512 by 512 atlas holds the glyphs rendered for this font.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Ubuntu-Bold at size 40, antialiased, with a white fill and a black stroke of width 2.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "Ubuntu-Bold.otf", 40, true, Color.WHITE, 2, Color.BLACK);
		font.load();
	}

    private void loadBackground() throws IOException {
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/bckgr/");
    	// The background image pozad.png fills one 800 by 480 atlas at 0,0, the same size as the
    	// splash atlas.
    	BitmapTextureAtlas popodneTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        popodne_region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(popodneTextureAtlas, activity, "pozad.png", 0, 0);
        activity.getTextureManager().loadTexture(popodneTextureAtlas);
        popodneTextureAtlas.load();
    	
	}
    
   	/**
   	 * Creates both background music tracks. An IOException on the first skips the second, leaving
   	 * pozadinaAudio2 unset, and the error is only logged.
   	 */
   	private void loadAudio() {
    	MusicFactory.setAssetBasePath("audio/");
        try {
            this.pozadinaAudio1 = MusicFactory.createMusicFromAsset(this.activity.getMusicManager(), activity, "Jingle_Bells.mp3");            
            this.pozadinaAudio2 = MusicFactory.createMusicFromAsset(this.activity.getMusicManager(), activity, "uvod.mp3");            
            Log.d("loadAudio()", "loadAudio()");
        } catch (IOException e) {
            Debug.e(e);
        }
    }
    
    private void loadSoundFx() {
        SoundFactory.setAssetBasePath("audio/");
        try {
            // If click.ogg cannot be read, the error is only logged and klick keeps its earlier
            // value, which is null on the first call.
            this.klick =  SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), activity, "click.ogg");
        } catch (IOException e) {
            Debug.e(e);
        }
        

    }

    /**
     * Runs before the splash scene is built: settings first, then music, then panda.jpg into an
     * 800 by 480 atlas kept in the splashTextureAtlas field.
     */
    public void loadSplashScreen() {
    	LoadSettings();
    	loadAudio();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/bckgr/");
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),
                800, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "panda.jpg", 0, 0);
        splashTextureAtlas.load();
    }

    public void unloadSplashScreen() {
    		Log.d("unloadSplashScreen()", "unloadSplashScreen()");
    }


  
    /**
     * Must run before any loader, before any BaseScene is constructed, and before SceneManager is
     * first used, because SceneManager copies engine into a field when its singleton is created.
     */
    public static void prepareManager(Engine engine, GameActivity activity,
                                      ZoomCamera camera,
                                      VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }


}
