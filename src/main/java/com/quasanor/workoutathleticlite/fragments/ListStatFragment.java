/*
 * Shows saved workout statistics as a list and lets the user delete entries. A CursorLoader
 * subclass opens the shared SqLiteCore and returns the statistic cursor in the background;
 * onLoadFinished swaps that cursor into the adapter. Calls to deleteModeCheck drive delete mode:
 * they show the checkboxes, open a confirmation dialog for the checked rows, or hide the
 * checkboxes again. When a dialog this fragment listens to is dismissed, the hosting activity is
 * finished and StatisticPager is started afresh.
 */
package com.quasanor.workoutathleticlite.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.activities.StatisticPager;
import com.quasanor.workoutathleticlite.adapter.MySimpleCursorAdapter;
import com.quasanor.workoutathleticlite.dialogs.DeleteStatisticDialog;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

public class ListStatFragment extends ListFragment 
                              implements LoaderManager.LoaderCallbacks<Cursor> ,DialogInterface.OnDismissListener{
	
	@SuppressLint("NewApi")
	private LoaderManager.LoaderCallbacks<Cursor> mCallbacks;
	private MySimpleCursorAdapter mAdapter;
	
	private DeleteStatisticDialog deleteStatisticDialog;
	private Dialog dialog;
	SqLiteCore sqLiteCore;
	private static final String dataColumns[] = {
		"date","week", "day", "sets","_id" 	
	};
	private static final int LOADER_ID = 1;

	/**
	 * False means the checkboxes are hidden; onCreateView resets it, so a rebuilt view always
	 * starts outside delete mode.
	 */
	private Boolean deleteModeFlag;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.statistic,null,false);

		deleteModeFlag = false;
		

		
		sqLiteCore = new SqLiteCore(getActivity().getBaseContext());
		
		deleteStatisticDialog = new DeleteStatisticDialog(this);
		// The cursor starts null; the list stays empty until onLoadFinished swaps in the loader's
		// cursor.
		mAdapter = new MySimpleCursorAdapter(getActivity().getBaseContext(),
				R.layout.simple_list_item,
				null,
				dataColumns,
				new int[]{
						R.id.dateview,
				        R.id.weekview,
				        R.id.dayview,
				        R.id.setsview,
				        R.id.statcheck
				         },
				0
			);
		
		setListAdapter(mAdapter);
		mCallbacks= this;
		LoaderManager lm = getLoaderManager();
		
		// initLoader reuses an existing loader with this id, so onCreateLoader runs only when none
		// exists yet.
		lm.initLoader(LOADER_ID, null, mCallbacks);
		
		
		return rootView;
	}

	/**
	 * This method is a three-way toggle. The first call reveals the checkboxes and enters delete
	 * mode. A later call opens the delete dialog if any row is checked, and otherwise hides the
	 * checkboxes and leaves delete mode. Only the rows the ListView currently holds as children
	 * are shown or hidden here.
	 */
	public void deleteModeCheck(View view) {
		Log.i("deleteModeCheck", "click");
		CheckBox cb;
		ListView listView = getListView();

		//change shows checkboxes
		if (!deleteModeFlag) {
			for (int i = 0; i < listView.getChildCount(); i++) {
				Log.i("first section", "1");
				cb = (CheckBox) (listView.getChildAt(i)
						.findViewById(R.id.statcheck));
				cb.setVisibility(View.VISIBLE);
			}
			deleteModeFlag = true;
			mAdapter.checkStatisticMode();
		}
		// change has check CheckBoxes
		else if (mAdapter.hasCheckedViews()) {
			Log.i("second section", "2");
			// The checked map must be set before getDialog builds the dialog, so that the dialog
			// works on the current selection.
			deleteStatisticDialog.setCheckedViews(mAdapter.getCheckedViewsMap());
			dialog = deleteStatisticDialog.getDialog(getActivity());
			dialog.show();
			
		}
		else {
			for (int i = 0; i < listView.getChildCount(); i++) {
				Log.i("third section", "3");
				cb = (CheckBox) (listView.getChildAt(i)
						.findViewById(R.id.statcheck));
				cb.setVisibility(View.GONE);

			}
			deleteModeFlag = false;
			Log.i("third section",Boolean.toString( mAdapter.checkStatisticMode()));
		}

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		
		// The activity finishes before the new StatisticPager starts, so the back stack does not
		// keep the old list.
		getActivity().finish();
		Intent intent = new Intent (getActivity(),StatisticPager.class);
		startActivity(intent);
		
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The loader shares this fragment's SqLiteCore instead of opening its own.
		return new MyCursorLoader(getActivity().getBaseContext(), sqLiteCore);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		Log.i("onload", "onload");
		// Only LOADER_ID is handled; a cursor from any other id is not given to the adapter.
		switch (loader.getId()) {
		case LOADER_ID:
			mAdapter.swapCursor(cursor);
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		
	}

	/**
	 * Static, so it keeps no reference to the fragment. It has no content URI: loadInBackground is
	 * overridden to query SqLiteCore directly on the loader's worker thread.
	 */
	static class MyCursorLoader extends CursorLoader {
		private SqLiteCore sqLiteCore;
		
		public MyCursorLoader(Context context,SqLiteCore sqLiteCore) {
			super(context);
			this.sqLiteCore = sqLiteCore;
		}

		@Override
		public Cursor loadInBackground() {
			// The database is opened here and left open, because the returned cursor reads from it
			// after this method returns.
			sqLiteCore.open();
			return sqLiteCore.getStatisticCursor();
		}
		
	}
}
