/*
 * Holds the fragments in the order their tabs were added, so a page index and a tab position
 * always name the same entry. The constructor installs the adapter as the pager's adapter and page
 * listener. Callers then add one tab per page through addTab, and the two selection listeners keep
 * the tab bar and the pager in step.
 */
package com.quasanor.workoutathleticlite.adapter;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * Pages of a ViewPager joined to the tabs of the activity's action bar: choosing a tab shows its
 * page, and turning the page selects its tab.
 */
public class MyTabsAdapter extends FragmentPagerAdapter
		implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
	private ActionBar actionBar;
	private ViewPager viewPager;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public MyTabsAdapter(FragmentActivity activity, ViewPager pager) {
		super(activity.getSupportFragmentManager());
		actionBar = activity.getActionBar();
		viewPager = pager;
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	public void addTab(ActionBar.Tab tab, Fragment fragment, Bundle args) {
		fragment.setArguments(args);
		fragments.add(fragment);
		// The pager learns the new count before the tab is added, because adding a tab can select
		// it and onTabSelected then moves the pager to that position.
		notifyDataSetChanged();
		tab.setTabListener(this);
		actionBar.addTab(tab);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onPageSelected(int position) {
		// Selecting the tab that is already selected reaches only the empty onTabReselected, so
		// this method and onTabSelected do not keep calling each other.
		actionBar.setSelectedNavigationItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
