/*
 * Holds the booked programmes as the list's own elements, plus one status string for the whole
 * answer, set through setBookliveStatus. Each LiveBookProgram keeps its channel, programme, time
 * and code as strings, stored as given.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The booked live programmes.
 */
public class LiveBookProgramList extends ArrayList<LiveBookProgramList.LiveBookProgram> implements LetvBaseBean {
	private String bookliveStatus;

	public void setBookliveStatus(String bookliveStatus) {
		this.bookliveStatus = bookliveStatus;
	}

	/**
	 * One booked programme.
	 */
	public static class LiveBookProgram implements LetvBaseBean {
		private String channelName;
		private String programName;
		private String play_time;
		/**
		 * A string, as code is in LiveChannel and LivePlayingProgram.
		 */
		private String code;

		public void setChannelName(String channelName) {
			this.channelName = channelName;
		}

		public void setProgramName(String programName) {
			this.programName = programName;
		}

		public void setPlay_time(String play_time) {
			this.play_time = play_time;
		}

		public void setCode(String code) {
			this.code = code;
		}
	}
}
