// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers side by side and finishes with the longest. */
public class ParallelEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final EntityModifier... pEntityModifiers) {
		super(longest(pEntityModifiers));
		mEntityModifiers = pEntityModifiers;
	}

	private static float longest(final EntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final EntityModifier entityModifier : pEntityModifiers) {
			duration = Math.max(duration, entityModifier.getDuration());
		}
		return duration;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed) {
		for (final EntityModifier entityModifier : mEntityModifiers) {
			entityModifier.onSetValue(pItem, pSecondsElapsed);
		}
	}
}
