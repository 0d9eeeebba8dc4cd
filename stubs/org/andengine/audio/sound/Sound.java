/* Stand-in for AndEngine's Sound: no sound comes out; each play is logged under the tag "Sound". */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;
	private boolean mReleased;

	public Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		if (!this.mReleased) {
			Log.i("Sound", "play " + this.mAssetPath);
		}
	}

	public void release() {
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
