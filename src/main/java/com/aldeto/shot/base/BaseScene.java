/*
 * Abstract base for every game scene: the constructor copies the shared engine, activity, vertex
 * buffer manager and camera from the ResourcesManager singleton into protected fields, then calls
 * createScene so each subclass builds its content. SceneManager switches between subclasses and
 * calls getSceneType to record which one is showing.
 */
package com.aldeto.shot.base;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.aldeto.shot.manager.ResourcesManager;
import com.aldeto.shot.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected ZoomCamera camera;

    

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public BaseScene() {
        // ResourcesManager.prepareManager must have run before any scene is built, or these four
        // fields copy nulls.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // This runs from the superclass constructor, so a subclass's own field initializers have
        // not yet run when its createScene body executes.
        createScene();
    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();
    
    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);



}
