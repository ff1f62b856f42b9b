package com.letv.android.sdk.play.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * The answer of the "can play" service: its status code.
 */
public class CanPlayResult implements LetvBaseBean {

	private int status;

	public void setStatus(int status) {
		this.status = status;
	}
}
