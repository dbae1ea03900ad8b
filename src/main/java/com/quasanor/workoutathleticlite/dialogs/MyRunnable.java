/*
 * Deletes, off the main thread, each statistic row whose _id key maps to true, then sends an empty
 * message with what 1 so the handler can close the progress dialog.
 */
package com.quasanor.workoutathleticlite.dialogs;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

import java.util.HashMap;
import java.util.Iterator;

public class MyRunnable implements Runnable {
	
     private HashMap<String, Boolean> checkViewsMap;
     private SqLiteCore sqLiteCore;
     private Context context;
     private Handler handler;
	public MyRunnable(HashMap<String, Boolean> checkViewsMap, Context context, Handler handler){
		this.context=context;
		this.checkViewsMap=checkViewsMap;
		this.handler=handler;
		sqLiteCore=new SqLiteCore(context);
	}
	
	@Override
	public void run() {
		sqLiteCore.open();
		Log.i("map size", Integer.toString(checkViewsMap.size()));
		Iterator<String> keys=checkViewsMap.keySet().iterator();
		while(keys.hasNext()){
			String key=keys.next();
			Log.i("iterator value", key);
			// Keys mapped to false are rows that were unchecked but left in the map, and they are
			// skipped.
			if(checkViewsMap.get(key)){
				sqLiteCore.deleteRowInStatistic(key);
			}	
		}
		sqLiteCore.Close();
		handler.sendEmptyMessage(1);
		
	}

}
