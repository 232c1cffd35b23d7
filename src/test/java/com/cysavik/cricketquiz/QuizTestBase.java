/*
 * Holds what the screen tests share: the test application, a DataBaseHandler for setting and
 * reading progress directly, and helpers the tests use to wait on the main looper and compare
 * backgrounds and flags.
 */
package com.cysavik.cricketquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.cysavik.databasehandler.DataBaseHandler;
import com.cysavik.databasehandler.DataBaseHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Each test gets a new application and data folder, while DataBaseHelper's shared instance
 * would live on: it is closed and dropped after every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestBase {

	protected final Application app = RuntimeEnvironment.getApplication();
	protected final DataBaseHandler db = new DataBaseHandler();

	@After
	public void dropDatabaseHelper() throws Exception {
		// The field is private with no reset method, so it is reached by reflection; this name
		// must match DataBaseHelper's field.
		Field instance = DataBaseHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		DataBaseHelper helper = (DataBaseHelper) instance.get(null);
		if (helper != null) {
			helper.close();
		}
		// Clearing it makes the next getInstance build a helper on the next test's application.
		instance.set(null, null);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	protected int isAnswered(int id, int level) {
		return firstInt(db.CheckQuestionIsAnswer(app, id, level));
	}

	protected int levelStatus(int level) {
		return firstInt(db.checkLevelStatus(app, level));
	}

	private static int firstInt(Cursor cursor) {
		// Reads column 0 of the first row and closes the cursor; an empty result makes the read
		// fail.
		cursor.moveToFirst();
		int value = cursor.getInt(0);
		cursor.close();
		return value;
	}
}
