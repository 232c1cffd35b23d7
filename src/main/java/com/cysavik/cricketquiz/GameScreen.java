/*
 * Runs one quiz level. It shows a player picture with four name options, checks the tapped option
 * against the stored answer, records the outcome through the database handler and then moves to
 * the next unanswered question. The question index and level arrive as intent extras;
 * positionOfQuestion is zero-based, while every database query uses index plus one. The current
 * question's answer, options and hints live in fields that GetCursorData refills, and counter
 * holds how many questions of the level are marked answered. Each answer is recorded after a 1.5
 * second delay, and all buttons stay unclickable until the next question loads.
 */
package com.cysavik.cricketquiz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cysavik.databasehandler.DataBaseHandler;
import com.cysavik.refferancewapper.ReferenceWapper;

public class GameScreen extends Activity implements View.OnClickListener {

	private TextView rightWrongText;
	private Typeface typeface;
	private RelativeLayout rightwrongLayout;
	private ImageView playerImagePopUp;
	private LinearLayout PlayerImageLayout;
	private DataBaseHandler dataBaseHandler;
	private RelativeLayout levelUnlockLayout;
	private ImageView playerImage;
	/**
	 * Indexes are fixed: 0 to 3 are the answer options, 4 hints, 5 previous, 6 next, 7 player
	 * number, 8 score and 9 back; findbuttons tags each one with index plus one, so the options
	 * carry tags 1 to 4.
	 */
	private Button[] optionBtns = new Button[10];
	private Handler handler;
	private int imageResId;
	private AdView adView;
	private String imagename;
	private String options;
	private String answerIs;
	private String[] optionArray;
	private int positionOfQuestion;
	private boolean isAnswerRight = false;
	private int counter = 0;
	private int isPlayed;
	private int level;
	private String hints;
	private String[] hintsArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_screen);
		dataBaseHandler = new DataBaseHandler();
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Medium.ttf");
		playerImage = (ImageView) findViewById(R.id.imageview);
		adView = new AdView(this);

		// ID for the question
		Intent i = getIntent();
		// getExtras is read without a check, so the starting intent must carry both the id and
		// level extras.
		positionOfQuestion = i.getExtras().getInt("id");
		level = i.getExtras().getInt("level");

		Log.e("position ", " oncreate " + positionOfQuestion
				+ " and level is " + level);
		handler = new Handler();
		// findbuttons has to run before GetCursorData and getGameScore, since both write into
		// optionBtns; FindLayouts can come later because its views are only touched after a click.
		findbuttons();
		GetCursorData(positionOfQuestion);
		getGameScore(level);
		FindLayouts();
		LoadAds();

	}

	private void FindLayouts() {
		rightwrongLayout = (RelativeLayout) findViewById(R.id.rightwrongLayout);
		playerImagePopUp = (ImageView) findViewById(R.id.playerImagePopup);
		rightWrongText = (TextView) findViewById(R.id.rightanserText);
		PlayerImageLayout = (LinearLayout) findViewById(R.id.playerImagelayout);

	}

	/**
	 * Counts the rows whose first column is 1 and shows the total on the score button, so rows 1,
	 * 0, 1 give "Score-2". The text is set inside the loop, which means that with no rows the
	 * label keeps its earlier text while counter is still reset to 0.
	 */
	private void getGameScore(int level) {
		counter = 0;
		Cursor cursor = dataBaseHandler.checkTickForimage(this, level);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int isClicked = cursor.getInt(0);
			if (isClicked == 1) {
				counter++;
			}
			cursor.moveToNext();

			optionBtns[8].setText("Score-" + counter);
		}
		cursor.close();
	}

	private void findbuttons() {
		optionBtns[0] = (Button) findViewById(R.id.option1);
		optionBtns[1] = (Button) findViewById(R.id.option2);
		optionBtns[2] = (Button) findViewById(R.id.option3);
		optionBtns[3] = (Button) findViewById(R.id.option4);
		optionBtns[4] = (Button) findViewById(R.id.hints);
		optionBtns[5] = (Button) findViewById(R.id.previous);
		optionBtns[6] = (Button) findViewById(R.id.next);
		optionBtns[7] = (Button) findViewById(R.id.playerCounter);
		optionBtns[8] = (Button) findViewById(R.id.scoreCounter);
		optionBtns[9] = (Button) findViewById(R.id.back);

		for (int i = 0; i < optionBtns.length; i++) {
			optionBtns[i].setOnClickListener(this);
			// These tags are what genratingHints compares against the option numbers stored in the
			// hints column.
			optionBtns[i].setTag(i + 1);
		}
		optionBtns[0].setTypeface(typeface);
		optionBtns[1].setTypeface(typeface);
		optionBtns[2].setTypeface(typeface);
		optionBtns[3].setTypeface(typeface);
		optionBtns[7].setTypeface(typeface);
		optionBtns[8].setTypeface(typeface);
		optionBtns[9].setTypeface(typeface);
		levelUnlockLayout = (RelativeLayout) findViewById(R.id.unlocklevel);

	}

	/**
	 * Loads question position plus one of the current level. If several rows match, the last row's
	 * values win. Column 5 holds the options joined by colons, for example "A:B:C:D", and the
	 * split must give at least four parts. The image name is resolved to a drawable id by name,
	 * and getIdentifier returns 0 when no drawable matches.
	 */
	private void GetCursorData(int position) {
		Cursor cursor = dataBaseHandler.fetchDataForGameScreen(this,
				position + 1, level);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			imagename = cursor.getString(2);
			options = cursor.getString(5);
			answerIs = cursor.getString(4);
			hints = cursor.getString(6);

			cursor.moveToNext();
		}
		cursor.close();

		optionArray = options.split(":");

		imageResId = getResources().getIdentifier(imagename, "drawable",
				getPackageName());
		playerImage.setBackgroundResource(imageResId);

		optionBtns[0].setText(optionArray[0]);
		optionBtns[1].setText(optionArray[1]);
		optionBtns[2].setText(optionArray[2]);
		optionBtns[3].setText(optionArray[3]);
		optionBtns[7].setText("Player-" + (position + 1));
		// Re-enables the buttons that checkAnswer disabled and clears any green or red backgrounds
		// left by the previous question.
		makeButtonsClickable();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.option1:
			// checkAnswer must run first, because it sets isAnswerRight, which this branch reads
			// to choose the colour and the update.
			checkAnswer(optionBtns[0]);

			if (isAnswerRight == true) {
				UpdateAnswerRight();
				optionBtns[0].setBackgroundResource(R.drawable.green);
			} else {
				UpdateAnswerWrong();
				optionBtns[0].setBackgroundResource(R.drawable.red);
			}
			break;

		case R.id.option2:
			checkAnswer(optionBtns[1]);

			if (isAnswerRight == true) {
				UpdateAnswerRight();
				optionBtns[1].setBackgroundResource(R.drawable.green);
			} else {
				UpdateAnswerWrong();
				optionBtns[1].setBackgroundResource(R.drawable.red);
			}
			break;

		case R.id.option3:
			checkAnswer(optionBtns[2]);

			if (isAnswerRight == true) {
				UpdateAnswerRight();
				optionBtns[2].setBackgroundResource(R.drawable.green);
			} else {
				UpdateAnswerWrong();
				optionBtns[2].setBackgroundResource(R.drawable.red);
			}
			break;

		case R.id.option4:
			checkAnswer(optionBtns[3]);
			if (isAnswerRight == true) {
				UpdateAnswerRight();
				optionBtns[3].setBackgroundResource(R.drawable.green);
			} else {
				UpdateAnswerWrong();
				optionBtns[3].setBackgroundResource(R.drawable.red);
			}
			break;
		case R.id.hints:
			genratingHints();
			break;

		case R.id.previous:
			Log.e("previous", "q position " + positionOfQuestion);
			// With all 15 answered there is no open question to go back to, and the search below
			// would never end.
			if (counter == 15) {
				break;
			}
			// From 0, setting 15 makes the decrement in questionPlayedPrevious land on 14, the
			// last question.
			if (positionOfQuestion == 0) {
				positionOfQuestion = 15;
			}
			questionPlayedPrevious(positionOfQuestion);
			break;
		case R.id.next:
			// From 14, setting -1 makes the increment in questionPlayedNext land on 0, the first
			// question.
			if (positionOfQuestion == 14) {
				positionOfQuestion = -1;
			}
			questionPlayedNext(positionOfQuestion);
			break;
		case R.id.back: {
			Intent in = new Intent();
			// Result code 1000 is the same one onBackPressed returns, so both ways out look alike
			// to the calling screen.
			setResult(1000, in);
			finish();
		}
			break;

		default:
			break;
		}

	}

	/**
	 * The hints column holds two comma-separated option numbers from 1 to 4, matched against the
	 * button tags. For example, "2,4" turns option2 and option4 red. Both parts must parse as
	 * integers.
	 */
	private void genratingHints() {
		hintsArray = hints.split(",");
		int num1 = Integer.parseInt(hintsArray[0]);
		int num2 = Integer.parseInt(hintsArray[1]);
		int btnTag0 = (Integer) optionBtns[0].getTag();
		int btnTag1 = (Integer) optionBtns[1].getTag();
		int btnTag2 = (Integer) optionBtns[2].getTag();
		int btnTag3 = (Integer) optionBtns[3].getTag();

		if (num1 == btnTag0 || num2 == btnTag0) {
			optionBtns[0].setBackgroundResource(R.drawable.red);
		}
		if (num1 == btnTag1 || num2 == btnTag1) {
			optionBtns[1].setBackgroundResource(R.drawable.red);
		}
		if (num1 == btnTag2 || num2 == btnTag2) {
			optionBtns[2].setBackgroundResource(R.drawable.red);
		}
		if (num1 == btnTag3 || num2 == btnTag3) {

			optionBtns[3].setBackgroundResource(R.drawable.red);
		}

	}

	private void UpdateAnswerRight() {

		// The runnable records the answer, refreshes counter and then advances. getGameScore runs
		// before questionPlayedNext so that the 15-answer check already counts this answer.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				dataBaseHandler.UpdateAnswer(GameScreen.this,
						positionOfQuestion + 1, level);
				getGameScore(level);
				rightwrongLayout.setVisibility(View.GONE);

				questionPlayedNext(positionOfQuestion);
			}
		};
		handler.postDelayed(r, 1500);
	}

	private void UpdateAnswerWrong() {

		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Same sequence as UpdateAnswerRight, except that the answer is recorded through
				// UpdateAnswerWrong.
				dataBaseHandler.UpdateAnswerWrong(GameScreen.this,
						positionOfQuestion + 1, level);
				getGameScore(level);
				rightwrongLayout.setVisibility(View.GONE);

				questionPlayedNext(positionOfQuestion);
			}
		};
		handler.postDelayed(r, 1500);

	}

	/**
	 * The tapped button's text is trimmed and compared without case, so " Sachin " matches
	 * "sachin". Both branches show the popup and lock all buttons; GetCursorData unlocks them when
	 * the next question loads.
	 */
	private void checkAnswer(Button btn) {
		String optiontext = btn.getText().toString();
		optiontext = optiontext.trim();
		if (optiontext.equalsIgnoreCase(answerIs)) {
			isAnswerRight = true;
			rightwrongLayout.setVisibility(View.VISIBLE);
			playerImagePopUp.setBackgroundResource(imageResId);
			PlayerImageLayout.setBackgroundResource(R.drawable.right_popup);
			rightWrongText.setText(optiontext + " is Right Answer");
			rightWrongText.setTypeface(typeface);

			makeButtonsUnClickable();

		} else {
			isAnswerRight = false;
			rightwrongLayout.setVisibility(View.VISIBLE);
			PlayerImageLayout.setBackgroundResource(R.drawable.wrong_popup);
			playerImagePopUp.setBackgroundResource(imageResId);
			rightWrongText.setText(optiontext + " is Wrong Answer");
			rightWrongText.setTypeface(typeface);

			makeButtonsUnClickable();

		}

	}

	private void makeButtonsClickable() {
		for (int i = 0; i < optionBtns.length; i++) {
			optionBtns[i].setClickable(true);
		}
		optionBtns[0].setBackgroundResource(R.drawable.button2);
		optionBtns[1].setBackgroundResource(R.drawable.button2);
		optionBtns[2].setBackgroundResource(R.drawable.button2);
		optionBtns[3].setBackgroundResource(R.drawable.button2);

	}

	private void makeButtonsUnClickable() {
		for (int i = 0; i < optionBtns.length; i++) {
			optionBtns[i].setClickable(false);
		}

	}

	/**
	 * Keeps the first column of the last matching row in isPlayed. If no row matches, isPlayed
	 * keeps its value from the previous call.
	 */
	private void checkedNextQuestionIsPlayed(int position) {
		// Check whether the question has already been answered
		Cursor cursor = dataBaseHandler.CheckQuestionIsAnswer(this,
				position + 1, level);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			isPlayed = cursor.getInt(0);
			cursor.moveToNext();
		}
		cursor.close();

	}

	/**
	 * Advances positionOfQuestion; the parameter is not read. Once counter reaches 15 it unlocks
	 * level plus one and shows the unlock panel, whose OK button opens LevelScreen. Otherwise it
	 * recurses until it finds an unanswered question, wrapping from 15 to -1 so that the next
	 * index checked is 0.
	 */
	private void questionPlayedNext(int position) {
		positionOfQuestion++;
		if (counter == 15) {
			dataBaseHandler.updateLevelStatus(GameScreen.this, level + 1);
			levelUnlockLayout.setVisibility(View.VISIBLE);

			Button levelLockBtn = (Button) findViewById(R.id.ok);
			levelLockBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					levelUnlockLayout.setVisibility(View.GONE);
					Intent in = new Intent(GameScreen.this, LevelScreen.class);
					startActivity(in);
					finish();

				}
			});

		} else {
			checkedNextQuestionIsPlayed(positionOfQuestion);
			if (isPlayed == 1 && positionOfQuestion == 15
					|| positionOfQuestion == 15) {
				positionOfQuestion = -1;
				questionPlayedNext(positionOfQuestion);
			} else if (isPlayed == 0) {
				// GetCursorData then replaces this label with the one-based "Player-" + (position
				// + 1).
				optionBtns[7].setText("Player-" + positionOfQuestion);
				GetCursorData(positionOfQuestion);
			} else {

				questionPlayedNext(positionOfQuestion);
			}
		}

	}

	/**
	 * Mirror of questionPlayedNext, stepping backwards and skipping answered questions by
	 * recursion. isPlayed is read before the wrap test, so at -1 the query uses question 0.
	 */
	private void questionPlayedPrevious(int position) {
		// Going below 0 wraps to 15, so the recursive call continues from 14.
		positionOfQuestion--;
		checkedNextQuestionIsPlayed(positionOfQuestion);
		if (isPlayed == 1 && positionOfQuestion == -1 || positionOfQuestion == -1) {
			positionOfQuestion = 15;
			questionPlayedPrevious(positionOfQuestion);
		} else if (isPlayed == 0) {
			optionBtns[7].setText("Player-" + positionOfQuestion);
			GetCursorData(positionOfQuestion);
		} else {

			questionPlayedPrevious(positionOfQuestion);
		}

	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent();
		setResult(1000, in);
		finish();

	}

	/**
	 * Builds a fresh AdView, replacing the one made in onCreate, and hands it with the layout to
	 * the reference wrapper's ad helper for a banner-size ad.
	 */
	private void LoadAds() {
		adView = new AdView(this);
		RelativeLayout adslayout = (RelativeLayout) findViewById(R.id.adLayoutGamescreen);
		ReferenceWapper.getReferenceProvider(this).getmyAdd()
				.androidGmsAdsLoadRelative(adView, adslayout, AdSize.BANNER);

	}

}
