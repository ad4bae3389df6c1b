// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs for a number of seconds; it advances on every update of an entity it is registered on. */
public abstract class EntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected EntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	public float getDuration() {
		return mDuration;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetValue(pItem, mSecondsElapsed);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	protected abstract void onSetValue(IEntity pItem, float pSecondsElapsed);

	protected void onModifierFinished(final IEntity pItem) {
	}
}
