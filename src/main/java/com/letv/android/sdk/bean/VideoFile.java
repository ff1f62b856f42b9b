/*
 * Holds a video's mmsid, normal and high addresses, and a pay flag. VideoFileParser always sets
 * pay and normalUrl, while mmsid and highUrl stay null when their keys are absent.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * The play addresses of a video, as VideoFileParser reads them.
 */
public class VideoFile implements LetvBaseBean {
	private String mmsid;
	private String normalUrl;
	private String highUrl;
	private boolean pay;

	public void setMmsid(String mmsid) {
		this.mmsid = mmsid;
	}

	public void setNormalUrl(String normalUrl) {
		this.normalUrl = normalUrl;
	}

	public void setHighUrl(String highUrl) {
		this.highUrl = highUrl;
	}

	public void setPay(boolean pay) {
		this.pay = pay;
	}
}
