/*
 * Tests the dashboard screen and holds the helpers the other tests share. start builds
 * MainActivity through its full start-up, and follow and classOf turn the next started intent into
 * a running screen or its class. idle runs queued main-thread work. Every check reads
 * Robolectric's record of started intents, shown dialogs and log lines.
 */
package com.quasanor.workoutathleticlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.quasanor.workoutathleticlite.activities.MainActivity;
import com.quasanor.workoutathleticlite.activities.ReferenceActivity;
import com.quasanor.workoutathleticlite.activities.SettingsActivity;
import com.quasanor.workoutathleticlite.activities.StatisticPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Runs only tasks that are already due; delayed posts need TrainingTest.idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that {@code from} started last, built from its intent and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected, classOf(intent));
        // Built from the same intent so that its extras and data reach the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static Class<?> clickAndGetStarted(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void dashboardTilesStartTheirScreens() {
        MainActivity activity = start();
        // The dashboard is half the screen height and the start tile is half as wide as that; for
        // example, 800 px gives 400 and 200.
        int height = activity.getResources().getDisplayMetrics().heightPixels / 2;
        assertEquals(height, activity.findViewById(R.id.dashboard).getLayoutParams().height);
        assertEquals(height / 2, activity.findViewById(R.id.turnik).getLayoutParams().width);

        assertEquals(SettingsActivity.class, clickAndGetStarted(activity, R.id.settingsimage));
        assertEquals(StatisticPager.class, clickAndGetStarted(activity, R.id.statimage));
        assertEquals(ReferenceActivity.class, clickAndGetStarted(activity, R.id.referenceimage));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        // Opening the screen writes a hit naming the screen under the GAV3 log tag.
        assertTrue(ShadowLog.getLogsForTag("GAV3").toString().contains("Main Activity"));
    }

    @Test
    public void ratingPromptAtTheThirdStartUntilAccepted() {
        start();
        start();
        // The prompt first appears on the third start.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        start();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Declining resets the start counter to 0, so the prompt returns three starts later.
        TrainingTest.press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(prompt.getContext())
                .getInt("number_of_prgogram_start", -1));

        start();
        start();
        MainActivity third = start();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Accepting opens the market link in a view intent and ends the prompts: the four starts
        // after it show no new dialog.
        TrainingTest.press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        for (int i = 0; i < 4; i++) {
            start();
        }
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void referrerMapFromTheLaunchUri() {
        MainActivity activity = start();
        Map<String, String> campaign = activity.getReferrerMapFromUri(
                Uri.parse("app://open?utm_source=news&utm_medium=email&utm_campaign=spring"));
        // utm_source, utm_medium and utm_campaign map to the keys &cs, &cm and &cn.
        assertEquals("news", campaign.get("&cs"));
        assertEquals("email", campaign.get("&cm"));
        assertEquals("spring", campaign.get("&cn"));

        // A web link without utm values counts as a referral from its host.
        Map<String, String> referral = activity.getReferrerMapFromUri(Uri.parse("http://example.com/page"));
        assertEquals("referral", referral.get("&cm"));
        assertEquals("example.com", referral.get("&cs"));

        // No URI gives an empty map, and a URI with no host sets no source.
        assertTrue(activity.getReferrerMapFromUri(null).isEmpty());
        assertFalse(activity.getReferrerMapFromUri(Uri.parse("app:/page?x=1")).containsKey("&cs"));

        // A launch intent that carries utm values sends them along with the screen hit.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("pushups://promo?utm_source=flyer&utm_medium=print"))).setup();
        String hits = ShadowLog.getLogsForTag("GAV3").toString();
        assertTrue(hits, hits.contains("&cs=flyer") && hits.contains("&cm=print"));
    }
}
