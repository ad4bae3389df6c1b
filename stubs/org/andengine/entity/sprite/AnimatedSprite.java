// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through its tiles, one every frame duration. */
public class AnimatedSprite extends TiledSprite {

	private long mFrameDurationMilliseconds;
	private boolean mLoop;
	private float mAnimationSeconds = -1;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		mFrameDurationMilliseconds = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationSeconds = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationSeconds >= 0) {
			mAnimationSeconds += pSecondsElapsed;
			final int frame = (int) (mAnimationSeconds * 1000 / mFrameDurationMilliseconds);
			setCurrentTileIndex(mLoop ? frame % getTileCount() : Math.min(frame, getTileCount() - 1));
		}
	}
}
