// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.audio.sound;

import android.media.SoundPool;

/** Plays sounds through android.media.SoundPool. */
public class SoundManager {

	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return mSoundPool;
	}

	public void onPause() {
		mSoundPool.autoPause();
	}

	public void onResume() {
		mSoundPool.autoResume();
	}
}
