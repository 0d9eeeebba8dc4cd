/* Stand-in for the Chartboost SDK: no ads are fetched; showInterstitial only marks a blank interstitial as open until Back closes it. */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static boolean interstitialOpen;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onDestroy(Activity activity) {}
	public static void cacheInterstitial(String location) {}

	public static void showInterstitial(String location) {
		Log.i("Chartboost", "interstitial shown at " + location);
		interstitialOpen = true;
	}

	/** While an interstitial is open, Back closes it and is taken; otherwise it is left to the activity. */
	public static boolean onBackPressed() {
		boolean wasOpen = interstitialOpen;
		interstitialOpen = false;
		return wasOpen;
	}
}
