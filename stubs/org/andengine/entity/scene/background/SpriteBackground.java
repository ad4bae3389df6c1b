// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

public class SpriteBackground extends Background {

	private final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		super(Color.BLACK);
		mSprite = pSprite;
	}
}
