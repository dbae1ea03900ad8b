package com.quasanor.workoutathleticlite.dialogs;

import android.content.DialogInterface;

/**handle push ups picker dialog cancel button
 * 
 *
 */
public class NumberPickerDialogNegativeButtonOnClickListener implements DialogInterface.OnClickListener{
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses without touching any TextView, so the shown count stays as it was.
		if(dialog!=null)dialog.dismiss();
		
	}

}
