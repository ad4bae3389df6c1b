// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.util.modifier.ease;

/** Backs off a little before it moves on: p * p * ((s + 1) * p - s). */
public class EaseBackIn implements IEaseFunction {

	private static final float OVERSHOOT = 1.70158f;
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		return p * p * ((OVERSHOOT + 1) * p - OVERSHOOT);
	}
}
