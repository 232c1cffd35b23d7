/*
 * Runs the app's start menu. onCreate loads two asset fonts, wires nine buttons to one click
 * handler, and asks for a medium-rectangle ad and an exit interstitial. Clicks are routed by view
 * id to other screens, a reset dialog, a web page, a share chooser or an exit popup that is
 * already part of the layout. The fonts must exist before findButtons runs, and findButtons sets
 * exitlayout, which onBackPressed reads.
 */
package com.cysavik.cricketquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cysavik.adsReview.Reviewer;
import com.cysavik.databasehandler.DataBaseHandler;
import com.cysavik.refferancewapper.ReferenceWapper;

public class HomeScreen extends Activity implements View.OnClickListener{
/**
 * Holds the nine buttons in the fixed order findButtons assigns them; indices 7 and 8 are the Yes
 * and No buttons of the exit popup.
 */
private Button controls[] = new Button[9];
private Typeface typeface; 
private RelativeLayout exitlayout;
private Typeface typefaceTxt;
private InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);
		DataBaseHandler.creatdatabase(this);
		// Both fonts are created before findButtons, which applies typefaceTxt; calling
		// findButtons earlier would pass a still-null typeface.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
		typefaceTxt = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
		TextView txt = (TextView)findViewById(R.id.titleTextview);
		txt.setTypeface(typeface);
	    findButtons();
	    Loadads();
	    bigAddAtExit();
	}
	
	private void findButtons(){
		controls[0] = (Button)findViewById(R.id.play);
		controls[1] = (Button)findViewById(R.id.schedual);
		controls[2] = (Button)findViewById(R.id.fb);
		controls[3] = (Button)findViewById(R.id.review);
		controls[4] = (Button)findViewById(R.id.share);
		controls[5] = (Button)findViewById(R.id.setting);
		controls[6] = (Button)findViewById(R.id.helpBtn);
		controls[7] = (Button)findViewById(R.id.exitBtnYes);
		controls[8] = (Button)findViewById(R.id.exitBtnNo);
		// Every button, including the exit popup's, shares this activity as listener, so onClick
		// dispatches on view id.
		for(int i = 0; i<controls.length; i++){
			controls[i].setOnClickListener(this);
		}
		// Only the play, schedule, settings and two exit buttons get the medium font; the others
		// keep their layout font.
		controls[0].setTypeface(typefaceTxt);
		controls[1].setTypeface(typefaceTxt);
		controls[5].setTypeface(typefaceTxt);
		controls[7].setTypeface(typefaceTxt);
		controls[8].setTypeface(typefaceTxt);
		exitlayout = (RelativeLayout)findViewById(R.id.exitPopup);
		TextView txt = (TextView)findViewById(R.id.exitTitle);
		txt.setTypeface(typefaceTxt);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.play:
			startActivity(new Intent(HomeScreen.this, LevelScreen.class));
			break;
		case R.id.schedual:
			startActivity(new Intent(HomeScreen.this, MatchSchedual.class));
			break;
		case R.id.setting:
			creatingAleartBox();
			break;
		case R.id.helpBtn:
			startActivity(new Intent(HomeScreen.this ,HelpScreen.class));
			break;
		case R.id.exitBtnYes:
			// The interstitial is shown only if it has already loaded; the activity finishes
			// either way, so a slow ad never blocks exit.
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			finish();
			break;
		case R.id.exitBtnNo:
			exitlayout.setVisibility(View.INVISIBLE);
			break;
		case R.id.fb:
			facebook();
			break;
		case R.id.share:
			shareContent();
			break;
		case R.id.review:
			Reviewer.startReview(this);
			break;
		}
		
	}
	/**
	 * Only Yes touches the database; No closes the dialog with no change.
	 */
	private void creatingAleartBox(){
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setTitle("Reset the game");
		build.setMessage("Are you sure want to reset game?");
		
		build.setPositiveButton("Yes", new Dialog.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				DataBaseHandler dataBaseHandler = new DataBaseHandler();
				dataBaseHandler.resetGame(HomeScreen.this);
				// level 1 stays open, every later level is reset
				for(int i =2; i<=10 ; i++){
					// Called nine times, for levels 2 through 10 inclusive, after resetGame.
					dataBaseHandler.resetLevelStatus(HomeScreen.this, i);
				}
			}
		});
		
		build.setNegativeButton("No",  new Dialog.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		Dialog d = build.create();
		d.show();
	}
	
	/**
	 * Creates the interstitial here, in onCreate, so it is set before the exit Yes button can read
	 * it, and hands it to the ad helper returned by ReferenceWapper.
	 */
	private void bigAddAtExit(){
		interstitialAd = new InterstitialAd(this);
		ReferenceWapper.getReferenceProvider(this).getmyAdd().intersialAdGms(interstitialAd, this);
	}
	// back toggles the exit confirmation popup
	@Override
	public void onBackPressed() {
		// Any state other than VISIBLE counts as hidden, so back never closes this screen
		// directly; finish is reached only through the popup's Yes button.
		if(exitlayout.getVisibility() == View.VISIBLE){
			exitlayout.setVisibility(View.INVISIBLE);
		}else{
			exitlayout.setVisibility(View.VISIBLE);
		}
	}
	
	private void facebook(){
		// Opens a fixed web page in whatever app handles ACTION_VIEW for the link.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/Sample-Studio/1000000000000000"));
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(browserIntent);
	}
	private void shareContent(){
		// Sends a fixed plain-text message through a chooser, so the user picks the target app
		// each time.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "I am using an awesome Cricket Quiz app. Get your Cricket Quiz on Android now! link:- https://play.google.com/store/apps/details?id=com.cysavik.cricketquiz");
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share  To...."));
	}
	/**
	 * Adds a medium-rectangle ad to the home ad container through the same ReferenceWapper helper
	 * that the interstitial uses.
	 */
	private void Loadads() {
		AdView adView = new AdView(this);
		RelativeLayout relLayout = (RelativeLayout)findViewById(R.id.adslayouthome);
		ReferenceWapper.getReferenceProvider(this).getmyAdd().androidGmsAdsLoadRelative(adView, relLayout, AdSize.MEDIUM_RECTANGLE);
		
	}
	
}
