/*
 * Runs a countdown tied to PushUpsActivity. On each tick it reports the time left to the activity
 * and shows whole seconds in a circle. It plays tick sounds as the end nears, and below 2200 ms it
 * runs the end handling once: it plays the finish sound, shows the image, cancels the timer and
 * starts training.
 */
package com.quasanor.workoutathleticlite.objectivemodel;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.activities.PushUpsActivity;

public class MyWorkoutTimer extends CountDownTimer{
	
	private PushUpsActivity activity;
	private ImageView iv;
	private TextView circleTextView;
	private Long millis;
	
	
	
	public MyWorkoutTimer(long millisInFuture, long countDownInterval,PushUpsActivity activity,ImageView iv,TextView circleTextView) {
		super(millisInFuture, countDownInterval);
		Log.i("<2000", Long.toString(millisInFuture));
		this.activity = activity;
		this.iv = iv;
		this.circleTextView = circleTextView;
		// These flags are set when the timer is constructed, before start() is called.
		activity.setTimerMode(true);
		activity.setWorkoutTimerIsCreating(true);
		
		
	}

	@Override
	public void onFinish() {
		
	}

	@Override
	public void onTick(long millisUntilFinished) {
		Log.i("<2000", Long.toString (millisUntilFinished));
		activity.setUntilFinishedTime(millisUntilFinished);
		// Integer division after taking off one second: 5600 ms shows 4 and 2100 ms shows 1.
		circleTextView.setText(Long.toString((millisUntilFinished-1000)/1000));
		// With sound on, a tick between 2000 and 2200 ms still takes this first branch, so the end
		// handling waits for a tick below 2000. With sound off, any tick below 2200 ends the
		// countdown.
		if ((millisUntilFinished < 7000)&&(millisUntilFinished>2000) && activity.soundIsOn()) {
			activity.playOnTick();
		}
		else if (millisUntilFinished < 2200) {
			if (activity.soundIsOn()) {
				activity.playOnFinish();
			}
			iv.setVisibility(View.VISIBLE);
			circleTextView.setBackgroundResource(R.drawable.circle);
			// onFinish does nothing, so the timer is cancelled here: the end handling runs once.
			cancel();
			activity.startTraining(null);
			
		}
	}
}
