// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves one value from pFrom to pTo over the duration, linearly or by an ease function. */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {

	private final float mFrom, mTo;
	private final IEaseFunction mEaseFunction;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFrom, final float pTo, final IEaseFunction pEaseFunction) {
		super(pDuration);
		mFrom = pFrom;
		mTo = pTo;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed) {
		final float seconds = Math.min(pSecondsElapsed, getDuration());
		final float percentage = mEaseFunction == null ? seconds / getDuration() : mEaseFunction.getPercentage(seconds, getDuration());
		onSetValue(pItem, pSecondsElapsed, mFrom + (mTo - mFrom) * percentage);
	}

	protected abstract void onSetValue(IEntity pItem, float pSecondsElapsed, float pValue);
}
