/*
 * Creates and versions the SQLite database. On first creation it builds the profile, levels,
 * date_table and statistic tables. It then seeds one profile row with level "0", week 0 and day 0,
 * and fills levels with a workout plan for each of twelve level names. createLevels supplies the
 * sets strings for each level, and onCreate lays them out three days to a week from a start week
 * shared by each group of three levels. onUpgrade drops all four tables and reruns onCreate, so an
 * upgrade discards any stored profile and statistics.
 */
package com.quasanor.workoutathleticlite.sqlitecore;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public class SqliteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "STREET_WORKOUT.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which wipes and rebuilds every
     * table.
     */
    private static final int DB_VERSION = 1;

    private static final String CREATE_statistic_table =
            "create table statistic( _id integer primary key autoincrement, week  integer,day integer, sets TEXT, date TEXT )";

    private static final String CREATE_date_table =
            "create table date_table ( _id integer primary key autoincrement, date TEXT, push_ups integer)";

    /**
     * Because start_week has TEXT affinity, SQLite stores the int values that onCreate puts here
     * as text.
     */
    private static final String CREATE_levels_table =
            "create table levels( _id integer primary key autoincrement, level_name TEXT, week  integer,day integer, start_week TEXT, sets TEXT )";

    private static final String CREATE_PROFILE_TABLE =
            "create table profile ( _id integer primary key autoincrement, week integer, day integer, level_name TEXT)";

    /**
     * Filled in onCreate from createLevels and read only there.
     */
    private HashMap<String, String[]> levelsMap;

    public SqliteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

   // called when the database is first created: builds the tables,
   // the initial level 0 profile row and the workout plan of every level
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PROFILE_TABLE);
        db.execSQL(CREATE_levels_table);
        db.execSQL(CREATE_date_table);
        db.execSQL(CREATE_statistic_table);

        ContentValues initialValues = new ContentValues();
        initialValues.put("level_name", "0");
        initialValues.put("week", 0);
        initialValues.put("day", 0);

        db.insert("profile", null, initialValues);

        levelsMap = createLevels();

        // Level names in plan order. Each consecutive group of three shares a start week, which is
        // chosen below.
        String levelArray[] = {"0-2","3-4","5+","3-5","6-7","7+","6-8","9-10","10+","9-11","12-14","14+"};


        int weekCon = 1, week=1;


        for (int i =0; i < levelArray.length; i++){

            // The 0-2 group starts at week 1, the 3-5 group at week 3 and the 6-8 group at week 5.
            // Every other name (9-11, 12-14 and 14+) starts at week 6. weekCon advances as days
            // are laid out, while week stays as the start week stored on every row.
            if (levelArray[i].equals("0-2") || levelArray[i].equals("3-4") || levelArray[i].equals("5+")) {
                weekCon = 1;
                week = 1;
            } else  if (levelArray[i].equals("3-5") || levelArray[i].equals("6-7") || levelArray[i].equals("7+")) {
                weekCon = 3;
                week = 3;
            } else  if (levelArray[i].equals("6-8") || levelArray[i].equals("9-10") || levelArray[i].equals("10+")) {
                weekCon = 5;
                week = 5;
            } else {
                weekCon = 6;
                week = 6;
            }
        // dayC restarts at 1 for each level, so every plan begins on day 1 of its start week.
        int dayC = 1;
        // three training days per week
        for (String s : levelsMap.get(levelArray[i]) ){

            ContentValues levelContentValue = new ContentValues();

            // After day 3 the day wraps to 1 and the week goes up by one. For 0-2, with six sets
            // from week 1, this gives weeks 1,1,1,2,2,2 with days 1,2,3,1,2,3. For 6-8, with three
            // sets from week 5, it gives only week 5, days 1 to 3.
            if (dayC == 4) {
                 weekCon++;
                dayC = 1;
            }
            levelContentValue.put("level_name", levelArray[i]);
            levelContentValue.put("day", dayC);
            levelContentValue.put("week", weekCon);
            levelContentValue.put("sets", s);
            levelContentValue.put("start_week", week);

            Log.i("from oncreate sqllite", dayC+"");
            Log.i("from oncreate sqllite", weekCon+"");
            Log.i("from oncreate sqllite", s);
            Log.i("from oncreate sqllite", levelArray[i]);

            // Inserts one levels row per sets string, in array order. Every name in levelArray has
            // a map entry; a name without one would make the for loop throw on null.
            db.insert("levels", null, levelContentValue);
            levelContentValue.clear();
            dayC++;

            Log.i("hello", "oncreate method");
            }
            }

    }

    /**
     * Dropping the tables before calling onCreate keeps its create statements from colliding with
     * tables that already exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("hello", "hello from onUpgrade");
        db.execSQL("DROP TABLE IF EXISTS profile");
        db.execSQL("DROP TABLE IF EXISTS levels");
        db.execSQL("DROP TABLE IF EXISTS statistic");
        db.execSQL("DROP TABLE IF EXISTS date_table");
        onCreate(db);
    }

    /**
     * Returns a new map from level name to its sets strings, one string per training day. The
     * first six names have six days each (two weeks of three days), and the last six have three
     * days (one week).
     */
    protected HashMap<String, String[]> createLevels(){
        // map of level name to its workout sets
        HashMap<String, String[]> map = new HashMap<>();

        /*
        *   LEVEL 0-2 AND 3-4 WORKOUT
        */
        String[] sets_0_2 =
                { "1-1-1-1-1+", "1-1-1-1-1+", "1-1-1-1-1+",
                  "1-2-2-1-2+", "2-2-2-1-2+", "2-2-2-2-2+" };

        String[] sets_3_4_mew =
                { "1-2-1-1-1+", "1-2-1-2-2+", "1-2-2-1-2+",
                  "1-2-2-1-2+", "2-2-2-1-2+", "2-2-2-2-2+" };

        map.put("3_4", sets_3_4_mew);
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 5+ WORKOUT
        */
        String[] sets_5_more =
                { "1-2-2-1-2+", "1-2-2-1-3+", "2-2-2-1-3+",
                  "1-2-2-2-2+", "3-3-2-2-3+", "2-3-3-3-3+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 3-5 WORKOUT
        */
        String[] sets_3_5 =
                { "2-2-1-2-2+", "2-2-2-2-3+", "2-2-3-2-2+",
                  "2-2-2-2-3+", "2-3-3-2-3+", "3-2-2-3-5+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 6-7 WORKOUT
        */
        String[] sets_6_7 =
                { "2-3-3-2-3+", "3-4-3-3-4+", "3-4-3-4-4+",
                  "3-4-3-3-4+", "4-5-4-4-5+", "4-5-5-6-6+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 7+ WORKOUT
        */
        String[] sets_7_more =
                { "3-3-4-4-3+", "3-4-4-4-4+", "4-5-4-4-5+",
                  "4-5-4-4-6+", "5-6-6-6-7+", "6-6-5-7-7+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 6-8 WORKOUT
        */
        String[] sets_6_8 =
                { "3-4-5-4-4+", "3-3-3-3-4+", "3-3-3-4-5+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 9-10 WORKOUT
        */
        String[] sets_9_10 =
                { "6-7-6-6-7+", "6-6-6-6-8+", "6-7-6-7-8+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 10+ WORKOUT
        */
        String[] sets_10_more =
                { "7-8-7-7-8+", "6-7-6-7-9+", "6-7-6-8-9+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 9-11 WORKOUT
        */
        String[] sets_9_11 =
                { "5-8-5-6-9+", "5-6-5-5-10+", "5-6-6-6-11+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 12-14 WORKOUT
        */
        String[] sets_12_14 =
                { "8-12-6-6-11+", "4-6-6-6-12+", "6-7-6-6-13+" };
        /*
        *   LEVEL END
        */

        /*
        *   LEVEL 14+ WORKOUT
        */
        String[] sets_14_more =
                { "11-7-8-7-12+", "6-8-8-7-13+", "7-8-7-6-14+" };
        /*
        *   LEVEL END
        */

        map.put("0-2", sets_0_2);
        // These keys must match the names in levelArray in onCreate exactly, because onCreate
        // looks up each name here.
        map.put("3-4", sets_3_4_mew);
        map.put("5+", sets_5_more);
        map.put("3-5", sets_3_5);
        map.put("6-7", sets_6_7);
        map.put("7+", sets_7_more);
        map.put("6-8", sets_6_8);
        map.put("9-10", sets_9_10);
        map.put("10+", sets_10_more);
        map.put("9-11", sets_9_11);
        map.put("12-14", sets_12_14);
        map.put("14+", sets_14_more);

        return map;
    }

}
