package com.quasanor.workoutathleticlite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.R;

/**Class for number picker implementing with dialog
 * 
 *
 */
public class PushUpsPickerDialog {
	private int selectPushUpsCount=0;
	private NumberPickerDialogNegativeButtonOnClickListener negativelistener=new NumberPickerDialogNegativeButtonOnClickListener();
	private static AlertDialog dialog;
	/**
	 * One listener per instance. Every getDialog call rebinds it to new views, so an older dialog
	 * from this instance would then write to the newer views.
	 */
	private NumberPickerDialogPositiveButtonOnClickListener positiveListener=new NumberPickerDialogPositiveButtonOnClickListener();
	
	
	/** method for creating dialog with number picker
	 * <br> widgets refreshes after numberpicker dialog dismiss
	 * 
	 * @param activity
	 * @param textView - textView of number of push ups in training screen  or textView of playdrawview of training screen 
	 * widget of push ups screen or textView of play push ups screen
	 * @param transformerTextView - textview of transformer of the same training screen as textView from previous paramer stands for
	 * @return dialog - created and builded dialog 
	 */
	public AlertDialog getDialog (Activity activity, final TextView textView,  TextView transformerTextView, TextView circleTextView){
		// Builds but does not show the dialog. The caller calls show().
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    View numberPickerView = activity.getLayoutInflater().inflate(R.layout.pushupspicker, null);
		NumberPicker numberPicker=(NumberPicker) numberPickerView.findViewById(R.id.numberPicker);
	    // Counts are limited to 1..50, so OK never writes 0 or a value above 50.
	    numberPicker.setMinValue(1);
	    numberPicker.setMaxValue(50);
	    positiveListener.setViews(textView, numberPicker, transformerTextView, circleTextView);
	    builder.setTitle(activity.getString(R.string.nb));
	    builder.setView(numberPickerView);
	    builder.setPositiveButton("ОК", positiveListener);
	    builder.setNegativeButton(activity.getString(R.string.cancel), negativelistener);
		return builder.create();
	}
	
	
}
