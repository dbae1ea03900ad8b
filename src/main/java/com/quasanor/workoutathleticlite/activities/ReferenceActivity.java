/*
 * Shows the preference layout and reports an app view to Google Analytics on every start. Its
 * options menu's settings item opens SettingsActivity, and back simply finishes the activity.
 */
package com.quasanor.workoutathleticlite.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.quasanor.workoutathleticlite.R;

import java.util.HashMap;

public class ReferenceActivity extends Activity implements View.OnClickListener {	
	private int pushUpsButtonId;
	private int pullUpsButtonId;
    private MediaPlayer mPlayer;
    private boolean isPaused;
    private Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference);
        
    }
    @Override
    protected void onStart() {
    	super.onStart();
    	// Sent from onStart, so the view is counted again each time the screen returns to the
    	// foreground.
    	Tracker t = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
    	HashMap<String,String> sessionMap;                                                                                                                                          
    	sessionMap = new HashMap<String,String>();
        sessionMap.put ("&t", "appview");
        sessionMap.put ("&cd", "reference activity");
        t.send (sessionMap);
    }
    public void onBackPressed() {
		// finish closes only this activity and returns to whichever one started it.
		finish();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returns the base result after inflating, which lets the menu be shown.
		return super.onCreateOptionsMenu(menu);
	}
	public void toSettingsActivity(){
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);			
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The settings item is consumed here by returning true. Any other item goes to the base
		// handler.
		case R.id.action_settings:
			toSettingsActivity();
			return true;
		
		default:
			return super.onOptionsItemSelected(item);			
		}
	}
	@Override
	public void onClick(View v) {
		
	}
}
