package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * A channel of a search result and how many hits it has.
 */
public class SubNavInfo implements LetvBaseBean {
	private String cname;
	private int num;
	private int c;
	private int show;

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setC(int c) {
		this.c = c;
	}

	public void setShow(int show) {
		this.show = show;
	}
}
