/*
 * Follows a workout from a new install to the saved result. The path runs through the start tile's
 * dialogs, the program choice, the workout screen with its rests and picker, and the success
 * screen, and covers the weekly progress kept by Coach. Helpers here set the profile directly,
 * press dialog buttons, read texts and move the main looper's clock; the other test classes reuse
 * them.
 */
package com.quasanor.workoutathleticlite;

import static com.quasanor.workoutathleticlite.MainActivityTest.follow;
import static com.quasanor.workoutathleticlite.MainActivityTest.idle;
import static com.quasanor.workoutathleticlite.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.activities.IntermediateActivity;
import com.quasanor.workoutathleticlite.activities.MainActivity;
import com.quasanor.workoutathleticlite.activities.PushUpsActivity;
import com.quasanor.workoutathleticlite.activities.SelectProgrammActivity;
import com.quasanor.workoutathleticlite.activities.SuccessTrainingActivity;
import com.quasanor.workoutathleticlite.objectivemodel.Coach;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Before
    public void hostPlaysSounds() {
        // Gives every sound a 200 ms length with no preparation delay, so the shadow player can
        // prepare and complete the workout's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    static SqLiteCore database() {
        // Each call opens a new SqLiteCore on the application context; the caller closes it with
        // Close.
        return new SqLiteCore(RuntimeEnvironment.getApplication()).open();
    }

    static void chooseProgram(String level, int day) {
        SqLiteCore db = database();
        // Always week 1; only the day and the level vary.
        db.upgradeProfile(1, day, level);
        db.Close();
    }

    static AlertDialog pressStart(MainActivity main) {
        main.findViewById(R.id.turnik).performClick();
        // Returns the dialog shown last; when the click starts an activity instead, callers ignore
        // the result.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work that the button posted to the main looper.
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newInstallGoesFromTheDemoDialogThroughProgramChoiceToTheWorkout() {
        MainActivity main = start();
        AlertDialog demo = pressStart(main);
        // A new install gets the demo dialog, and its negative button opens the store page.
        assertEquals(main.getString(R.string.demoBody), shadowOf(demo).getMessage().toString());
        press(demo, DialogInterface.BUTTON_NEGATIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.example.workoutathletic", store.getDataString());

        // The positive button leads to the intermediate screen, which must finish when it hands
        // over to the program choice.
        press(pressStart(main), DialogInterface.BUTTON_POSITIVE);
        IntermediateActivity intermediate = follow(main, IntermediateActivity.class);
        assertEquals(main.getString(R.string.first_training), text(intermediate, R.id.firsttraining));
        intermediate.findViewById(R.id.button1).performClick();
        assertTrue(intermediate.isFinishing());

        SelectProgrammActivity select = follow(intermediate, SelectProgrammActivity.class);
        select.StartTraining(null);
        assertFalse("Start with nothing chosen does nothing", select.isFinishing());
        assertEquals("31-35", text(select, R.id.programm_31_35));
        // Choosing 6-8 after 4-5 puts 4-5 back on its firstleft background.
        select.findViewById(R.id.programm_4_5).performClick();
        select.findViewById(R.id.programm_6_8).performClick();
        assertEquals(R.drawable.firstleft,
                shadowOf(select.findViewById(R.id.programm_4_5).getBackground()).getCreatedFromResId());
        // Starting saves the chosen program at week 1, day 1.
        select.StartTraining(null);
        assertTrue(select.isFinishing());
        SqLiteCore db = database();
        assertEquals("6-8", db.getMyLevelName());
        assertEquals(1, db.getWeek());
        assertEquals(1, db.getDay());
        db.Close();

        pressStart(main);
        PushUpsActivity workout = follow(main, PushUpsActivity.class);
        assertEquals("Program 6-8, week 1, day 1", text(workout, R.id.weekandday));
        // The set targets for day 1 of 6-8 run from 2 to "3+", and the big counter shows the first
        // set's target.
        assertEquals("2", text(workout, R.id.set0));
        assertEquals("3+", text(workout, R.id.set4));
        assertEquals("2", text(workout, R.id.transformer));
    }

    /**
     * Opens the count picker on the current set, which goes up to 50, and closes it with OK or
     * Cancel.
     */
    private static void pick(PushUpsActivity workout, int value, int button) {
        workout.findViewById(R.id.transformerlayout).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker numberPicker = picker.findViewById(R.id.numberPicker);
        assertEquals(50, numberPicker.getMaxValue());
        numberPicker.setValue(value);
        press(picker, button);
    }

    @Test
    public void workoutRestsBetweenSetsAndSavesTheDay() {
        chooseProgram("6-8", 1);
        // One ten-second unit of rest, so each rest lasts 1 x 10 s + 2 s = 12 s.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("timeoutcount", 1).putInt("currenttime", 3).commit();
        MainActivity main = start();
        pressStart(main);
        PushUpsActivity workout = follow(main, PushUpsActivity.class);
        TextView ok = workout.findViewById(R.id.transformerbutton);

        // Cancel keeps the planned 2; OK then records 5 for the first set.
        pick(workout, 12, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", text(workout, R.id.set0));
        pick(workout, 5, DialogInterface.BUTTON_POSITIVE);
        assertEquals("5", text(workout, R.id.set0));

        ok.performClick();
        assertEquals("STOP", ok.getText().toString());
        idleFor(9);
        assertEquals("rest lasts 1 x 10 s + 2 s", "STOP", ok.getText().toString());
        // After 39 s in all the rest has ended: the button reads OK again, the counter shows the
        // second set's 3, and cur_set stores index 1.
        idleFor(30);
        assertEquals("OK", ok.getText().toString());
        assertEquals("3", text(workout, R.id.transformer));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(workout).getInt("cur_set", -1));

        // Sound is switched off before the next rest.
        workout.findViewById(R.id.soundcheck).performClick();
        assertFalse(workout.soundIsOn());
        ok.performClick();
        idleFor(2);
        // Tapping the counter during a rest adds time, so at 22 s, past the usual 12 s, the rest
        // is still running.
        workout.findViewById(R.id.transformerlayout).performClick();
        idleFor(20);
        assertEquals("extra time keeps the rest going", "STOP", ok.getText().toString());
        ok.performClick();
        assertEquals("STOP moves on at once", "2", text(workout, R.id.transformer));
        // Each OK-then-STOP pair finishes one set and cuts its rest short; together they finish
        // the third and fourth sets.
        for (int set = 2; set < 4; set++) {
            ok.performClick();
            ok.performClick();
        }
        // The last set is given 12, and OK ends the workout.
        pick(workout, 12, DialogInterface.BUTTON_POSITIVE);
        ok.performClick();

        assertTrue(workout.isFinishing());
        follow(workout, SuccessTrainingActivity.class);
        SqLiteCore db = database();
        Cursor row = db.getStatisticCursor();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // 5 + 3 + 2 + 2 + 12 = 24, the stored count.
        assertEquals("5,3,2,2,12", row.getString(row.getColumnIndex("sets")));
        assertEquals(24, row.getInt(row.getColumnIndex("count")));
        assertEquals("6-8", row.getString(row.getColumnIndex("level_name")));
        // The date is two digits, two digits and four digits, then hours and minutes, matching the
        // rows the other tests write.
        assertTrue(row.getString(row.getColumnIndex("date")).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        db.Close();
    }

    @Test
    public void leavingTheWorkoutDuringARestReleasesTheWakeLockAndTheSounds() {
        chooseProgram("6-8", 1);
        // Built without MainActivity, so the workout reads the profile set just above.
        ActivityController<PushUpsActivity> controller = Robolectric.buildActivity(PushUpsActivity.class).setup();
        PushUpsActivity workout = controller.get();
        workout.findViewById(R.id.transformerbutton).performClick();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // The field names must match the activity's private fields, and ticks must hold at least
        // five players.
        MediaPlayer[] ticks = ReflectionHelpers.getField(workout, "mediaPlayers");
        MediaPlayer finish = ReflectionHelpers.getField(workout, "finishMediaPlayer");

        // Leaving through pause, stop and destroy must release the wake lock taken for the rest
        // and end every player.
        controller.pause().stop().destroy();
        assertFalse(wakeLock.isHeld());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ticks[4]).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finish).getState());
    }

    @Test
    public void aFinishedThirdDayOpensTheNextWeekOfTheProgram() {
        chooseProgram("0-3", 3);
        // Coach is a shared instance and needs init with a Context before sucsess is called.
        Coach.instanse.init(RuntimeEnvironment.getApplication());
        // Finishing day 3 of week 1 moves the profile to week 2, day 1.
        Coach.instanse.sucsess();
        SqLiteCore db = database();
        assertEquals(2, db.getWeek());
        assertEquals(1, db.getDay());
        db.Close();
    }

    static void idleFor(int seconds) {
        // Advances the looper's clock, running every post that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static SuccessTrainingActivity success() {
        return Robolectric.buildActivity(SuccessTrainingActivity.class).setup().get();
    }

    @Test
    public void successScreenRecordsTheDayAndEndsTheFreeDaysAfterTheThird() {
        chooseProgram("6-8", 1);
        SuccessTrainingActivity closeOnly = success();
        // bbutton1 closes the screen without recording the day.
        closeOnly.findViewById(R.id.bbutton1).performClick();
        assertTrue(closeOnly.isFinishing());
        assertEquals(1, database().getDay());

        // bbutton3 and Back both record the day and move it on by one.
        success().findViewById(R.id.bbutton3).performClick();
        assertEquals(2, database().getDay());
        success().onBackPressed();
        assertEquals(3, database().getDay());
        SuccessTrainingActivity last = success();
        // Recording the third day sets the level to "0" and the day to 5, after which the start
        // tile shows the demoBody1 dialog instead of demoBody.
        last.findViewById(R.id.bbutton3).performClick();
        assertTrue(last.isFinishing());
        SqLiteCore db = database();
        assertEquals("0", db.getMyLevelName());
        assertEquals(5, db.getDay());
        db.Close();

        MainActivity main = start();
        assertEquals(main.getString(R.string.demoBody1), shadowOf(pressStart(main)).getMessage().toString());
    }
}
