/*
 * Holds one entry per live channel as the list's own elements, each with the channel's name, icon
 * and code, two stream addresses, and the programme now on air with its time, all strings set one
 * by one. Unlike LiveChannel, an entry has no next programme.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * What each live channel plays now.
 */
public class LivePlayingProgramList extends ArrayList<LivePlayingProgramList.LivePlayingProgram> implements LetvBaseBean {

	/**
	 * One channel's programme on air.
	 */
	public static class LivePlayingProgram implements LetvBaseBean {
		private String channelName;
		private String icon;
		private String code;
		private String url;
		/**
		 * A second address kept beside url and set separately.
		 */
		private String url_350;
		private String programName;
		private String play_time;

		public void setChannelName(String channelName) {
			this.channelName = channelName;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setUrl_350(String url_350) {
			this.url_350 = url_350;
		}

		public void setProgramName(String programName) {
			this.programName = programName;
		}

		public void setPlay_time(String play_time) {
			this.play_time = play_time;
		}
	}
}
