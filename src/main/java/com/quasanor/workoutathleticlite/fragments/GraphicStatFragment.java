/*
 * Builds the statistics chart view: it opens the database, reads a float array from it, hands that
 * array to a LineChartView and closes the database again, all while the view is created.
 */
package com.quasanor.workoutathleticlite.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;
import com.quasanor.workoutathleticlite.views.LineChartView;

public class GraphicStatFragment extends Fragment {

	SqLiteCore sqLiteCore;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.test_stast, null, false);
		
		
		sqLiteCore = new SqLiteCore(getActivity().getBaseContext());
		LineChartView lcv = (LineChartView)view.findViewById(R.id.line_chart);
		// The database is open only for this one read, and the read happens on the main thread, so
		// the chart shows data as it stood when this view was built.
		sqLiteCore.open();
		lcv.setChartData(sqLiteCore.getDateTableFloatArray());
		sqLiteCore.Close();
		
		
		return view;
	}
	
}
