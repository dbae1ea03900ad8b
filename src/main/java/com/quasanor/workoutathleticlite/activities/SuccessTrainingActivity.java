/*
 * Closes the screen shown after a completed workout. The bbutton3 layout and the back key call
 * coach.newSuccess before finishing; bbutton1 finishes without it.
 */
package com.quasanor.workoutathleticlite.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.objectivemodel.Coach;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

public class SuccessTrainingActivity extends Activity{
    private long mLastClickTime = 0;
    private RelativeLayout[] reLayouts;

    private SqLiteCore sqLiteCore;
    private Coach coach=Coach.instanse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Log.i("dsd", "dsdsds");
    	reLayouts = new RelativeLayout[3];
    	// init must run before newSuccess, since either handler may fire as soon as the layout is
    	// shown.
    	coach.init(getApplicationContext());
    	setContentView(R.layout.success_activity);
    	sqLiteCore=new SqLiteCore(this);
    	reLayouts[0] = (RelativeLayout) findViewById(R.id.bbutton1);
    	reLayouts[1] = (RelativeLayout) findViewById(R.id.bbutton3);    	
    	reLayouts[1].setOnClickListener(new View.OnClickListener() {
  
			@Override
			public void onClick(View v) {
				// Disabling the view first means a fast double tap can't call newSuccess twice.
				v.setClickable(false);
				coach.newSuccess();
				finish();
			}
		});
        reLayouts[0].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.setClickable(false); 
				Log.i("click", "click");
				finish();
			}
		});
  }
  @Override
protected void onDestroy() {
	  super.onDestroy();
  }
	  /**
	   * Back counts the same as the bbutton3 layout, so the result is recorded either way.
	   */
	  public void onBackPressed() {
		coach.newSuccess();
		finish();
	  }
}
