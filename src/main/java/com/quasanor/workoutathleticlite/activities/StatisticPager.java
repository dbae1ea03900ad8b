/*
 * Shows workout statistics as a list tab and a graphic tab in a ViewPager when the statistics
 * table has rows. Otherwise it shows an empty-state layout. The database is opened once to count
 * rows and closed at the end of onCreate.
 */
package com.quasanor.workoutathleticlite.activities;

import android.app.ActionBar;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quasanor.workoutathleticlite.R;
import com.quasanor.workoutathleticlite.adapter.MyTabsAdapter;
import com.quasanor.workoutathleticlite.fragments.GraphicStatFragment;
import com.quasanor.workoutathleticlite.fragments.ListStatFragment;
import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

public class StatisticPager extends FragmentActivity {
	private MyTabsAdapter mAdapter;
    private ListStatFragment lFragment;
    private GraphicStatFragment gFragment;
    private ViewPager vPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vPager = new ViewPager(this);
        // A pager created in code has no id until one is given here.
        vPager.setId(R.id.pager);
        SqLiteCore sqLiteCore=new SqLiteCore(getApplicationContext());
        sqLiteCore.open();
      Cursor statisticCursor = sqLiteCore.getStatisticCursor();
      int statisticCount = statisticCursor.getCount();
      // The cursor is used only for its row count and closed right away.
      statisticCursor.close();
      if (statisticCount>0) {
    	  setContentView(vPager);
    	  // Tabs live in the action bar, so the pager content and both tabs are set up only in the
    	  // non-empty branch.
    	  final ActionBar actionBar = getActionBar();
          actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
           lFragment = new ListStatFragment();
           gFragment = new GraphicStatFragment();
          mAdapter = new MyTabsAdapter(this, vPager);
          mAdapter.addTab(actionBar.newTab().setText(getString(R.string.list)), lFragment,
                         null);
          mAdapter.addTab(actionBar.newTab().setText(getString(R.string.graphic)), gFragment,
                          null);
	  }else{
		  setContentView(R.layout.empty_stat);
		  TextView emptyStatisticTextView = (TextView)findViewById(R.id.sttv); 
		  emptyStatisticTextView.setText("Нет записей");
	  }
      
      sqLiteCore.Close();
    } 
    /**
     * Forwards to the list fragment, which exists only when onCreate found records.
     */
    public void deleteModeCheck(View v){
    	lFragment.deleteModeCheck(null);
    }
}
