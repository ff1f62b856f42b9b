/*
 * Holds one day's guide: date and weekday strings, the programmes, and a total count that is set
 * separately.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * A day of a live channel's programme guide.
 */
public class LiveEpgInfo implements LetvBaseBean {
	private String date;
	private String week_day;
	/**
	 * Created empty with the object, so getLiveEpgPrograms never returns null and programmes are
	 * added to the returned list itself; total is set on its own and does not follow the list's
	 * size.
	 */
	private ArrayList<LiveEpgProgram> liveEpgPrograms = new ArrayList<LiveEpgProgram>();
	private int total;

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeek_day() {
		return week_day;
	}

	public void setWeek_day(String week_day) {
		this.week_day = week_day;
	}

	public ArrayList<LiveEpgProgram> getLiveEpgPrograms() {
		return liveEpgPrograms;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
