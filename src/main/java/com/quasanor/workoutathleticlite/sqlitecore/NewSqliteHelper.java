/*
 * Creates and upgrades the workout database. It has a profile table, a levels table of planned
 * sets per level, week and day, and a statistic table of results. onCreate builds all three
 * tables, inserts one profile row of zeros and writes every level plan. onUpgrade drops
 * date_table, adds count and level_name to statistic, writes the level plans and fills in each
 * statistic row's count by summing its comma-separated sets. The version passed to the constructor
 * decides which of the two runs.
 */
package com.quasanor.workoutathleticlite.sqlitecore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public class NewSqliteHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "STREET_WORKOUT.db";

	private float[] array;

	private static final int DB_VERSION = 1;

	/**
	 * Filled by createProgramms and used only while it runs.
	 */
	private HashMap<String, String[]> levelsMap;

	private static final String CREATE_PROFILE_TABLE = "create table profile ( _id integer primary key autoincrement, week integer, day integer, level_name TEXT)";

	private static final String CREATE_levels_table = "create table levels( _id integer primary key autoincrement, level_name TEXT, week  integer,day integer,  sets TEXT )";

	/**
	 * The count and level_name columns here are the same ones onUpgrade adds to statistic tables
	 * that lack them.
	 */
	private static final String CREATE_statistic_table = "create table statistic( _id integer primary key autoincrement, week  integer,day integer, level_name TEXT, sets TEXT, date TEXT, count integer )";


	/**
	 * SQLiteOpenHelper compares this version with the one stored in the file: a new file runs
	 * onCreate, and a higher version runs onUpgrade.
	 */
	public NewSqliteHelper(Context context, int version) {
		super(context, DB_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("sqlitehelper", "onCreate");
		// create base tables
		db.execSQL(CREATE_PROFILE_TABLE);
		db.execSQL(CREATE_levels_table);
		db.execSQL(CREATE_statistic_table);
		// create profile
		ContentValues initialValues = new ContentValues();
		// The profile row starts with level "0", week 0 and day 0.
		initialValues.put("level_name", "0");
		initialValues.put("week", 0);
		initialValues.put("day", 0);
		db.insert(
				"profile", null, initialValues);
		createProgramms(db);
	}

	/**
	 * Writes the plans of the nine programs. A new install and the upgrade of a version 1
	 * database both call it; the upgrade keeps version 1's plan rows beside them.
	 */
	private void createProgramms(SQLiteDatabase db) {
		// create levels map
		levelsMap = createNewLevels();
		// create programms
		String[] previousLevels = { "0-3", "4-5", "6-8", "9-11",
				"12-15", "16-20", "21-25", "26-30", "31-35" };
		// Every entry for a key becomes one row. Days run 1 to 3 and then roll into the next week,
		// so six entries give weeks 1 and 2, and nine entries give weeks 1 to 3.
		for (int levelIndex = 0; levelIndex < previousLevels.length; levelIndex++) {
			int day = 1;
			int week = 1;
			for (String daySets : levelsMap.get(previousLevels[levelIndex])) {
				ContentValues levelContentValue = new ContentValues();
				// The rollover happens before the insert: the fourth entry is stored as week 2,
				// day 1.
				if (day == 4) {
					day = 1;
					week++;
				}
				levelContentValue.put("level_name",
						previousLevels[levelIndex]);
				levelContentValue
						.put("day", day);
				levelContentValue.put("week", week);
				levelContentValue.put("sets", daySets);
				db.insert(
						"levels", null,
						levelContentValue);
				levelContentValue.clear();
				day++;
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("sqlitehelper", "onUpgrade");
		// The columns must exist before the loop below writes count.
		db.execSQL("DROP TABLE IF EXISTS date_table");
		// Existing rows hold 2 in count until the loop below overwrites them.
		db.execSQL("ALTER TABLE statistic ADD COLUMN count INTEGER DEFAULT 2");
		db.execSQL("ALTER TABLE statistic ADD COLUMN level_name TEXT");
		createProgramms(db);
		Cursor cursor =db.rawQuery("SELECT * from statistic", null);
		if(cursor.getCount()>0){
			// The cursor is moved to the first row on the first pass and to the next row after
			// each update.
			for(int i = 0;i<cursor.getCount();i++){
				if(i==0)cursor.moveToFirst();
				// Sets here are comma-separated with at least five parts. The fifth drops its "+":
				// "3,5,3,3,5+" becomes 3+5+3+3+5 = 19 and "3,5,3,3,12" 26.
				String[] setsArr = cursor.getString(cursor.getColumnIndex("sets")).split(",");
				setsArr[4]=	setsArr[4].replace("+", "");
					int pushUps=0;
					for (String setsIndex:setsArr) {
						pushUps+=Integer.parseInt(setsIndex);
						Log.i("push ups count for push ups update ", Integer.toString(pushUps));
					}
					ContentValues values = new ContentValues();
					values.put("count", pushUps);
					// Each update targets the cursor row's own _id, so exactly that row gets the
					// sum.
					int updatIndex = db.update("statistic", values, "_id="+cursor.getInt(cursor.getColumnIndex("_id")), null);
					Log.i("update", Integer.toString(updatIndex));
					Log.i("count", Integer.toString(i));
					cursor.moveToNext();
			}
		
		}
		cursor.close();
		
		

	}

	/**
	 * Returns nine keys. The first five keys have six day entries each, and the last four have
	 * nine. Each entry is five numbers joined by "-", with "+" after the last.
	 */
	protected HashMap<String, String[]> createNewLevels() {
		HashMap<String, String[]> hashMap = new HashMap<String, String[]>();

		String[] sets_0_3 = { "1-1-1-1-1+", "1-1-1-1-1+", "1-2-1-1-1+",
				"1-2-2-1-2+", "2-2-2-1-2+", "2-2-2-2-2+" };

		String[] sets_4_5 = { "1-1-2-2-2+", "1-2-1-2-2+", "1-2-2-1-2+",
				"1-2-2-1-2+", "2-2-2-1-2+", "2-2-2-2-2+" };

		String[] sets_6_8 = { "2-3-2-2-3+", "2-3-2-2-4+", "3-4-2-2-4+",
				"3-4-3-3-4+", "3-4-3-3-5+", "3-4-3-3-6+" };

		String[] sets_9_11 = { "3-5-3-3-5+", "4-6-4-4-6+", "5-7-5-5-6+",
				"5-8-5-5-8+", "6-9-6-6-8+", "6-9-6-6-10+" };

		String[] sets_12_15 = { "6-8-6-6-8+", "6-9-6-6-9+", "7-10-6-6-9+",
				"7-10-7-7-10+", "8-11-8-8-10+", "9-11-9-9-11+" };

		String[] sets_16_20 = { "8-11-8-8-10+", "9-12-9-9-11+",
				"9-13-9-9-12+", "10-14-10-10-13+", "11-15-10-10-13+",
				"11-15-11-11-13+", "12-16-11-11-15+", "12-16-12-12-16+",
				"13-17-13-13-16+" };
		String[] sets_21_25 = { "12-16-12-12-16+", "13-16-12-12-16+",
				"13-17-13-13-16+", "14-19-13-13-18+", "14-19-14-14-19+",
				"15-20-14-14-20+", "16-20-16-16-20+", "16-21-16-16-20+",
				"17-22-16-16-21+" };
		String[] sets_26_30 = { "16-18-15-15-17+", "16-20-16-16-19+",
				"17-21-16-16-20+", "17-22-17-17-22+", "18-23-18-18-22+",
				"19-25-18-18-24+", "19-26-18-18-25+", "19-27-19-19-26+",
				"20-28-20-20-28+" };

		String[] sets_31_35 = { "20-25-19-19-23+", "22-25-21-21-25+",
				"23-26-23-23-25+", "24-27-24-24-26+", "25-28-24-24-27+",
				"25-29-25-25-28+", "26-29-25-25-29+", "26-30-26-26-30+",
				"26-32-26-26-32+" };

		hashMap.put("0-3", sets_0_3);

		hashMap.put("4-5", sets_4_5);

		hashMap.put("6-8", sets_6_8);

		hashMap.put("9-11", sets_9_11);

		hashMap.put("12-15", sets_12_15);

		hashMap.put("16-20", sets_16_20);

		hashMap.put("21-25", sets_21_25);

		hashMap.put("26-30", sets_26_30);

		hashMap.put("31-35", sets_31_35);

		return hashMap;
	}
}
