package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * A search result: the albums and the channels they fall in.
 */
public class SearchResultInfo implements LetvBaseBean {
	private AlbumNewList resultList;
	private ArrayList<SubNavInfo> subNavInfoList;
	private int show;

	public void setResultList(AlbumNewList resultList) {
		this.resultList = resultList;
	}

	public void setSubNavInfoList(ArrayList<SubNavInfo> subNavInfoList) {
		this.subNavInfoList = subNavInfoList;
	}

	public void setShow(int show) {
		this.show = show;
	}
}
