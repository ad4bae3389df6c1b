// Stand-in for the interstitial ad service, which is not rebuilt here: it never has an ad to show.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
