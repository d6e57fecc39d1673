// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the banner is a plain box that
// the layout sizes and colours; loadAd only logs the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This only logs, while the SDK requests an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner loadAd");
	}
}
