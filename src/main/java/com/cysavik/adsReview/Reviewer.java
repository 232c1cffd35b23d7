/*
 * Builds a view intent for the store details page keyed by the running package name, then starts
 * it from the given activity.
 */
package com.cysavik.adsReview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page, where the player can leave a review.
 */
public class Reviewer {

	public static void startReview(Activity activity) {
		Intent reviewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		activity.startActivity(reviewIntent);
	}
}
