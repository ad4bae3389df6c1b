// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.texture.region;

/** Its width and height are those of one tile. */
public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();
}
