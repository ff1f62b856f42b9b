/*
 * Holds the live channels as the list's own elements, each a LiveChannel whose fields are all
 * strings, set one by one. A channel holds its current programme and the next one side by side, so
 * one channel object gives the now-and-next pair.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The live channels.
 */
public class LiveChannelList extends ArrayList<LiveChannelList.LiveChannel> implements LetvBaseBean {

	/**
	 * One live channel and what it plays now and next.
	 */
	public static class LiveChannel implements LetvBaseBean {
		private String name;
		private String icon;
		/**
		 * A second icon field kept beside icon; each is set on its own.
		 */
		private String icon_1;
		private String url;
		/**
		 * Kept beside url as a separate address; neither is derived from the other.
		 */
		private String url_350;
		private String code;
		private String programName;
		private String play_time;
		private String next_programName;
		private String next_play_time;

		public void setName(String name) {
			this.name = name;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setIcon_1(String icon_1) {
			this.icon_1 = icon_1;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setUrl_350(String url_350) {
			this.url_350 = url_350;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setProgramName(String programName) {
			this.programName = programName;
		}

		public void setPlay_time(String play_time) {
			this.play_time = play_time;
		}

		public void setNext_programName(String next_programName) {
			this.next_programName = next_programName;
		}

		public void setNext_play_time(String next_play_time) {
			this.next_play_time = next_play_time;
		}
	}
}
