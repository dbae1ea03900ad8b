/*
 * Shows the first-training layout and hands the user on to the program choice; the activity itself
 * is the click listener for button1.
 */
package com.quasanor.workoutathleticlite.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasanor.workoutathleticlite.R;

/**
 * Explains the first training. Its button opens the program choice and closes this screen.
 */
public class IntermediateActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intermediate);
		findViewById(R.id.button1).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, SelectProgrammActivity.class);
		startActivity(intent);
		// Finished so that Back from the program choice skips this screen; the test checks
		// isFinishing right after the click.
		finish();
	}
}
