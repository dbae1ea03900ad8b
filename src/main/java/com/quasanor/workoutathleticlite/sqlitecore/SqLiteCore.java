/*
 * Wraps a writable SQLite database for the workout app's profile, levels and statistic tables.
 * open must be called before any other method, because it creates the helper and fetches the
 * database, and Close releases it. The profile is treated as one row: updates target _id 1, and
 * getters read the first row. Level plan rows are looked up by level name, week and day, and are
 * joined against that profile row to find the current sets. Statistic rows are appended, listed,
 * turned into a float series of counts, or deleted.
 */
package com.quasanor.workoutathleticlite.sqlitecore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;

public class SqLiteCore {

    /* Constants for Profile Table */

    private static final String ProfileTableName = "profile";

    // for all columns
    private static final String PROFILE_TABLE_KEY_ROWID = "_id";
    private static final String PROFILE_TABLE_KEY_LEVEL = "level_name";
    /**
     * The levels table has week and day columns of the same names, so these constants also name
     * levels columns in the joins and filters below.
     */
    private static final String PROFILE_TABLE_KEY_WEEK = "week";
    private static final String PROFILE_TABLE_KEY_DAY = "day";
    private static final String PROFILE_TABLE_KEY_RECORD = "record";


    /* Constants for Levels Table */
    private static final String LevelsTableName = "levels";

    // for all columns
    private static final String LEVELS_TABLE_KEY_id = "_id";
    private static final String LEVELS_TABLE_KEY_LEVEL_NAME = "level_name";
    private static final String LEVELS_TABLE_KEY_SETS = "sets";

    private static final String StatisticTableName = "statistic";

    /**
     * Stays null until open runs, and every query and update goes through it.
     */
    private SQLiteDatabase database;

    private NewSqliteHelper newSqliteHelper; // for using db helper methods
    private Context context;

    public SqLiteCore(Context context) {

        this.context = context;
    }

    /**
     * Returns this so that construction and opening can be chained.
     */
    public SqLiteCore open() {
        newSqliteHelper = new NewSqliteHelper(context, 2);
        database = newSqliteHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing goes through the helper, which also closes the database obtained from it. The helper
     * is null unless open was called first.
     */
    public void Close(){
        newSqliteHelper.close();
    }

    /**
     * Appends a new statistic row rather than changing an existing one. It returns the new row id,
     * or -1 when SQLiteDatabase.insert fails.
     */
    public long upgradeStatisticTable(int week, int day, String date, String sets, String level, int count) {

        ContentValues UpdateValues = new ContentValues();

        UpdateValues.put(LEVELS_TABLE_KEY_LEVEL_NAME, level);
        UpdateValues.put(LEVELS_TABLE_KEY_SETS, sets);
        UpdateValues.put("date", date);
        UpdateValues.put("week", week);
        UpdateValues.put("day", day);
        UpdateValues.put("count", count);

        return database.insert(StatisticTableName, null, UpdateValues);
    }

        /**
         * Overwrites the level, week and day of the profile row with _id 1 in one update. It
         * returns the number of rows changed: 1 when that row exists and 0 otherwise.
         */
        public long upgradeProfile(int week, int day, String level) {

            ContentValues UpdateValues = new ContentValues();

            UpdateValues.put(PROFILE_TABLE_KEY_LEVEL, level);
            UpdateValues.put(PROFILE_TABLE_KEY_WEEK, week);
            UpdateValues.put(PROFILE_TABLE_KEY_DAY, day);

            Log.i("update", "fdddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddd");
            return database.update(ProfileTableName, UpdateValues,
                    PROFILE_TABLE_KEY_ROWID + "= 1", null);
        }

        /**
         * Works like upgradeProfile but changes only the week, leaving the level and day as they
         * are.
         */
        public long upgradeWeek(int week){
            ContentValues recordValue = new ContentValues();

            recordValue.put(PROFILE_TABLE_KEY_WEEK, week);

            return database.update(ProfileTableName, recordValue,
                    PROFILE_TABLE_KEY_ROWID + "= 1", null);
        }

    /**
     * Changes only the level name of profile row 1 and returns the number of rows updated.
     */
    public long upgradeLevel(String level){

        ContentValues recordValue = new ContentValues();

        recordValue.put(PROFILE_TABLE_KEY_LEVEL, level);

        return database.update(ProfileTableName, recordValue,
                PROFILE_TABLE_KEY_ROWID + "= 1", null);
    }

    /**
     * Changes only the day of profile row 1 and returns the number of rows updated.
     */
    public long upgradeDay(int day){

        ContentValues recordValue = new ContentValues();

        recordValue.put(PROFILE_TABLE_KEY_DAY, day);

        return database.update(ProfileTableName, recordValue,
                PROFILE_TABLE_KEY_ROWID + "= 1", null);
    }

    /**
     * Returns every statistic row with all columns. The caller owns the cursor and must close it.
     */
    public Cursor getStatisticCursor() {

        return database.query(StatisticTableName, null, null, null, null,
                null,null);
    }

    /**
     * Builds one float per statistic row from its count column, in query order. For example, three
     * rows with counts 10, 12 and 15 give {10, 12, 15}. An empty table gives the single value {0},
     * so the result is never empty.
     */
    public float[] getDateTableFloatArray() {

        Cursor cursor = database.query(StatisticTableName, null, null, null, null,
                null,null);

        float[] array;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            array = new float[cursor.getCount()];

            // array.length equals the row count, so the cursor advances once per row and is never
            // read past the last one.
            for (int i=0; i < array.length; i++){
                array[i] = cursor.getInt(cursor.getColumnIndex("count"));
                cursor.moveToNext();
                Log.i("gfgfgf;sld;", Float.toString(array[i]));
            }
        } else {
            array = new float[1];
            array[0] = 0.0f;
            Log.i("fd2q32321", Float.toString(array[0]));

        }
        cursor.close();

        return array;
    }

