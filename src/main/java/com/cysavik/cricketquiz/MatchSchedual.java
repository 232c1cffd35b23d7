/*
 * Shows a fixed tournament schedule as a list. Five parallel string arrays are handed together to
 * MyscheduleAdapter, which backs the ListView. Each array holds 49 entries: 42 pool matches, then
 * four quarter-finals, two semi-finals and the final, and position i in every array describes the
 * same fixture. The back button closes the screen, and a banner ad goes into the screen's ad
 * container. Arrays are linked only by position, so editing a fixture means changing the same
 * index in all five.
 */
package com.cysavik.cricketquiz;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cysavik.adapters.MyscheduleAdapter;
import com.cysavik.refferancewapper.ReferenceWapper;

public class MatchSchedual extends Activity implements View.OnClickListener{
private Typeface typeface;
private MyscheduleAdapter myscheduleAdapter;
private ListView listView;
private Button backBtn;
/**
 * Row labels: indices 0 to 41 read Match 1 to Match 42, then the seven knockout stages in order,
 * 49 in all.
 */
private String [] matchNo = { "Match 1", "Match 2", "Match 3", "Match 4", "Match 5", 
		"Match 6", "Match 7", "Match 8", "Match 9", "Match 10",
		"Match 11", "Match 12", "Match 13", "Match 14", "Match 15",
		"Match 16", "Match 17", "Match 18", "Match 19", "Match 20",
		"Match 21", "Match 22", "Match 23", "Match 24", "Match 25",
		"Match 26", "Match 27", "Match 28", "Match 29", "Match 30",
		"Match 31", "Match 32", "Match 33", "Match 34", "Match 35",
		"Match 36", "Match 37", "Match 38", "Match 39", "Match 40",
		"Match 41", "Match 42", "Quarter Final 1", "Quarter Final 2",
		"Quarter Final 3", "Quarter Final 4",
		"Semi Final 1", "Semi Final 2", "Final"};
/**
 * Day strings for the 49 fixtures, aligned by index with matchNo; a repeated string marks a day
 * with two matches, as at indices 0 and 1.
 */
private String [] date = {"Saturday February 14th 2015", "Saturday February 14th 2015",
		"Sunday February 15th 2015", "Sunday February 15th 2015", "Monday February 16th 2015", 
		"Tuesday February 17th 2015", "Wednesday February 18th 2015", "Thursday February 19th 2015",
		"Friday February 20th 2015", "Saturday February 21st 2015", 
		"Saturday February 21st 2015", "Sunday February 22nd 2015", "Sunday February 22nd 2015", 
		"Monday February 23rd 2015",  "Tuesday February 24th 2015", "Wednesday February 25th 2015",
		"Thursday February 26th 2015", "Thursday February 26th 2015", "Friday February 27th 2015",
		"Saturday February 28th 2015", "Saturday February 28th 2015", "Sunday March 1st 2015", 
		"Sunday March 1st 2015", "Tuesday March 3rd 2015", "Wednesday March 4th 2015", 
		"Wednesday March 4th 2015", "Thursday March 5th 2015", "Friday March 6th 2015", 
		"Saturday March 7th 2015", "Saturday March 7th 2015", "Sunday March 8th 2015", 
		"Sunday March 8th 2015", "Monday March 9th 2015", "Tuesday March 10th 2015", 
		"Wednesday March 11th 2015", "Thursday March 12th 2015", "Friday March 13th 2015",
		"Friday March 13th 2015", "Saturday March 14th 2015", "Saturday March 14th 2015",
		"Sunday March 15th 2015", "Sunday March 15th 2015", "Wednesday March 18th 2015", 
		"Thursday March 19th 2015", "Friday March 20th 2015", "Saturday March 21st 2015", 
		"Tuesday March 24th 2015", "Thursday March 26th 2015", "Sunday March 29th 2015"};

/**
 * Pairings as plain text; the last seven entries, indices 42 to 48, hold the stage name instead of
 * two teams, matching matchNo at the same index.
 */
private String [] teamsName = { "Sri Lanka vs New Zealand", "England vs Australia", "South Africa vs Zimbabwe",
		  "India vs Pakistan", "West Indies vs Ireland", "New Zealand vs Scotland", 
		  "Bangladesh vs Afghanistan", "Zimbabwe vs United Arab Emirates", "England vs New Zealand",
		  "Pakistan vs West Indies", "Australia vs Bangladesh", "Sri Lanka vs Afghanistan",
		  "South Africa vs India", "England vs Scotland", "West Indies vs Zimbabwe",
		  "Ireland vs United Arab Emirates", "Afghanistan vs Scotland", "Sri Lanka vs Bangladesh",
		  "South Africa vs West Indies", "Australia vs New Zealand", "India vs United Arab Emirates",
		  "England vs Sri Lanka", "Pakistan vs Zimbabwe", "South Africa vs Ireland",
		  "Pakistan vs United Arab Emirates", "Australia vs Afghanistan", "Bangladesh V Scotland",
		  "India vs West Indies", "South Africa vs Pakistan", "Zimbabwe vs Ireland",
		  "New Zealand vs Afghanistan", "Australia vs Sri Lanka", "England vs Bangladesh",
		  "India vs Ireland", "Sri Lanka vs Scotland", "South Africa vs United Arab Emirates", 
		  "Bangladesh vs New Zealand", "England vs Afghanistan", "India vs Zimbabwe",
		  "Australia vs Scotland", "West Indies vs United Arab Emirates", "Pakistan vs Ireland",
		  "Quarter Final 1","Quarter Final 2", "Quarter Final 3","Quarter Final 4",
		  "Semi Final 1", "Semi Final 2",  "Final"	}; 

/**
 * Venue for each fixture, written as ground then city after a comma; grounds repeat across
 * fixtures, and index 0 goes with Match 1 and its pairing.
 */
String [] places = { "Hagley Oval, Christchurch", "Melbourne Cricket Ground, Melbourne", "Seddon Park, Hamilton", 
		   "Adelaide Oval, Adelaide", "Saxton Oval, Nelson", "University Oval, Dunedin",
		   "Manuka Oval, Canberra", "Saxton Oval, Nelson", "Wellington Regional Stadium, Wellington",
		   "Hagley Oval, Christchurch", "The Gabba, Brisbane", "University Oval, Dunedin",
		   "Melbourne Cricket Ground, Melbourne", "Hagley Oval, Christchurch", "Manuka Oval, Canberra",
		   "The Gabba, Brisbane", "University Oval, Dunedin", "Melbourne Cricket Ground, Melbourne",
		   "Sydney Cricket Ground, Sydney", "Eden Park, Auckland", "WACA, Perth", "Wellington Regional Stadium, Wellington",
		   "The Gabba, Brisbane", "Manuka Oval, Canberra", "McLean Park, Napier", "WACA, Perth",
		   "Saxton Oval, Nelson", "WACA, Perth", "Eden Park, Auckland", "Bellerive Oval, Hobart",
		   "McLean Park, Napier", "Sydney Cricket Ground, Sydney", "Adelaide Oval, Adelaide", "Seddon Park, Hamilton",
		   "Bellerive Oval, Hobart", "Wellington Regional Stadium, Wellington", "Seddon Park, Hamilton",
		   "Sydney Cricket Ground, Sydney", "Eden Park, Auckland", "Bellerive Oval, Hobart",
		   "McLean Park, Napier", "Adelaide Oval, Adelaide", "Sydney Cricket Ground, Sydney",
		   "Melbourne Cricket Ground, Melbourne", "Adelaide Oval, Adelaide", "Wellington Regional Stadium,Wellington",
		   "Eden Park, Auckland", "Sydney Cricket Ground, Sydney",  "Melbourne Cricket Ground, Melbourne"};

/**
 * Each entry joins the pool or knockout stage with the match type in one string. For example,
 * index 0 is Pool A with a day match, and index 42 is Quarter Final 1 with a day/night match, the
 * same row whose matchNo and teamsName both read Quarter Final 1.
 */
String[] pools = { "Pool A, Match Type-Day", "Pool B, Match Type-Day/Night", "Pool B, Match Type-Day/Night", 
		   "Pool B, Match Type-Day/Night", "Pool B, Match Type-Day", "Pool A, Match Type-Day",
		   "Pool A, Match Type-Day/Night", "Pool B, Match Type-Day", "Pool A, Match Type-Day/Night",
		   "Pool B, Match Type-Day", "Pool A, Match Type-Day/Night", "Pool A, Match Type-Day",
		   "Pool B, Match Type-Day/Night", "Pool A, Match Type-Day", "Pool B, Match Type-Day/Night",
		   "Pool B, Match Type-Day/Night", "Pool A, Match Type-Day", "Pool A, Match Type-Day/Night",
		   "Pool A, Match Type-Day/Night", "Pool A, Match Type-Day/Night", "Pool B, Match Type-Day/Night",
		   "Pool A, Match Type-Day/Night", "Pool B, Match Type-Day/Night", "Pool B, Match Type-Day/Night",
		   "Pool B, Match Type-Day/Night", "Pool A, Match Type-Day/Night", "Pool A, Match Type-Day",
		   "Pool B, Match Type-Day/Night", "Pool B, Match Type-Day/Night", "Pool B, Match Type-Day/Night",
		   "Pool A, Match Type-Day", "Pool A, Match Type-Day/Night", "Pool A, Match Type-Day/Night",
		   "Pool B, Match Type-Day/Night", "Pool A, Match Type-Day/Night", "Pool B, Match Type-Day/Night",
		   "Pool A, Match Type-Day/Night", "Pool A, Match Type-Day/Night", "Pool B, Match Type-Day/Night",
		   "Pool A, Match Type-Day/Night",
		   "Pool B, Match Type-Day", "Pool A, Match Type-Day/Night", "Quarter Final 1, Match Type-Day/Night",
		   "Quarter Final 2, Match Type-Day/Night", "Quarter Final 3, Match Type-Day/Night",
		   "Quarter Final 4, Match Type-Day/Night", "Semi Final 1, Match Type-Day/Night",
		   "Semi Final 2, Match Type-Day/Night", "Final, Match Type-Day/Night"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_schedual);
		
