// Stand-in for the ads SDK (an ad service, not served here): an empty view that never fetches an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Empty here, unlike the SDK, which fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
