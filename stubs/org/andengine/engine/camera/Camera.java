// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.engine.camera;

public class Camera {

	private final float mXMin, mYMin, mWidth, mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mXMin + mWidth / 2;
	}

	public float getCenterY() {
		return mYMin + mHeight / 2;
	}
}
