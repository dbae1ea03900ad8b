/*
 * Asks the user to confirm deleting the chosen statistic rows and, on yes, deletes them on a
 * background thread behind a progress dialog. setCheckedViews and getDialog must run before the
 * yes button is pressed, since onClick hands the stored map and activity to MyRunnable. When the
 * worker posts message 1, the handler dismisses the progress dialog, which fires the dismiss
 * listener passed to the constructor.
 */
package com.quasanor.workoutathleticlite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.quasanor.workoutathleticlite.R;

import java.util.HashMap;

public class DeleteStatisticDialog implements  DialogInterface.OnClickListener{
	private static AlertDialog dialog;
	private Activity activity;
	private HashMap<String, Boolean> checkViewsMap;
	private Thread thread;
	private DialogInterface.OnDismissListener dismissListener;
	
	public DeleteStatisticDialog(DialogInterface.OnDismissListener dismissListener){
		this.dismissListener=dismissListener;
	}
	
	
	public void setCheckedViews(HashMap<String, Boolean> checkViewsMap){
		this.checkViewsMap=checkViewsMap;
		
	}
	
    /**creates and returns dialog
     * 
     * @param activity
     * @return dialog
     */
	public  AlertDialog getDialog(Activity activity) {
		this.activity=activity;
		Log.i("activity name", activity.getLocalClassName());
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		 builder.setTitle(activity.getApplicationContext().getString(R.string.deleteStatisticTitle));
	     builder.setMessage(activity.getApplicationContext().getString(R.string.deleteStatistic));
	     builder.setNegativeButton(activity.getApplicationContext().getString(R.string.no),new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {  
		        	if(dialog!=null){
		        		dialog.dismiss();
		        		}
		        }

	     });
	     builder.setPositiveButton(activity.getApplicationContext().getString(R.string.yes), this);
	     dialog = builder.create();
		return dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		
		if(dialog!=null){
		
		final ProgressDialog progressDialog=new ProgressDialog(activity);
		progressDialog.setOnDismissListener(dismissListener);
		progressDialog.setTitle(activity.getString(R.string.wait));
		progressDialog.show();
		
		// Created inside the click callback, this Handler binds to that thread's looper, so
		// handleMessage runs there and may touch the progress dialog.
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				
				if(msg.what==1){
				progressDialog.dismiss();
				thread.interrupt();
				thread=null;
					
				}	
			}
		};
		
		MyRunnable myrunnable=new MyRunnable(checkViewsMap, activity, handler);
		thread=new Thread(myrunnable);
		thread.start();
		
		
		// The confirmation dialog closes right after the worker starts, while the progress dialog
		// stays up until message 1 arrives.
		dialog.dismiss();
		}
		
	}

}
