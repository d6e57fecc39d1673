// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network; a load is logged
// and reported loaded to the listener at once, and show only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial loadAd " + adUnitId);
		// The ad is loaded at once here, while the SDK loads asynchronously.
		loaded = true;
		if (listener != null)
			listener.onAdLoaded();
	}

	public void show() {
		Log.i("Ads", "interstitial show " + adUnitId);
	}
}
