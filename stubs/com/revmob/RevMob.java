/* Stand-in for the RevMob SDK: no ads are fetched or shown. */
package com.revmob;

import android.app.Activity;
import android.util.Log;

public class RevMob {
	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public void showFullscreen(Activity activity) {
		Log.i("RevMob", "fullscreen ad (none shown)");
	}
}