    /**
     * Reads the level name from the first profile row. At least one profile row must exist,
     * because the cursor is read without checking the result of moveToFirst.
     */
    public String getMyLevelName(){
        Cursor cursor = database.rawQuery("SELECT *  FROM " + ProfileTableName, new String[]{} );
        cursor.moveToFirst();
        String levelName = cursor.getString(cursor.getColumnIndex(PROFILE_TABLE_KEY_LEVEL));
        cursor.close();

        return levelName;
    }

    /**
     * Reads the week from the first profile row. It has the same precondition of an existing
     * profile row.
     */
    public int getWeek() {

        Cursor cursor = database.rawQuery("SELECT * from " + ProfileTableName, null);
        cursor.moveToFirst();
        int week = cursor.getInt(cursor.getColumnIndex(PROFILE_TABLE_KEY_WEEK));
        cursor.close();

        return week;
    }

    /**
     * Reads the day from the first profile row. It has the same precondition of an existing
     * profile row.
     */
    public int getDay() {

        Cursor cursor = database.rawQuery("SELECT * from " + ProfileTableName, null);
        cursor.moveToFirst();
        int day = cursor.getInt(cursor.getColumnIndex(PROFILE_TABLE_KEY_DAY));
        cursor.close();

        return day;
    }

    /**
     * Reads the same three profile fields into one map with one query. The map is keyed "level" (a
     * String), "week" and "day" (Integers).
     */
    public HashMap<String, Object> getMyProfileMap(){
       Cursor cursor = database.rawQuery("SELECT *  FROM " + ProfileTableName, new String[]{} );
       cursor.moveToFirst();

        HashMap<String, Object> userProfileMap = new HashMap<>();
        userProfileMap.put("level",cursor.getString(cursor.getColumnIndex(PROFILE_TABLE_KEY_LEVEL)));
        userProfileMap.put("week", cursor.getInt(cursor.getColumnIndex(PROFILE_TABLE_KEY_WEEK)));
        userProfileMap.put("day", cursor.getInt(cursor.getColumnIndex(PROFILE_TABLE_KEY_DAY)));
        cursor.close();

        return userProfileMap;
    }

    /**
     * Counts the levels rows whose level_name equals the given name, which is the number of plan
     * days stored for that level. An unknown name gives 0.
     */
    public int getLevelDaysLength(String levelName) {

        Cursor cursor = database.rawQuery("SELECT "+ LEVELS_TABLE_KEY_LEVEL_NAME
                + " FROM " + LevelsTableName + " WHERE "
                + LEVELS_TABLE_KEY_LEVEL_NAME + "=?",
                    new String[]{levelName});
        int daysLength = cursor.getCount();
        cursor.close();

        return daysLength;
    }

    /**
     * The start week is the lowest week of the level's plan rows. An unknown level name gives 0.
     */
    public int getLevelStartweek(String level_name){
        String start = "start_week";

        Cursor cursor = database.rawQuery("SELECT MIN(" + PROFILE_TABLE_KEY_WEEK + ") AS " + start
                + " FROM " + LevelsTableName + " WHERE "
                + LEVELS_TABLE_KEY_LEVEL_NAME + "=?",
                new String[]{level_name});


        cursor.moveToPosition(0);
        int startWeek = cursor.getInt(cursor.getColumnIndex(start));
        cursor.close();

        return startWeek;
    }

