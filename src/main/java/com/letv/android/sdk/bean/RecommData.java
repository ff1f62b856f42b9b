/*
 * Holds the recommendation page in three lists created empty with the object and filled by adding
 * to the lists the getters return; totalNum is set on its own and does not follow their sizes.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The recommendation page (RecommendDataParser).
 */
public class RecommData implements LetvBaseBean {
	private ArrayList<RecommendColumn> columns = new ArrayList<RecommendColumn>();
	private ArrayList<RecommenApp> focusApps = new ArrayList<RecommenApp>();
	private ArrayList<RecommenApp> appList = new ArrayList<RecommenApp>();
	private int totalNum;

	public ArrayList<RecommendColumn> getColumns() {
		return columns;
	}

	public ArrayList<RecommenApp> getFocusApps() {
		return focusApps;
	}

	public ArrayList<RecommenApp> getAppList() {
		return appList;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
}
