/*
 * Keeps the channels as the list's own elements in the order they are added, each a Channel with
 * setter-only fields; an unset field keeps its Java default, null for the strings and 0 for id and
 * type.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The channels (ChannelsParser).
 */
public class ChannelList extends ArrayList<ChannelList.Channel> implements LetvBaseBean {

	/**
	 * One channel.
	 */
	public static class Channel {
		private int id;
		private String name;
		private String icon;
		private int type;
		private String subtitle;

		public void setId(int id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}
	}
}
