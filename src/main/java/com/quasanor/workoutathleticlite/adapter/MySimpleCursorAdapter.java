/*
 * Shows workout statistic rows from a cursor in a list and, in delete mode, a checkbox on each row
 * for choosing rows to remove. getView fills recycled rows through a ViewHolder, using the cursor
 * row at each position. Each checkbox carries its position as its tag and the row's _id as its
 * text. Its listener records the choice in two places: an array indexed by position and a map
 * keyed by _id that callers read back.
 */
package com.quasanor.workoutathleticlite.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.R;

import java.util.HashMap;

public class MySimpleCursorAdapter extends SimpleCursorAdapter{
	private String programm;
	private String week;
	private String day;
	private String sets;
	private Cursor cursor;
	/**
	 * Check state per list position, sized to the cursor's row count in swapCursor and read in
	 * getView to restore a recycled checkbox.
	 */
	private boolean[] checkedviews;
	private Context context;
	private boolean hasCheckedView=false;
	/**
	 * Check state keyed by the _id text of each checkbox; unchecked rows stay in the map with
	 * false rather than being removed.
	 */
	private HashMap<String, Boolean> checkedViewsMap = new HashMap<String, Boolean>();
	private boolean deleteStatisticMode;
	private LayoutInflater lInflater;
	
	
	public MySimpleCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
		this.cursor=c;
		this.context=context;
		deleteStatisticMode=false;
		this.programm=context.getString(R.string.Programm);
		this.week=context.getString(R.string.week);
		this.day=context.getString(R.string.day);
		this.sets=context.getString(R.string.sets);
		lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * 
	 *@return 
	 *the result of changing variable deletestatisticmode in opposite value
	 */
   public boolean checkStatisticMode(){
	  // Flips the mode and returns the new value, so the first call returns true; checkboxes
	  // change only when getView next runs.
	  deleteStatisticMode=!deleteStatisticMode;
	   return deleteStatisticMode;
   }
   /**
    * 
    * @return
    * HashMap containing checkbox context and check isChecked value for checkbox
    * <br>key value is from _id column
    * <br>key is a checkbox text
    */
   public HashMap<String, Boolean> getCheckedViewsMap(){
	   return checkedViewsMap;
   }

   @Override
   public Cursor swapCursor(Cursor c) {
	   this.cursor=c;
	   // A new cursor gets a fresh all-false array, dropping earlier choices held in it, while the
	   // map is left as it was.
	   if(cursor!=null)
		this.checkedviews=new boolean[cursor.getCount()];
	return super.swapCursor(c);
   }
   
   public boolean[] getCheckedViewsArray(){
	   return checkedviews;
   }
   @Override
	public void changeCursor(Cursor cursor) {
	super.changeCursor(cursor);
	this.cursor=cursor;
	}
  
   
   public boolean hasCheckedViews(){
	   // containsValue is needed because unchecking stores false instead of removing the key.
	   return checkedViewsMap.containsValue(true);
   }
	@Override
	public View getView(int position,View convertView, ViewGroup parent) {
		View view;
		Log.i("getview", Integer.toString(position));
		ViewHolder viewHolder;
		// check for reused View
        if (convertView == null) {
        	Log.i("deletestat", "fdf");
        	viewHolder=new ViewHolder();
           view = lInflater.inflate(R.layout.simple_list_item, null);
           viewHolder.weekAndDay=(TextView)view.findViewById(R.id.weekandday1);
   		   viewHolder.dateView=(TextView)view.findViewById(R.id.dateview);
   		   viewHolder.setsView=(TextView) view.findViewById(R.id.setsview);
   		   viewHolder.checkBox=(CheckBox) view.findViewById(R.id.statcheck);
   		   viewHolder.programNameView=(TextView) view.findViewById(R.id.prName);
   		
   		   viewHolder.checkBox.setTag(position);
   		   if(cursor!=null){
   		   cursor.moveToPosition(position);
   		    viewHolder.checkBox.setText(Integer.toString(cursor.getInt(cursor.getColumnIndex("_id"))));
   		   }
   		 viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
					// Tag and text come from the latest getView for this recycled view, so the
					// write goes to the row it now shows.
					if(isChecked){
						hasCheckedView=true;
						checkedviews[(Integer) cb.getTag()]=true;
						checkedViewsMap.put((String) cb.getText(), true);
						Log.i("view is checked", Boolean.toString(checkedViewsMap.get((String) cb.getText())));
						
					}else{
						checkedviews[(Integer) cb.getTag()]=false;
						checkedViewsMap.put((String) cb.getText(), false);
						Log.i("view is checked", Boolean.toString(checkedViewsMap.get((String) cb.getText())));
					}
					
				}
			});
           view.setTag(viewHolder);
        }else{
        	view=convertView;
            Log.i("deletestat", "dsdsdsd");
        	viewHolder= (ViewHolder) convertView.getTag();
        }
        // Checkboxes are visible only in delete mode; GONE also frees their space in the row.
        if(deleteStatisticMode){
            Log.i("deletestat", Boolean.toString(deleteStatisticMode));
          viewHolder.checkBox.setVisibility(View.VISIBLE);
        }else if(!deleteStatisticMode){
            Log.i("deletestat", Boolean.toString(deleteStatisticMode));
            viewHolder.checkBox.setVisibility(View.GONE);
        }
   	   if(cursor!=null){
   		   cursor.moveToPosition(position);
		   Log.i("from adapter", Integer.toString(cursor.getInt(cursor.getColumnIndex("week"))));
   		    // With the week and day labels from resources, week 2 and day 3 give "<week> 2, <day>
   		    // 3".
   		    String weekandday=week +" "+ Integer.toString(cursor.getInt(cursor.getColumnIndex("week")))+", "+day+" "+ 
   				    	   Integer.toString(cursor.getInt(cursor.getColumnIndex("day")));
   		// Tag and text must be refreshed before setChecked below, because that call can fire the
   		// listener, which uses them to pick the array slot and the map key.
   		viewHolder.checkBox.setTag(position);
   		viewHolder.programNameView.setText(programm+" "+cursor.getString(cursor.getColumnIndex("level_name")));	    
   		viewHolder.checkBox.setText(Integer.toString(cursor.getInt(cursor.getColumnIndex("_id"))));
	    viewHolder.weekAndDay.setText(weekandday);
	    viewHolder.setsView.setText(sets+" "+cursor.getString(cursor.getColumnIndex("sets")));
		viewHolder.dateView.setText(cursor.getString(cursor.getColumnIndex("date")));
		
		// Restores the stored state on a recycled checkbox; when this changes the box, the
		// listener writes the same value back, so the stored state stays as it was.
		if(checkedviews[position]) viewHolder.checkBox.setChecked(true);else viewHolder.checkBox.setChecked(false);
   	   }
	    
	    return view;
	}
	
	static class ViewHolder {
		   protected  TextView dateView;
		   protected TextView weekAndDay;
		   protected TextView setsView;

		   protected CheckBox checkBox;
		   protected TextView programNameView;

		  }
	
}
