/*
 * Holds three long times and an int login flag, each set through its own setter and 0 until set.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * The times of a play trace.
 */
public class PlayTracePoint implements LetvBaseBean {
	private long htime;
	private long utime;
	private long stime;
	private int isLogin;

	public void setHtime(long htime) {
		this.htime = htime;
	}

	public void setUtime(long utime) {
		this.utime = utime;
	}

	public void setStime(long stime) {
		this.stime = stime;
	}

	public void setIsLogin(int isLogin) {
		this.isLogin = isLogin;
	}
}
