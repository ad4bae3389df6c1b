// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {

	private final int mTextureAtlasSourceSpacing;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
	}

	@Override
	public int getSpacing() {
		return mTextureAtlasSourceSpacing;
	}
}
