// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.opengl.util;

/** Nothing is drawn here, so there is no GL state to change. */
public class GLState {

	public void enableDither() {
	}
}