		// The back button is the only view given this activity as click listener, so onClick can
		// finish without checking the id.
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setOnClickListener(this);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
		backBtn.setTypeface(typeface);
		
		// The adapter receives the arrays by position in the order matchNo, date, teamsName,
		// places, pools; swapping two of them still compiles, since all are String arrays, but
		// mixes up the columns.
		listView = (ListView)findViewById(R.id.scheduleList);
		myscheduleAdapter = new MyscheduleAdapter(this, matchNo, date, teamsName, places, pools);
		listView.setAdapter(myscheduleAdapter);
		LoadsAds();
	}
	@Override
	public void onClick(View v) {
		// Any click that reaches here comes from the back button and closes the schedule screen.
		finish();
		
	}
	
	/**
	 * Creates a banner-sized AdView and hands it, with the adsLayoutSchedule container, to the
	 * ReferenceWapper ad helper. It runs after setContentView, so findViewById can find the
	 * container.
	 */
	private void LoadsAds(){
		AdView adView = new AdView(this);
		RelativeLayout relLayout = (RelativeLayout)findViewById(R.id.adsLayoutSchedule);
		ReferenceWapper.getReferenceProvider(this).getmyAdd().androidGmsAdsLoadRelative(adView, relLayout, AdSize.BANNER);
		
	}

}
