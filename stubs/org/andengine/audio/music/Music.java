// Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only the members this app calls.
package org.andengine.audio.music;

/** Keeps its own play, pause and position state; nothing is played aloud. */
public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private int mPosition;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void seekTo(final int pMilliseconds) {
		mPosition = pMilliseconds;
	}
}
