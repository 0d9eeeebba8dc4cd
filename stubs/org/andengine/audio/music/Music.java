/* Stand-in for AndEngine's Music: keeps whether it plays and loops; no music comes out. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;

	public Music(final MusicManager pMusicManager) {
	}

	public void play() {
		// After release this stub just stays not playing, whereas AndEngine's Music throws when
		// played once released.
		this.mPlaying = !this.mReleased;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.play();
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void release() {
		this.mReleased = true;
		this.mPlaying = false;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
