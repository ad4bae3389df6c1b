// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity;

public interface IEntity {

	Object getUserData();

	void setAlpha(float pAlpha);

	void setScale(float pScale);
}
