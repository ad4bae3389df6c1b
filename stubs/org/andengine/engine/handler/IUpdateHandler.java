// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
