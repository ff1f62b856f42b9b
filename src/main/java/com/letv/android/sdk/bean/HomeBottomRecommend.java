package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The apps recommended at the bottom of the home page.
 */
public class HomeBottomRecommend implements LetvBaseBean {
	private ArrayList<RecommenApp> recommends;

	public void setRecommends(ArrayList<RecommenApp> recommends) {
		this.recommends = recommends;
	}
}
