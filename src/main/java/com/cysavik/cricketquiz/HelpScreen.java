/*
 * Shows the game's help text under a title, with a back button that closes the screen and a banner
 * ad at the bottom.
 */
package com.cysavik.cricketquiz;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cysavik.refferancewapper.ReferenceWapper;

public class HelpScreen extends Activity {

	private TextView helpTitle;
	private TextView textHelp;
	private Typeface typeface;
	/**
	 * A fixed string set into the text view at runtime. It describes 10 levels of 15 pictures each
	 * and a hint that marks two wrong options.
	 */
	private String text =" Cricket Quiz is a game related to the world of cricket.Here are some cricket quiz questions that has to be solved by you and lets see how passionate you are about cricket.Each question is based on recognizing the player picture by pressing the right option.	Each right answer will give you a score	There are 10 levels in this game and each level contains 15 pictures of different player.Give all right answer on the first level and unlock the next level.To find the right answer you have four options you can also use the hint,By pressing on hint it will highlight the two wrong options if you choose the right one, you will move on the next question.";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_screen);
		helpTitle = (TextView)findViewById(R.id.helptitle);
		textHelp=(TextView)findViewById(R.id.helptext);
		typeface=Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
		// Only the title gets the Roboto Medium font; the body text keeps the font set in the
		// layout.
		helpTitle.setTypeface(typeface);
		textHelp.setText(text);
		Button back=(Button)findViewById(R.id.backBtnHelp);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing the activity returns to the screen that started it; there is no result
				// code, unlike GameScreen.
				finish();
				
			}
		});
		
		// The ad view is made here and handed with its container layout to the reference wrapper's
		// ad helper, which loads it at banner size.
		AdView adView=new AdView(this);
		   RelativeLayout layout=(RelativeLayout)findViewById(R.id.adsHelptext);
	    	ReferenceWapper.getReferenceProvider(this).getmyAdd().
	    	androidGmsAdsLoadRelative(adView, layout, AdSize.BANNER);
	 
	}

}
