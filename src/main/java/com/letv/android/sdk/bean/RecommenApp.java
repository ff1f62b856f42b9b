/*
 * Holds one app's name, desc, imgUrl and dwonUrl as strings, each null until its setter runs.
 */
package com.letv.android.sdk.bean;

/**
 * A recommended app.
 */
public class RecommenApp {
	private String name;
	private String desc;
	private String imgUrl;
	private String dwonUrl;

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setDwonUrl(String dwonUrl) {
		this.dwonUrl = dwonUrl;
	}
}
