// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture;

public interface ITexture {

	void load();
}
