// Stand-in for the interstitial ad service, which is not rebuilt here: it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener mAdListener;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdListener(final AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
