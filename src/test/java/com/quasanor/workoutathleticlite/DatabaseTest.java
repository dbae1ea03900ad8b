/*
 * Checks SqLiteCore on a fresh install and on a database first filled through SqliteHelper's
 * tables. The upgrade test writes the old rows directly, then drives the app through MainActivity.
 * It checks that the kept profile, the kept workouts and newly saved workouts all work together
 * through the real screens.
 */
package com.quasanor.workoutathleticlite;

import static com.quasanor.workoutathleticlite.MainActivityTest.follow;
import static com.quasanor.workoutathleticlite.TrainingTest.database;
import static com.quasanor.workoutathleticlite.TrainingTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.quasanor.workoutathleticlite.activities.MainActivity;
import com.quasanor.workoutathleticlite.activities.PushUpsActivity;
import com.quasanor.workoutathleticlite.activities.SelectProgrammActivity;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;
import com.quasanor.workoutathleticlite.sqlitecore.SqliteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void newInstallHoldsTheProfileAndTheNinePrograms() {
        SqLiteCore db = database();
        assertEquals("0", db.getMyLevelName());
        assertEquals(0, db.getWeek());
        assertEquals(0, db.getDay());
        // getLevelDaysLength counts a program's rows: 6 for 0-3, 9 for 31-35, and 0 for a level
        // not in the table.
        assertEquals(6, db.getLevelDaysLength("0-3"));
        assertEquals(9, db.getLevelDaysLength("31-35"));
        assertEquals(0, db.getLevelDaysLength("5+"));
        // upgradeProfile takes week, day and level, and getMyLevelSets then returns the sets of
        // that row; the second call shows the profile is overwritten, not added to.
        db.upgradeProfile(2, 3, "31-35");
        assertEquals("25-29-25-25-28+", db.getMyLevelSets());
        db.upgradeProfile(1, 1, "0-3");
        assertEquals("1-1-1-1-1+", db.getMyLevelSets());
        Cursor plan = db.getMyUserLevelSetsCursor();
        assertEquals("1-1-1-1-1+", plan.getString(plan.getColumnIndex("sets")));
        plan.close();
        assertEquals(0, db.getStatisticCursor().getCount());
        db.Close();
    }

    /**
     * Writes a workout straight into the statistic table with only week, day, sets and date; no
     * level or count is given, as in the old rows.
     */
    private static void saveVersionOneWorkout(SQLiteDatabase db, int day, String sets) {
        ContentValues row = new ContentValues();
        row.put("week", 1);
        row.put("day", day);
        row.put("sets", sets);
        row.put("date", "0" + day + "-12-2025 10:00");
        db.insert("statistic", null, row);
    }

    @Test
    public void versionOneDatabaseIsUpgradedKeepingItsWorkouts() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SqliteHelper versionOne = new SqliteHelper(context);
        SQLiteDatabase old = versionOne.getWritableDatabase();
        saveVersionOneWorkout(old, 1, "3,5,3,3,5+");
        saveVersionOneWorkout(old, 2, "3,5,3,3,12");
        // Moves the old profile to program 3-4, week 2, day 2, which the workout screen must still
        // show after the upgrade.
        old.execSQL("UPDATE profile SET level_name = '3-4', week = 2, day = 2");
        versionOne.close();

        MainActivity main = MainActivityTest.start();
        TrainingTest.pressStart(main);
        PushUpsActivity ownPlan = follow(main, PushUpsActivity.class);
        assertEquals("Program 3-4, week 2, day 2", text(ownPlan, R.id.weekandday));
        assertEquals("1", text(ownPlan, R.id.set3));

        SqLiteCore db = database();
        // Each value is the sum of a workout's sets with the plus sign ignored: 3+5+3+3+5 = 19 and
        // 3+5+3+3+12 = 26.
        assertArrayEquals(new float[]{19, 26}, db.getDateTableFloatArray(), 0);
        assertNotEquals(-1, db.upgradeStatisticTable(1, 3, "05-12-2025 10:00", "3,5,3,3,6+", "9-11", 20));
        // Day 4 of week 2 makes the start tile open the program choice instead of a workout.
        db.upgradeProfile(2, 4, "3-4");
        TrainingTest.pressStart(main);
        SelectProgrammActivity select = follow(main, SelectProgrammActivity.class);
        select.findViewById(R.id.programm_4_5).performClick();
        select.StartTraining(null);
        TrainingTest.pressStart(main);
        PushUpsActivity chosen = follow(main, PushUpsActivity.class);
        assertEquals("Program 4-5, week 1, day 1", text(chosen, R.id.weekandday));
        assertEquals("2", text(chosen, R.id.set3));
        db.Close();
        // Three rows: the two old workouts and the one just added; row 0 is the first old workout.
        ListView list = StatisticTest.loadedList(StatisticTest.openStatistic(), 3);
        assertEquals("Sets 3,5,3,3,5+", StatisticTest.rowText(list, 0, R.id.setsview));

        SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(
                context.getDatabasePath("STREET_WORKOUT.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // After the upgrade the file holds no table named date_table.
        assertEquals(0, upgraded.rawQuery("SELECT name FROM sqlite_master WHERE name = ?",
                new String[]{"date_table"}).getCount());
        upgraded.close();
    }
}
