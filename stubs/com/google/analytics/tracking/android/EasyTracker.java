/*
 * Stand-in for the Google Analytics v3 SDK class of the same name, which no registry serves:
 * only the members that the app calls. The end of an activity goes to the log.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
    private static EasyTracker instance;

    /**
     * The context is ignored, unlike the SDK, which reads the tracker settings through it.
     */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStop(Activity activity) {
        Log.i("GAV3", "activity stop " + activity.getClass().getName());
    }
}
