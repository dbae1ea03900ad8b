package com.quasanor.workoutathleticlite.dialogs;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.NumberPicker;
import android.widget.TextView;

/**handle push ups picker dialog ok button
 * 
 *
 */
public class NumberPickerDialogPositiveButtonOnClickListener implements DialogInterface.OnClickListener{

	private NumberPicker numberPicker;
	private TextView textView;
	private TextView transformerTextView;
	private TextView circleTextView;
	
	/**set all needed objects
	 * 
	 * @param textView - textView of number of push ups in training screen  or textView of playdrawview of training screen 
	 * widget of push ups screen or textView of play push ups screen
	 * @param numberPicker - number picker 
	 * @param transformerTextView - textview of transformer of the same training screen as textView from pervious paramer stands for
	 */
	public void setViews(TextView textView, NumberPicker numberPicker, 
			TextView transformerTextView, TextView circleTextView){
		// Must be called before the dialog's OK is pressed, with all four views non-null, because
		// onClick writes to each one.
		this.circleTextView=circleTextView;
		this.textView=textView;
		this.numberPicker=numberPicker;
		this.transformerTextView=transformerTextView;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(dialog!=null){
			Log.i("number picker value", Integer.toString(numberPicker.getValue()));
		    // The same picker value goes to all three views. Picking 25 sets each to "25".
		    textView.setText(Integer.toString(numberPicker.getValue()));
		    transformerTextView.setText(Integer.toString(numberPicker.getValue()));
		    circleTextView.setText(Integer.toString(numberPicker.getValue()));
		dialog.dismiss();
		}
		
	}

}
