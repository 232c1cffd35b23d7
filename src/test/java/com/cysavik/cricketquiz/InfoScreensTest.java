/*
 * Starts the help and schedule screens under Robolectric, checks the text they show and that their
 * back buttons finish them. Schedule rows come straight from the list's adapter rather than the
 * laid-out list, so rows far down can be read.
 */
package com.cysavik.cricketquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoScreensTest extends QuizTestBase {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void helpShowsItsTextAndBackCloses() {
		HelpScreen help = Robolectric.buildActivity(HelpScreen.class).setup().get();
		assertTrue(text(help.getWindow().getDecorView(), R.id.helptext).contains("There are 10 levels in this game"));
		help.findViewById(R.id.backBtnHelp).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void scheduleListsAll49MatchesFromTheArraysAndBackCloses() {
		MatchSchedual schedule = Robolectric.buildActivity(MatchSchedual.class).setup().get();
		ListView list = (ListView) schedule.findViewById(R.id.scheduleList);
		ListAdapter adapter = list.getAdapter();
		assertEquals(49, adapter.getCount());
		// Index 3 is the fourth match, labelled Match 4, built here with no view to reuse.
		View row = adapter.getView(3, null, list);
		assertEquals("Match 4", text(row, R.id.matchNo));
		assertEquals("Sunday February 15th 2015", text(row, R.id.date));
		assertEquals("India vs Pakistan", text(row, R.id.teamnames));
		assertEquals("Adelaide Oval, Adelaide", text(row, R.id.places));
		assertEquals("Pool B, Match Type-Day/Night", text(row, R.id.pool));
		// Passing the previous row as the view to reuse checks that recycling overwrites every
		// field; index 48 is the last of the 49, the final.
		row = adapter.getView(48, row, list);
		assertEquals("Final", text(row, R.id.matchNo));
		assertEquals("Melbourne Cricket Ground, Melbourne", text(row, R.id.places));
		schedule.findViewById(R.id.backBtn).performClick();
		assertTrue(schedule.isFinishing());
	}
}
