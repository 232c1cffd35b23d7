/*
 * Shows the level pages in a ViewPager whose adapter, MyFragmentAdapter, works with the support
 * fragment manager, and places a banner ad in the screen's ad container.
 */
package com.cysavik.cricketquiz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cysavik.refferancewapper.ReferenceWapper;

public class LevelScreen extends FragmentActivity {
private ViewPager viewPager;
private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_screen);
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		adView = new AdView(this);
		FragmentManager manager = getSupportFragmentManager();
		viewPager.setAdapter(new MyFragmentAdapter(manager));
		LoadsAds();
		
	}
	
	/**
	 * Places a banner-sized ad in adLayoutLevelScreen through the ReferenceWapper ad helper.
	 */
	private void LoadsAds(){
		adView = new AdView(this);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.adLayoutLevelScreen);
		ReferenceWapper.getReferenceProvider(this).getmyAdd().androidGmsAdsLoadRelative(adView, layout, AdSize.BANNER);
	}

}
