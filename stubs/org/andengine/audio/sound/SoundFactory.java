/* Stand-in for AndEngine's SoundFactory: checks that the sound's asset opens. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		// This stub only opens the asset; AndEngine loads it into a SoundPool.
		pContext.getAssets().open(path).close();
		return new Sound(pSoundManager, path);
	}
}
