// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pWidth / pTileColumns, pHeight / pTileRows);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}
}
