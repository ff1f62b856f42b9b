package com.letv.android.sdk.bean;

/**
 * A recommended app.
 */
public class RecommenApp {
	private String name;
	private String desc;
	private String imgUrl;
	private String dwonUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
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
