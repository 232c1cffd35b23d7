/*
 * Each call builds a new, empty AdRequest; the banner path sizes the view and adds it to the slot
 * before asking for an ad.
 */
package com.cysavik.adsReview;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the ads of every screen: a banner-like view placed in the screen's ad slot, and the
 * interstitial that the home screen shows on exit.
 */
public class MyAdd {

	public void androidGmsAdsLoadRelative(AdView adView, RelativeLayout layout, AdSize adSize) {
		// The SDK wants the size set before loadAd, so this line must stay first.
		adView.setAdSize(adSize);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void intersialAdGms(InterstitialAd interstitialAd, Activity activity) {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
