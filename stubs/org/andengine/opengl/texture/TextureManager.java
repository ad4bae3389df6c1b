// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final ITexture pTexture) {
		pTexture.load();
	}
}
