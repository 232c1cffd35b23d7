/*
 * Keeps one helper per process and copies the asset database before it is opened. Callers must run
 * createDataBase before openDataBase: opening first makes SQLiteOpenHelper create an empty file of
 * the same name, whose tables onCreate never adds, and the exists check would then skip the copy
 * for good.
 */
package com.cysavik.databasehandler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's database. It ships prebuilt in assets and is copied into the app's database folder
 * on the first run only, so the progress stored in it survives a restart.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "cricketquiz.db";

	private static DataBaseHelper instance;

	private Context context;

	private DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	public static synchronized DataBaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the shared helper from holding an activity; contexts
			// passed on later calls are ignored.
			instance = new DataBaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	public void createDataBase() throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		// An existing file is never replaced, so a changed asset never reaches a device that
		// already has a copy.
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			// A part-copied file would pass the exists check above on the next run.
			dbFile.delete();
			throw e;
		}
	}

	public void openDataBase() {
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The tables come with the prebuilt file.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
