/*
 * Tests the statistic screen against a real database. saveTwoWorkouts writes rows, openStatistic
 * reaches the screen through the dashboard, and loadedList waits for the background loader before
 * rows are read. The tests cover the empty screen, the list and chart tabs, and delete mode, which
 * ends by restarting the screen.
 */
package com.quasanor.workoutathleticlite;

import static com.quasanor.workoutathleticlite.MainActivityTest.follow;
import static com.quasanor.workoutathleticlite.MainActivityTest.idle;
import static com.quasanor.workoutathleticlite.MainActivityTest.start;
import static com.quasanor.workoutathleticlite.TrainingTest.database;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.activities.MainActivity;
import com.quasanor.workoutathleticlite.activities.StatisticPager;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticTest {

    private static void saveTwoWorkouts() {
        SqLiteCore db = database();
        // The arguments are week, day, date, sets, program and count; the counts 12 and 15 are
        // what the chart draws.
        db.upgradeStatisticTable(1, 1, "01-12-2026 10:00", "2,3,2,2,3+", "6-8", 12);
        db.upgradeStatisticTable(1, 2, "03-12-2026 10:00", "3,4,2,2,4+", "6-8", 15);
        db.Close();
    }

    static StatisticPager openStatistic() {
        MainActivity main = start();
        main.findViewById(R.id.statimage).performClick();
        return follow(main, StatisticPager.class);
    }

    /** Waits for the list's loader, which reads the rows on a background thread. */
    static ListView loadedList(StatisticPager pager, int rows) throws InterruptedException {
        ListView list = pager.findViewById(android.R.id.list);
        // Polls up to 200 times at 10 ms intervals, about 2 s in all, until the adapter holds the
        // expected rows and at least one row view is laid out. It then asserts the count, so a
        // timeout fails clearly.
        for (int i = 0; i < 200 && (list.getCount() != rows || list.getChildCount() == 0); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(rows, list.getCount());
        return list;
    }

    static String rowText(ListView list, int row, int id) {
        // row is an index among the list's child views, so only rows that are laid out can be
        // read.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int checkBoxVisibility(ListView list) {
        return list.getChildAt(0).findViewById(R.id.statcheck).getVisibility();
    }

    @Test
    public void noWorkoutsShowTheEmptyScreen() {
        StatisticPager pager = openStatistic();
        // With no rows the screen shows the sttv text and has no pager at all.
        assertEquals(View.VISIBLE, pager.findViewById(R.id.sttv).getVisibility());
        assertEquals(null, pager.findViewById(R.id.pager));
    }

    @Test
    public void savedWorkoutsShowInTheListAndGraphTabs() throws InterruptedException {
        saveTwoWorkouts();
        StatisticPager pager = openStatistic();
        ActionBar actionBar = pager.getActionBar();
        ViewPager viewPager = pager.findViewById(R.id.pager);
        assertEquals(2, actionBar.getTabCount());
        assertEquals("Graphic", actionBar.getTabAt(1).getText());
        // Both directions, tab to page and page to tab, are checked, since MyTabsAdapter joins
        // them both ways.
        actionBar.selectTab(actionBar.getTabAt(1));
        assertEquals(1, viewPager.getCurrentItem());
        viewPager.setCurrentItem(0);
        assertEquals(0, actionBar.getSelectedNavigationIndex());

        ListView list = loadedList(pager, 2);
        assertEquals("Program 6-8", rowText(list, 0, R.id.prName));
        assertEquals("week 1, day 2", rowText(list, 1, R.id.weekandday1));
        assertEquals("Sets 2,3,2,2,3+", rowText(list, 0, R.id.setsview));
        assertEquals("03-12-2026 10:00", rowText(list, 1, R.id.dateview));
        // The checkboxes stay hidden until delete mode is entered.
        assertEquals(View.GONE, checkBoxVisibility(list));

        View chart = pager.findViewById(R.id.line_chart);
        final List<Float> pointHeights = new ArrayList<Float>();
        // The canvas records each dot's height above the bottom and draws nothing.
        chart.draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                pointHeights.add(chart.getHeight() - y);
            }
        });
        assertEquals(2, pointHeights.size());
        // The larger count, 15, touches the top margin of 10 px.
        assertEquals(chart.getHeight() - 10, pointHeights.get(1), 0.01);
        // Count 12 sits 12/15 of the way up the drawable height; with a height of 220 that is 10 +
        // 0.8 * 200 = 170.
        assertEquals(10 + 12f / 15 * (chart.getHeight() - 20), pointHeights.get(0), 0.01);
    }

    @Test
    public void deleteModeDeletesOnlyTheCheckedWorkouts() throws InterruptedException {
        saveTwoWorkouts();
        StatisticPager pager = openStatistic();
        ListView list = loadedList(pager, 2);
        View delete = pager.findViewById(R.id.deletestat);
        // The first click enters delete mode and shows the checkboxes.
        delete.performClick();
        assertEquals(View.VISIBLE, checkBoxVisibility(list));
        list.getChildAt(0).findViewById(R.id.statcheck).performClick();

        // With a row checked, the next click asks for confirmation, and No keeps both rows.
        delete.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, database().getStatisticCursor().getCount());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes only after the delete has completed, so this polls in the same way
        // as loadedList.
        for (int i = 0; i < 200 && !pager.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(pager.isFinishing());

        // The screen restarts itself, and the reopened list holds only the workout that was not
        // checked.
        StatisticPager reopened = follow(pager, StatisticPager.class);
        ListView rest = loadedList(reopened, 1);
        assertEquals("week 1, day 2", rowText(rest, 0, R.id.weekandday1));
        View deleteAgain = reopened.findViewById(R.id.deletestat);
        deleteAgain.performClick();
        // A second click with nothing checked simply leaves delete mode.
        deleteAgain.performClick();
        assertEquals("nothing checked leaves delete mode", View.GONE, checkBoxVisibility(rest));
    }
}
