// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;

	Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public void load() {
	}
}
