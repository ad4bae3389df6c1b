// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pAlpha) {
		pItem.setAlpha(pAlpha);
	}
}
