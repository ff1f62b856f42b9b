/*
 * Holds a page of videos as the list's own elements, plus pagenum and videoPosition set on their
 * own, both 0 until set.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * A page of an album's videos.
 */
public class VideoList extends ArrayList<Video> implements LetvBaseBean {
	private int pagenum;
	private int videoPosition;

	public void setPagenum(int pagenum) {
		this.pagenum = pagenum;
	}

	public void setVideoPosition(int videoPosition) {
		this.videoPosition = videoPosition;
	}
}
