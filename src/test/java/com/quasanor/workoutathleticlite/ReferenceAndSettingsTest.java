/*
 * Checks the reference screen and the rest-length setting end to end. The value picked in the
 * settings dialog is stored under timeoutcount and then decides how long the next rest in a
 * workout lasts.
 */
package com.quasanor.workoutathleticlite;

import static com.quasanor.workoutathleticlite.MainActivityTest.classOf;
import static com.quasanor.workoutathleticlite.MainActivityTest.follow;
import static com.quasanor.workoutathleticlite.MainActivityTest.start;
import static com.quasanor.workoutathleticlite.TrainingTest.chooseProgram;
import static com.quasanor.workoutathleticlite.TrainingTest.idleFor;
import static com.quasanor.workoutathleticlite.TrainingTest.press;
import static com.quasanor.workoutathleticlite.TrainingTest.pressStart;
import static com.quasanor.workoutathleticlite.TrainingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.activities.MainActivity;
import com.quasanor.workoutathleticlite.activities.PushUpsActivity;
import com.quasanor.workoutathleticlite.activities.ReferenceActivity;
import com.quasanor.workoutathleticlite.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ReferenceAndSettingsTest {

    @Test
    public void referenceShowsItsTextsAndItsMenuOpensSettings() {
        MainActivity main = start();
        main.findViewById(R.id.referenceimage).performClick();
        ReferenceActivity reference = follow(main, ReferenceActivity.class);
        // Both texts come straight from string resources.
        assertEquals(reference.getString(R.string.title1), text(reference, R.id.title1));
        assertEquals(reference.getString(R.string.body2), text(reference, R.id.body2));
        assertTrue(shadowOf(reference).clickMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class, classOf(shadowOf(reference).getNextStartedActivity()));
    }

    /**
     * The rest entry is the first row of the settings list; the returned picker belongs to the
     * dialog this click just opened.
     */
    private static NumberPicker openRestDialog(SettingsActivity settings) {
        ListView list = settings.getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        return ShadowDialog.getLatestDialog().findViewById(R.id.number_picker);
    }

    @Test
    public void restSettingIsStoredAndTimesTheNextRest() {
        MainActivity main = start();
        main.findViewById(R.id.settingsimage).performClick();
        SettingsActivity settings = follow(main, SettingsActivity.class);
        NumberPicker picker = openRestDialog(settings);
        // On a fresh install the entry opens at 9 with a minimum of 1.
        assertEquals(9, picker.getValue());
        assertEquals(1, picker.getMinValue());
        picker.setValue(2);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // A second change, to 20, is cancelled, so the stored value stays 2.
        openRestDialog(settings).setValue(20);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(settings).getInt("timeoutcount", -1));

        // Every sound reports a 200 ms length with no preparation delay, so the shadow player can
        // prepare and finish the workout's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        chooseProgram("0-3", 1);
        pressStart(main);
        PushUpsActivity workout = follow(main, PushUpsActivity.class);
        TextView ok = workout.findViewById(R.id.transformerbutton);
        // OK ends the first set and starts the rest.
        ok.performClick();
        // The rest is 2 x 10 s + 2 s = 22 s: still running at 19 s and over by 23 s.
        idleFor(19);
        assertEquals("STOP", ok.getText().toString());
        idleFor(4);
        assertEquals("a rest of 2 x 10 s + 2 s is over", "OK", ok.getText().toString());
    }
}
