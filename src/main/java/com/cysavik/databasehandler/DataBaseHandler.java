/*
 * Runs every read and write the quiz makes on its SQLite game database, on the database returned
 * by DataBaseHelper.getInstance. Each statement is built by joining int arguments into SQL text.
 * The static methods copy, open and close the database, while the instance methods read or set
 * flags in gametable, levelstatus and scoretable. Queries hand back a Cursor for the caller to
 * walk and close, and updates run at once through execSQL.
 */
package com.cysavik.databasehandler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public class DataBaseHandler {

	/**
	 * Static, so every instance shares this one field; each method overwrites it just before
	 * running it.
	 */
	private static String query = null;

	/**
	 * An IOException is rethrown unchecked, so the caller stops instead of running on a missing or
	 * empty database.
	 */
	public static void creatdatabase(Context cntx)
	{
		try {
			DataBaseHelper.getInstance(cntx).createDataBase();
		} catch (IOException e) {
			throw new IllegalStateException("The game database could not be copied", e);
		}

	}

	public static void openDatabase(Context context)
	{
		DataBaseHelper.getInstance(context).openDataBase();
	}
	public static void closeDatabase(Context context)
	{
		DataBaseHelper.getInstance(context).close();
	}
	/**
	 * For id 3 and levelno 2 the text is "select * from gametable where id = 3 and level =2",
	 * which gives every column of that single question row.
	 */
	public Cursor fetchDataForGameScreen(Context context,int id,int levelno)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "select * from gametable where id = "+id+" and level ="+levelno;
		return db.rawQuery(query, null);
	}

	public void UpdateAnswer(Context context,int id,int levelno)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "update gametable set isanswered = 1 where id ="+id+" and level ="+levelno;
		db.execSQL(query);
	}
	public void UpdateAnswerWrong(Context context,int id,int levelno)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "update gametable set isanswered = 0 where id ="+id+" and level ="+levelno;
		db.execSQL(query);
	}

	public Cursor checkLevelStatus(Context context,int level)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "select status from levelstatus where level ="+level;
		return db.rawQuery(query, null);
	}

	/**
	 * Yields one isanswered value per gametable row of the level, and the level fragments copy
	 * these into their tick lists; a level with no rows gives an empty cursor.
	 */
	public Cursor checkTickForimage(Context context,int level)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getReadableDatabase();
		query = "select isanswered from gametable where level ="+level;
		return db.rawQuery(query, null);
	}

	public Cursor CheckQuestionIsAnswer(Context context,int questionNo ,int level)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getReadableDatabase();
		query = "select isanswered from gametable where id = "+questionNo+" and level = "+level;
		return db.rawQuery(query, null);
	}
	public Cursor fetchingLevelScore(Context context,int level)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getReadableDatabase();
		query = "select score from scoretable where level = "+level;
		return db.rawQuery(query, null);
	}

	/**
	 * Overwrites rather than adds: UpdateScore(ctx, 40, 5) runs "update scoretable set score = 40
	 * where  level = 5", so callers pass the new total.
	 */
	public void UpdateScore(Context context,int updatedscore,int levelno)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "update scoretable set score = "+updatedscore+" where  level = "+levelno;
		db.execSQL(query);
	}


	public void updateLevelStatus(Context context,int levelno)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "update levelstatus set status = 0 where level = "+levelno;
		db.execSQL(query);
	}


	/**
	 * Clears the answered flag on every question of every level in one statement, and leaves
	 * scores and level statuses as they are.
	 */
	public void resetGame(Context context)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "update gametable set isanswered = 0";
		db.execSQL(query);
	}

	public void resetLevelStatus(Context context,int level)
	{
		SQLiteDatabase db = DataBaseHelper.getInstance(context).getWritableDatabase();
		query = "update levelstatus set status = 1 where level = "+level;
		db.execSQL(query);
	}
}
