/*
 * Exercises HomeScreen under Robolectric. There is no setup step here: starting the home screen is
 * what copies the game database, and tests that touch the database after start() depend on that.
 * Intents the screen fires are read back in order from Robolectric's queue of started activities,
 * and dialogs from its latest-dialog record.
 */
package com.cysavik.cricketquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cysavik.databasehandler.DataBaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class HomeScreenTest extends QuizTestBase {

	private HomeScreen start() {
		return Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	private static void click(HomeScreen home, int id) {
		home.findViewById(id).performClick();
	}

	@Test
	public void startShowsTitleAndMenuButHidesExitPopup() {
		HomeScreen home = start();
		assertEquals("Cricket Quiz", ((TextView) home.findViewById(R.id.titleTextview)).getText().toString());
		for (int id : new int[] { R.id.play, R.id.schedual, R.id.fb, R.id.review, R.id.share, R.id.setting, R.id.helpBtn }) {
			TextView button = (TextView) home.findViewById(id);
			assertTrue(button.isShown());
			assertTrue(button.getText().length() > 0);
		}
		assertFalse(home.findViewById(R.id.exitPopup).isShown());
	}

	@Test
	public void startFailsWhileTheDatabaseCannotBeCopied() throws Exception {
		File folder = app.getDatabasePath("cricketquiz.db").getParentFile();
		// A plain file where the database folder belongs makes the copy fail to open its output,
		// so starting must throw; once the file is gone the next start copies normally and level 1
		// reads as unlocked.
		folder.delete();
		assertTrue(folder.createNewFile());
		try {
			start();
			fail("the failed copy was not reported");
		} catch (RuntimeException expected) {
		}
		folder.delete();
		start();
		assertEquals(0, levelStatus(1));
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		HomeScreen home = start();
		click(home, R.id.play);
		// getNextStartedActivity removes the intent it returns, so each click is checked against
		// its own intent.
		assertEquals(LevelScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		click(home, R.id.schedual);
		assertEquals(MatchSchedual.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		click(home, R.id.helpBtn);
		assertEquals(HelpScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void facebookShareAndReviewStartTheirIntents() {
		HomeScreen home = start();
		click(home, R.id.fb);
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("https://www.facebook.com/pages/"));

		click(home, R.id.share);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent arrives wrapped in a chooser, so it is unpacked from the chooser's
		// extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Cricket Quiz"));

		click(home, R.id.review);
		Intent review = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertTrue(review.getDataString().endsWith("details?id=com.cysavik.cricketquiz"));
	}

	@Test
	public void resetAsksAndOnlyYesClearsAnswersAndLocksLevels() {
		HomeScreen home = start();
		db.UpdateAnswer(app, 3, 1);
		// Sets one answered flag and unlocks level 2, so the dialog's effect on both can be seen.
		db.updateLevelStatus(app, 2);

		click(home, R.id.setting);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets work posted by the button click run before the database is read.
		idle();
		assertEquals(1, isAnswered(3, 1));
		assertEquals(0, levelStatus(2));

		click(home, R.id.setting);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, isAnswered(3, 1));
		for (int level = 2; level <= 10; level++) {
			assertEquals(1, levelStatus(level));
		}
		// Yes leaves level 1 unlocked while locking the other nine.
		assertEquals(0, levelStatus(1));
	}

	@Test
	public void backTogglesExitPopupAndItsButtonsHideOrClose() {
		HomeScreen home = start();
		View popup = home.findViewById(R.id.exitPopup);
		home.onBackPressed();
		assertEquals(View.VISIBLE, popup.getVisibility());
		home.onBackPressed();
		// A second back hides the popup as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, popup.getVisibility());
		home.onBackPressed();
		click(home, R.id.exitBtnNo);
		assertEquals(View.INVISIBLE, popup.getVisibility());
		// No only hides the popup; the activity keeps running.
		assertFalse(home.isFinishing());
		home.onBackPressed();
		click(home, R.id.exitBtnYes);
		assertTrue(home.isFinishing());
	}

	@Test
	public void progressSurvivesARestart() throws Exception {
		start();
		db.UpdateAnswer(app, 5, 1);
		// Closing and dropping the shared helper acts like a new process; the second copy call
		// must find the existing file and keep it, so the stored answer is still there.
		dropDatabaseHelper();
		DataBaseHandler.creatdatabase(app);
		start();
		assertEquals(1, isAnswered(5, 1));
	}
}
