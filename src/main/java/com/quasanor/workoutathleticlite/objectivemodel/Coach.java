/*
 * A single shared object holds the state of the current workout. init reads the level name, start
 * week, level length, week, day and that day's sets from the database, then splits the sets into
 * parts. sucsessSet steps through five sets, and after the fifth it calls sucsess, which moves to
 * the next day or week and writes both back. init must run before sucsess or newSuccess, because
 * it is what creates sqLiteCore.
 */
package com.quasanor.workoutathleticlite.objectivemodel;

import android.content.Context;
import android.util.Log;

import com.quasanor.workoutathleticlite.sqlitecore.SqLiteCore;

public enum Coach {

	/**
	 * The enum's only constant, so every caller shares this one state.
	 */
	instanse;

	private int ProgramDaysLength;
	private int setCursor;
	private int Week;
	private int timeoutCount;
	private int currenTime;

	public int getCurrentTimeoutCount() {
		return currenTime;
	}

	public int setCurrentTimeoutCount(int currentTime) {
		return this.currenTime = currentTime;
	}

	public int getTimeoutCount() {
		return timeoutCount;
	}

	/**
	 * Both timeout setters return the value they store.
	 */
	public int setTimeoutCount(int timeoutCount) {
		return this.timeoutCount = timeoutCount;
	}

	private int day;
	private SqLiteCore sqLiteCore;
	private String sets;
	private String levelName;
	private int startWeek;

	/**
	 * Starts with five slots. init either replaces it with the split result, whose length follows
	 * the sets string, or fills all five slots with empty strings.
	 */
	private String[] parsesets = new String[5];

	public void init(Context context) {
		sqLiteCore = new SqLiteCore(context);
		sqLiteCore.open();
		levelName = sqLiteCore.getMyLevelName();
		startWeek = sqLiteCore.getLevelStartweek(levelName);
		ProgramDaysLength = sqLiteCore.getLevelDaysLength(sqLiteCore
				.getMyLevelName());
		Week = sqLiteCore.getWeek();
		sqLiteCore.getMyLevelName();
		day = sqLiteCore.getDay();
		// Day 4 is the value sucsess sets once no further day or week is allowed; for that day no
		// sets are read and sets becomes "0".
		if (day != 4) {
			sets = sqLiteCore.getMyLevelSets();
			Log.i("sets", sets);
		} else {
			sets = "0";
		}
		Log.i("week", Integer.toString(Week));
		Log.i("day", Integer.toString(day));
		Log.i("level sets", sets);
		setCursor = 0;

		// A one-character string such as "0" gives five empty parts. Longer strings are split on
		// "-", so "3-5-3-3-5+" gives five parts and the last one is "5+".
		if (sets.length() > 1) {
			parsesets = sets.split("-");
			for (String set : parsesets) {
				Log.i("set", set);
			}
		} else {
			for (int index = 0; index < parsesets.length; index++) {
				parsesets[index] = "";
			}
		}
		sqLiteCore.Close();
	}

	public String getLevelNameAndWeekAndDayString(String programmStr,
			String weekStr, String dayStr) {
		return programmStr + " " + levelName + ", " + weekStr + " "
				+ Integer.toString(Week) + ", " + dayStr + " "
				+ Integer.toString(day);

	}

	public int getSetCursor() {
		return setCursor;
	}

	/**
	 * Returns 1, 2, 3 and 4 on the first four calls. The fifth call, with the cursor at 4, records
	 * the day through sucsess and returns 0.
	 */
	public int sucsessSet() {
		if (setCursor < 4) {
			setCursor++;
		} else {
			sucsess();
			setCursor = 0;
		}
		return setCursor;
	}

	public int getLevelDaysLength() {
		return ProgramDaysLength;
	}

	public String[] getParseSets() {
		return parsesets;
	}

	public String getSets() {
		return sets;
	}

	/**
	 * Worked example with startWeek 1 and ProgramDaysLength 6: the limit is 1 + 6/3 = 3. Day 1 and
	 * day 2 each advance to the next day while Week < 3. Day 3 moves to week 2, day 1 only while
	 * Week < 2. At week 2, day 3, neither test passes, so day becomes 4 and then stays at 4.
	 */
	public void sucsess() {

		sqLiteCore.open();
		if ((day < 3) && (Week < startWeek + ProgramDaysLength / 3)) {
			Log.i("day<3", "day<3");
			day++;
			Log.i("day==", Integer.toString(day));
		} else if ((day == 3) && (Week < startWeek + ProgramDaysLength / 3 - 1)) {
			Log.i("day==3", "day==3");
			day = 1;
			Week++;
		} else if (day == 4) {
			Log.i("day==4", "day==4");
		} else {
			day = 4;
		}
		// Day and week are both written on every call, even when they did not change.
		sqLiteCore.upgradeDay(day);
		sqLiteCore.upgradeWeek(Week);
		Log.i("succsess", "success" + sqLiteCore.getDay());

		sqLiteCore.Close();
	}

	/**
	 * Advances the day up to 3, writing only the day. Past day 3 it calls upgradeProfile with
	 * fixed arguments instead.
	 */
	public void newSuccess() {
		sqLiteCore.open();
		if (day < 3) {
			day++;
			sqLiteCore.upgradeDay(day);
		} else {
			sqLiteCore.upgradeProfile(0, 5, "0");
		}
		Log.i("succsess", "success" + sqLiteCore.getDay());
		sqLiteCore.Close();

	}

}
