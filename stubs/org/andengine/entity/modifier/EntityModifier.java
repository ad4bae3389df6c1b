// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.modifier;

import android.os.SystemClock;

import org.andengine.entity.IEntity;

/**
 * Runs for a number of seconds. One modifier may be registered on several entities: it then
 * advances once a frame and sets its value on each of them.
 */
public abstract class EntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;
	private long mLastFrame = -1;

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
		final long frame = SystemClock.uptimeMillis();
		if (frame != mLastFrame) {
			mLastFrame = frame;
			mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		}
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
