/*
 * Stand-in for the Google Analytics v3 SDK class of the same name, which no registry serves:
 * only the members that the app calls. A sent hit goes to the log; nothing leaves the device.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.i("GAV3", trackingId + " hit " + params);
    }
}
