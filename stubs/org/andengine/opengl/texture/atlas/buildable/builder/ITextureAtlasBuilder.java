// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {

	int getSpacing();

	class TextureAtlasBuilderException extends Exception {

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
