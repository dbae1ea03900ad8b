/*
 * Lets the user pick one of nine program buttons and saves the choice to the profile. onClick
 * highlights the tapped button, restores the previous one and keeps the button's label and view
 * id. StartTraining writes the label only after a pick has been made, then finishes.
 */
package com.quasanor.workoutathleticlite.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

public class SelectProgrammActivity extends Activity implements View.OnClickListener {
	private int id;
    private Button[] buttons;
    private String selectedProgram;
    private SqLiteCore  sqLiteCore;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 0 stands for "nothing selected yet"; StartTraining does nothing while it holds.
		id=0;
		buttons=new Button[9];
		setContentView(R.layout.selectprogramm);
		TextView welText = (TextView) findViewById (R.id.weltext);
		sqLiteCore=new SqLiteCore(this);
		sqLiteCore.open();
		// A day value of 4 switches the welcome text. StartTraining opens the database again.
		if(sqLiteCore.getDay()==4){
			welText.setText(getString(R.string.selectprogramm1));
		}
		sqLiteCore.Close();
		buttons[0] = (Button) findViewById (R.id.programm4);
		buttons[1] = (Button) findViewById (R.id.programm_4_5);
		buttons[2] = (Button) findViewById (R.id.programm_6_8);
		buttons[3] = (Button) findViewById (R.id.programm_9_11);
		buttons[4] = (Button) findViewById (R.id.programm_12_15);
		buttons[5] = (Button) findViewById (R.id.programm_16_20);
		buttons[6] = (Button) findViewById (R.id.programm_21_25);
		buttons[7] = (Button) findViewById (R.id.programm_26_30);
		buttons[8] = (Button) findViewById (R.id.programm_31_35);
		// Every program button goes through the same onClick.
		for (Button button : buttons) {
			button.setOnClickListener(this);
	   }
	
	}
	@Override
	public void onClick(View v) {
		v.setBackgroundResource(R.drawable.selectedprogramm);
		// The button's visible label is the value later saved as the program.
		selectedProgram=((Button) v).getText().toString();
		Log.i("selectede program", selectedProgram);
		if(id!=0){
			// The previous button is restored only when a different one is tapped, so re-tapping
			// keeps its highlight.
			if(id!=v.getId())
			for (View item : buttons) {
				if(item.getId()==id)
					item.setBackgroundResource(R.drawable.firstleft);
			}
		}
		id=v.getId();
	}
	public void StartTraining(View v){
		if(id!=0){
			Log.i("data for upgrade profile", selectedProgram);
			sqLiteCore.open();
			Log.i("data for upgrade profile", selectedProgram);
			// Passes 1, 1 and the selected label to the profile update, so choosing a program
			// restarts from those values.
			sqLiteCore.upgradeProfile( 1, 1 ,selectedProgram );
			sqLiteCore.Close();
		    finish();
		}
	}
	public void onBackPressed() {
		finish();
	}

}
