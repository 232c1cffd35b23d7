/*
 * Drives LevelScreen's pager of level grids under Robolectric. After each start the main looper is
 * drained so the pager has built its pages; grids are found by their per-level ids, taps go
 * through performItemClick, and ticks are read by asking the grid's adapter for a fresh cell,
 * which shows the tick list's current flags rather than what is drawn.
 */
package com.cysavik.cricketquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.cysavik.databasehandler.DataBaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LevelScreenTest extends QuizTestBase {

	@Before
	public void createDatabase() {
		DataBaseHandler.creatdatabase(app);
	}

	private LevelScreen start() {
		LevelScreen screen = Robolectric.buildActivity(LevelScreen.class).setup().get();
		idle();
		return screen;
	}

	private static void tap(GridView grid, int position) {
		grid.performItemClick(null, position, position);
	}

	private static int tickOf(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.tick).getVisibility();
	}

	@Test
	public void pagerOpensAtLevelOneAndSwipesToLevelTen() {
		LevelScreen screen = start();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(10, pager.getAdapter().getCount());
		GridView grid = (GridView) screen.findViewById(R.id.gridview);
		assertEquals(15, grid.getAdapter().getCount());
		assertEquals(R.drawable.bbmccullum, grid.getAdapter().getItem(0));

		pager.setCurrentItem(9);
		idle();
		GridView level10 = (GridView) screen.findViewById(R.id.gridviewLevel10);
		assertEquals(R.drawable.timmurtagh, level10.getAdapter().getItem(14));
		// Level 10 is locked in a newly copied database, so its lock overlay shows.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.lockedLayout10).getVisibility());
	}

	@Test
	public void gridTicksTheAnsweredPictures() {
		db.UpdateAnswer(app, 3, 1);
		GridView grid = (GridView) start().findViewById(R.id.gridview);
		assertEquals(View.VISIBLE, tickOf(grid, 2));
		assertEquals(View.INVISIBLE, tickOf(grid, 0));
	}

	@Test
	public void rebuiltPageTicksWhatWasAnsweredMeanwhile() {
		LevelScreen screen = start();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
		// Answering after the pages were built, then paging away and back, checks that a rebuilt
		// level 2 grid reads the flags again instead of keeping those from the start.
		db.UpdateAnswer(app, 3, 2);
		pager.setCurrentItem(3, false);
		idle();
		pager.setCurrentItem(0, false);
		idle();
		assertEquals(View.VISIBLE, tickOf((GridView) screen.findViewById(R.id.gridviewLevel2), 2));
	}

	@Test
	public void tapsOpenQuestionsOnlyOnUnlockedLevels() {
		LevelScreen screen = start();
		tap((GridView) screen.findViewById(R.id.gridview), 0);
		Intent question = shadowOf(screen).getNextStartedActivity();
		assertEquals(GameScreen.class.getName(), question.getComponent().getClassName());
		// The id extra is the grid position counted from 0; the stored question id is that
		// position plus 1.
		assertEquals(0, question.getIntExtra("id", -1));
		assertEquals(1, question.getIntExtra("level", -1));

		assertEquals(View.VISIBLE, screen.findViewById(R.id.lockedLayout2).getVisibility());
		tap((GridView) screen.findViewById(R.id.gridviewLevel2), 4);
		// A tap on a locked level's grid starts nothing.
		assertNull(shadowOf(screen).getNextStartedActivity());

		db.updateLevelStatus(app, 2);
		// The screen is started again after unlocking so it reads the new status.
		screen = start();
		assertEquals(View.GONE, screen.findViewById(R.id.lockedLayout2).getVisibility());
		tap((GridView) screen.findViewById(R.id.gridviewLevel2), 4);
		question = shadowOf(screen).getNextStartedActivity();
		assertEquals(4, question.getIntExtra("id", -1));
		assertEquals(2, question.getIntExtra("level", -1));
	}

	@Test
	public void comingBackFromAQuestionReloadsTheTicks() {
		LevelScreen screen = start();
		GridView grid = (GridView) screen.findViewById(R.id.gridview);
		tap(grid, 6);
		assertEquals(View.INVISIBLE, tickOf(grid, 6));
		Intent question = shadowOf(screen).getNextStartedActivity();
		// Grid position 6 is stored question 7, marked answered while the question screen is open;
		// result 1000 must make the grid reload and tick it.
		db.UpdateAnswer(app, 7, 1);
		shadowOf(screen).receiveResult(question, 1000, new Intent());
		idle();
		assertEquals(View.VISIBLE, tickOf(grid, 6));
	}
}
