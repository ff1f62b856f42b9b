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

	public long getHtime() {
		return htime;
	}

	public void setHtime(long htime) {
		this.htime = htime;
	}

	public long getUtime() {
		return utime;
	}

	public void setUtime(long utime) {
		this.utime = utime;
	}

	public long getStime() {
		return stime;
	}

	public void setStime(long stime) {
		this.stime = stime;
	}

	public int getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(int isLogin) {
		this.isLogin = isLogin;
	}
}