    /**
     * Returns the sets string for the profile's current level, week and day. When the profile
     * level is "0", it returns "0" without querying; "0" is the level value of the initial profile
     * row that SqliteHelper seeds.
     */
    public String getMyLevelSets() {
        String levelName = getMyLevelName();
        String week = Integer.toString(getWeek());
        String day = Integer.toString(getDay());
        String sets = "0";

        if (!levelName.equals("0")) {

            // sets of the level, week and day stored in the profile
            Cursor cursor = database.rawQuery(
                    "SELECT "+ LEVELS_TABLE_KEY_SETS +" FROM " + ProfileTableName + " INNER JOIN " + LevelsTableName +
                            " ON (" + ProfileTableName + "." + PROFILE_TABLE_KEY_LEVEL + "=" + LevelsTableName + "." + LEVELS_TABLE_KEY_LEVEL_NAME +
                            " AND " + ProfileTableName + "." + PROFILE_TABLE_KEY_WEEK + " =" +LevelsTableName + "." + PROFILE_TABLE_KEY_WEEK +
                            " AND " + ProfileTableName + "." +PROFILE_TABLE_KEY_DAY + " =" +LevelsTableName + "." + PROFILE_TABLE_KEY_DAY + ") "

                    , new String[]{});

            cursor.moveToPosition(0);

            sets = cursor.getString(cursor.getColumnIndex(LEVELS_TABLE_KEY_SETS));
            cursor.close();
        }
        return sets;
    }

    /**
     * Runs the same join as getMyLevelSets but returns the cursor, already on its first row, with
     * the columns sets, level, day and week. It returns null when the profile level is "0", so the
     * caller must check for null and close the cursor.
     */
    public Cursor getMyUserLevelSetsCursor() {
        String levelName = getMyLevelName();

        Cursor cursor = null;

        if (!levelName.equals("0")) {

            cursor = database.rawQuery("SELECT sets, profile.level_name AS level, profile.day, profile.week FROM " + ProfileTableName + " INNER JOIN " + LevelsTableName +
                    " ON (" + ProfileTableName + "." + PROFILE_TABLE_KEY_LEVEL + "=" + LevelsTableName + "." + LEVELS_TABLE_KEY_LEVEL_NAME +
                    " AND " + ProfileTableName + "." + PROFILE_TABLE_KEY_WEEK + " =" + LevelsTableName + "." + PROFILE_TABLE_KEY_WEEK +
                    " AND " + ProfileTableName + "." + PROFILE_TABLE_KEY_DAY + " =" + LevelsTableName + "." + PROFILE_TABLE_KEY_DAY + ") "
                    , new String[]{});

            cursor.moveToPosition(0);

        }

       return cursor;
    }


    /**
     * Finds the plan row for a level, week and day. The name is bound as a parameter, while the
     * int week and day are written directly into the SQL text. It returns the sets of the first
     * match, so a matching row must exist.
     */
    public String getLevelSets(int week, int day, String level_name) {

        Cursor cursor = database.rawQuery( "SELECT * FROM " + LevelsTableName + " WHERE "
                + LEVELS_TABLE_KEY_LEVEL_NAME + " =? AND " + PROFILE_TABLE_KEY_DAY +"="+ day
                + " AND " + PROFILE_TABLE_KEY_WEEK + " =" + week,
            new String[]{level_name} );

        cursor.moveToFirst();

        return cursor.getString(cursor.getColumnIndex(LEVELS_TABLE_KEY_SETS));
    }

    /**
     * Deletes the statistic row whose _id equals rowId, passing the id as a bound parameter. It
     * logs how many rows were removed, which is 0 when no row has that id.
     */
    public void deleteRowInStatistic(String rowId) {
        Log.i("deleted row id", rowId);
        Log.i("deleted rows count", Integer.toString(database.delete(StatisticTableName, "_id=?", new String[]{rowId})));
    }

    /**
     * A null where clause makes delete remove every statistic row, and the number of removed rows
     * is logged.
     */
    public void deleteAllStatistic(){
        Log.i("hello", "hellofromDeleteAllstatistic");
        Log.i("deleted rows count", Integer.toString(database.delete(StatisticTableName, null, null)));
    }

}
