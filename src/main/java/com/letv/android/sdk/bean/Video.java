/*
 * Holds one video; VideoParser always sets id, nameCn and mid and sets the other fields only when
 * their keys are present, so absent ones stay 0 or null. Only pay can be read back.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * A video as VideoParser reads it; mid is the media id GetVideoFile asks for.
 */
public class Video implements LetvBaseBean {
	private long id;
	private long pid;
	private int cid;
	private String nameCn;
	private String pic;
	private long duration;
	/**
	 * A string, while id and pid are longs.
	 */
	private String mid;
	private int pay;

	public void setId(long id) {
		this.id = id;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public int getPay() {
		return pay;
	}

	public void setPay(int pay) {
		this.pay = pay;
	}
}
