// Stand-in for the ads SDK (an ad service, not served here): with no network no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false here; the SDK returns true once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
