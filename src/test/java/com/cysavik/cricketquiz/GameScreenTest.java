/*
 * Runs GameScreen under Robolectric against the copied game database. Each test marks questions
 * answered through DataBaseHandler, starts the screen with a grid position and level as extras,
 * then compares buttons, counters and backgrounds with the stored row. Positions count from 0
 * while stored question ids count from 1. The pause before the next question is passed by
 * advancing the main looper's clock.
 */
package com.cysavik.cricketquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cysavik.databasehandler.DataBaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class GameScreenTest extends QuizTestBase {

	private GameScreen game;

	@Before
	public void createDatabase() {
		DataBaseHandler.creatdatabase(app);
	}

	private void start(int position, int level) {
		Intent intent = new Intent(app, GameScreen.class).putExtra("id", position).putExtra("level", level);
		game = Robolectric.buildActivity(GameScreen.class, intent).setup().get();
	}

	/** The stored answer and options of question position + 1 of the level. */
	private String[] row(int position, int level) {
		Cursor cursor = db.fetchDataForGameScreen(app, position + 1, level);
		cursor.moveToFirst();
		// Column 4 is the answer, 5 the four options joined by colons and 6 the two hinted option
		// numbers joined by a comma, as the tests split them.
		String[] row = { cursor.getString(4), cursor.getString(5), cursor.getString(6) };
		cursor.close();
		return row;
	}

	private Button option(int number) {
		int[] ids = { R.id.option1, R.id.option2, R.id.option3, R.id.option4 };
		return (Button) game.findViewById(ids[number - 1]);
	}

	private int optionNumber(String name) {
		for (int number = 1; number <= 4; number++) {
			if (option(number).getText().toString().equals(name)) {
				return number;
			}
		}
		// A stored answer that matches no button text fails here instead of clicking the wrong
		// button.
		throw new AssertionError(name + " is not an option");
	}

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		game.findViewById(id).performClick();
	}

	private static void waitForNextQuestion() {
		// Runs every task due within 1.5 seconds, so the screen's delay before the next question
		// must not exceed that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}

	@Test
	public void questionShowsPictureOptionsAndCounters() {
		// One answered question in level 3 makes the score 1, and position 4 is shown as Player-5.
		db.UpdateAnswer(app, 9, 3);
		start(4, 3);
		String[] options = row(4, 3)[1].split(":");
		for (int number = 1; number <= 4; number++) {
			assertEquals(options[number - 1], option(number).getText().toString());
			assertEquals(R.drawable.button2, backgroundOf(option(number)));
		}
		assertEquals(R.drawable.jamestredwell, backgroundOf(game.findViewById(R.id.imageview)));
		assertEquals("Player-5", text(R.id.playerCounter));
		assertEquals("Score-1", text(R.id.scoreCounter));
	}

	@Test
	public void rightOptionTurnsGreenIsStoredAndMovesToTheNextOpenQuestion() {
		db.UpdateAnswer(app, 2, 1);
		start(0, 1);
		String answer = row(0, 1)[0];
		Button right = option(optionNumber(answer));
		right.performClick();
		assertEquals(R.drawable.green, backgroundOf(right));
		assertEquals(View.VISIBLE, game.findViewById(R.id.rightwrongLayout).getVisibility());
		assertEquals(answer + " is Right Answer", text(R.id.rightanserText));
		assertEquals(R.drawable.right_popup, backgroundOf(game.findViewById(R.id.playerImagelayout)));

		// Question 1 is now stored answered and question 2 already was, so the score is 2 and the
		// screen skips to question 3, Player-3, whose first option comes from row position 2.
		waitForNextQuestion();
		assertEquals(1, isAnswered(1, 1));
		assertEquals("Score-2", text(R.id.scoreCounter));
		assertEquals(View.GONE, game.findViewById(R.id.rightwrongLayout).getVisibility());
		assertEquals("Player-3", text(R.id.playerCounter));
		assertEquals(row(2, 1)[1].split(":")[0], option(1).getText().toString());
	}

	@Test
	public void wrongOptionTurnsRedIsStoredAsNotAnsweredAndMovesOn() {
		db.UpdateAnswer(app, 1, 1);
		start(0, 1);
		String answer = row(0, 1)[0];
		// Picks the next button round, never the right one: a right option 4 gives 4 % 4 + 1 = 1,
		// a right option 2 gives 3.
		Button wrong = option(optionNumber(answer) % 4 + 1);
		wrong.performClick();
		assertEquals(R.drawable.red, backgroundOf(wrong));
		assertEquals(wrong.getText() + " is Wrong Answer", text(R.id.rightanserText));
		assertEquals(R.drawable.wrong_popup, backgroundOf(game.findViewById(R.id.playerImagelayout)));

		waitForNextQuestion();
		// Question 1 was answered before the start, so reading 0 shows a wrong pick clears the
		// flag, dropping the score from 1 to 0.
		assertEquals(0, isAnswered(1, 1));
		assertEquals("Score-0", text(R.id.scoreCounter));
		assertEquals("Player-2", text(R.id.playerCounter));
	}

	@Test
	public void hintsTurnTheTwoWrongOptionsRed() {
		start(6, 2);
		String[] row = row(6, 2);
		String[] hints = row[2].split(",");
		int right = optionNumber(row[0]);
		for (int number = 1; number <= 4; number++) {
			boolean hinted = hints[0].equals("" + number) || hints[1].equals("" + number);
			// The stored hints must never name the right option, so turning hinted buttons red
			// never marks the answer.
			assertTrue(!hinted || number != right);
		}
		click(R.id.hints);
		for (int number = 1; number <= 4; number++) {
			boolean hinted = hints[0].equals("" + number) || hints[1].equals("" + number);
			assertEquals(hinted ? R.drawable.red : R.drawable.button2, backgroundOf(option(number)));
		}
	}

	@Test
	public void nextAndPreviousSkipAnsweredQuestionsAndWrapRound() {
		db.UpdateAnswer(app, 2, 1);
		start(0, 1);
		click(R.id.next);
		assertEquals("Player-3", text(R.id.playerCounter));
		click(R.id.previous);
		assertEquals("Player-1", text(R.id.playerCounter));
		click(R.id.previous);
		// From question 1, previous wraps to 15, and next from 15 wraps back to 1.
		assertEquals("Player-15", text(R.id.playerCounter));
		click(R.id.next);
		assertEquals("Player-1", text(R.id.playerCounter));
		assertEquals(row(0, 1)[1].split(":")[0], option(1).getText().toString());

		for (int id = 1; id <= 15; id++) {
			db.UpdateAnswer(app, id, 1);
		}
		start(3, 1);
		click(R.id.previous);
		// With all fifteen answered there is no open question to move to, so the screen stays on
		// question 4.
		assertEquals("Player-4", text(R.id.playerCounter));
	}

	@Test
	public void fifteenthRightAnswerUnlocksTheNextLevel() {
		for (int id = 1; id <= 14; id++) {
			db.UpdateAnswer(app, id, 4);
		}
		start(14, 4);
		option(optionNumber(row(14, 4)[0])).performClick();
		waitForNextQuestion();
		// Status 0 marks an unlocked level and 1 a locked one: finishing level 4 opens level 5
		// only.
		assertEquals(0, levelStatus(5));
		assertEquals(1, levelStatus(6));
		assertEquals(View.VISIBLE, game.findViewById(R.id.unlocklevel).getVisibility());
		click(R.id.ok);
		assertEquals(LevelScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void backButtonAndSystemBackReturnResult1000() {
		start(0, 1);
		click(R.id.back);
		// LevelScreenTest feeds this same code back to LevelScreen to make it reload its ticks.
		assertEquals(1000, shadowOf(game).getResultCode());
		assertTrue(game.isFinishing());
		start(0, 1);
		game.onBackPressed();
		assertEquals(1000, shadowOf(game).getResultCode());
		assertTrue(game.isFinishing());
	}
}
