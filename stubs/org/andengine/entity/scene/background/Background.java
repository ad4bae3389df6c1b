// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {

	private final Color mColor;

	public Background(final Color pColor) {
		mColor = pColor;
	}
}
