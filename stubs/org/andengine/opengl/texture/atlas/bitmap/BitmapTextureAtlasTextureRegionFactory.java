// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Regions take the size of their asset image; a missing asset or an image that does not fit fails. */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options image = readBounds(pContext, pAssetPath);
		if (pTextureX + image.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + image.outHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit its atlas");
		}
		// Unlike AndEngine, which adds the image to the atlas at pTextureX and pTextureY, this
		// stub adds nothing to the atlas, and the region keeps no position; the coordinates serve
		// only the fit check.
		return new TextureRegion(pBitmapTextureAtlas, image.outWidth, image.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options image = readBounds(pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(pBuildableBitmapTextureAtlas, image.outWidth, image.outHeight, pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addSource(new TextureRegion(pBuildableBitmapTextureAtlas, image.outWidth, image.outHeight));
		return region;
	}

	private static BitmapFactory.Options readBounds(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A missing asset throws here, whereas AndEngine only logs the failure and goes on.
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing image asset: " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + path);
		}
		return options;
	}
}
