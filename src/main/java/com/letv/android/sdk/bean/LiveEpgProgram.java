/*
 * Holds one guide entry as four strings; isplay and isbooked are flags kept as strings rather than
 * booleans, so a reader compares them as text, for example isplay against "1".
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * A programme of the guide; isplay "1" is the one on air.
 */
public class LiveEpgProgram implements LetvBaseBean {
	private String name;
	private String play_time;
	private String isplay;
	private String isbooked;

	public void setName(String name) {
		this.name = name;
	}

	public void setPlay_time(String play_time) {
		this.play_time = play_time;
	}

	public String getIsplay() {
		return isplay;
	}

	public void setIsplay(String isplay) {
		this.isplay = isplay;
	}

	public void setIsbooked(String isbooked) {
		this.isbooked = isbooked;
	}
}
