/* Stand-in for the legacy AdMob interstitial: loadAd delivers a blank ad on the main thread a moment later; nothing is fetched or drawn. */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				if (listener != null)
					listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isReady() {
		return ready;
	}

	/** Shows the blank ad; once shown it is spent. */
	public void show() {
		if (!ready)
			return;
		ready = false;
		Log.i("AdMob", "interstitial shown");
		if (listener != null)
			listener.onPresentScreen(this);
	}
}
