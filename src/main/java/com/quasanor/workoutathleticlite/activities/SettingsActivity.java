/*
 * Inflates the preference screen from R.xml.preference and keeps no state of its own; each
 * inflated Preference, such as the number picker entry, saves its value when edited.
 */
package com.quasanor.workoutathleticlite.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.quasanor.workoutathleticlite.R;

/**
 * Edits the default shared preferences that the workout reads: "timeoutcount" and "currenttime".
 */
public class SettingsActivity extends PreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
	}
}
