/*
 * Holds the home page as three lists filled through setters: focus pictures, blocks that each pair
 * a template number with their videos, and boot images. HomeSimpleBlock serves both the focus list
 * and every block's list, so one video type covers the whole page. The setters store the list
 * passed in rather than copying it, so later changes to that list show through.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The home page: focus pictures, blocks of videos and boot images.
 */
public class HomePageBean implements LetvBaseBean {
	/**
	 * Null until setFocusPics is called, as are the other two lists until their setters run.
	 */
	private ArrayList<HomeSimpleBlock> focusPics;
	private ArrayList<HomeBlock> blocks;
	private ArrayList<Booting> bootings;

	public void setFocusPics(ArrayList<HomeSimpleBlock> focusPics) {
		this.focusPics = focusPics;
	}

	public void setBlocks(ArrayList<HomeBlock> blocks) {
		this.blocks = blocks;
	}

	public void setBootings(ArrayList<Booting> bootings) {
		this.bootings = bootings;
	}

	/**
	 * One video of the home page.
	 */
	public static class HomeSimpleBlock {
		/**
		 * Ids here are ints, while AlbumNew and Video keep their id as a long.
		 */
		private int pid;
		private int vid;
		private String nameCn;
		private String subTitle;
		private int cid;
		private int type;
		private int at;
		private int episode;
		private int nowEpisodes;
		private int isEnd;
		private int play;
		private int jump;
		private int pay;
		private int stamp;
		private String pic;
		private String pic_200_150;
		/**
		 * Four addresses a video may carry besides its two pictures; any that is not set stays
		 * null.
		 */
		private String streamCode;
		private String webUrl;
		private String webViewUrl;
		private String liveUrl;

		public void setPid(int pid) {
			this.pid = pid;
		}

		public void setVid(int vid) {
			this.vid = vid;
		}

		public void setNameCn(String nameCn) {
			this.nameCn = nameCn;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public void setCid(int cid) {
			this.cid = cid;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setAt(int at) {
			this.at = at;
		}

		public void setEpisode(int episode) {
			this.episode = episode;
		}

		public void setNowEpisodes(int nowEpisodes) {
			this.nowEpisodes = nowEpisodes;
		}

		public void setIsEnd(int isEnd) {
			this.isEnd = isEnd;
		}

		public void setPlay(int play) {
			this.play = play;
		}

		public void setJump(int jump) {
			this.jump = jump;
		}

		public void setPay(int pay) {
			this.pay = pay;
		}

		public void setStamp(int stamp) {
			this.stamp = stamp;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setPic_200_150(String pic_200_150) {
			this.pic_200_150 = pic_200_150;
		}

		public void setStreamCode(String streamCode) {
			this.streamCode = streamCode;
		}

		public void setWebUrl(String webUrl) {
			this.webUrl = webUrl;
		}

		public void setWebViewUrl(String webViewUrl) {
			this.webViewUrl = webViewUrl;
		}

		public void setLiveUrl(String liveUrl) {
			this.liveUrl = liveUrl;
		}
	}

	/**
	 * A block laid out by its template.
	 */
	public static class HomeBlock {
		/**
		 * The template number is stored as given, with no check of its range.
		 */
		private int template;
		/**
		 * Null until setList runs; the list passed in is stored as is.
		 */
		private ArrayList<HomeSimpleBlock> list;

		public void setTemplate(int template) {
			this.template = template;
		}

		public void setList(ArrayList<HomeSimpleBlock> list) {
			this.list = list;
		}
	}

	/**
	 * A boot image and the time it shows.
	 */
	public static class Booting {
		private String name;
		private String pic;
		/**
		 * Start and end of the showing time are kept as the strings received, unparsed, so any
		 * comparison of times falls to whoever reads the bean.
		 */
		private String pushpic_starttime;
		private String pushpic_endtime;
		/**
		 * The order value is stored as given; setting it sorts nothing.
		 */
		private int order;

		public void setName(String name) {
			this.name = name;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setPushpic_starttime(String pushpic_starttime) {
			this.pushpic_starttime = pushpic_starttime;
		}

		public void setPushpic_endtime(String pushpic_endtime) {
			this.pushpic_endtime = pushpic_endtime;
		}

		public void setOrder(int order) {
			this.order = order;
		}
	}
}
