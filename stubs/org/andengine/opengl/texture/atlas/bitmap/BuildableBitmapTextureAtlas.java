// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

/** Its sources are placed by build(), side by side in one row with the builder spacing between. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	private final List<ITextureRegion> mSources = new ArrayList<ITextureRegion>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	void addSource(final ITextureRegion pSource) {
		mSources.add(pSource);
	}

	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		float width = -pTextureAtlasBuilder.getSpacing();
		for (final ITextureRegion source : mSources) {
			width += source.getWidth() + pTextureAtlasBuilder.getSpacing();
			if (width > getWidth() || source.getHeight() > getHeight()) {
				throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Sources do not fit the " + getWidth() + "x" + getHeight() + " atlas");
			}
		}
	}
}
