// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
