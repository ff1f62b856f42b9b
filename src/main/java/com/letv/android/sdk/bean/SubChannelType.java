/*
 * Holds one channel's five filter lists of SiftKVP choices, for category, area, year, order and
 * vedioType, each stored as passed and null until its setter runs.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The filter choices of one channel.
 */
public class SubChannelType implements LetvBaseBean {
	private ArrayList<SiftKVP> cateList;
	private ArrayList<SiftKVP> areaList;
	private ArrayList<SiftKVP> yearList;
	private ArrayList<SiftKVP> orderList;
	/**
	 * Set the same way as the other four lists; nothing ties the lists to one another.
	 */
	private ArrayList<SiftKVP> vedioTypeList;

	public void setCateList(ArrayList<SiftKVP> cateList) {
		this.cateList = cateList;
	}

	public void setAreaList(ArrayList<SiftKVP> areaList) {
		this.areaList = areaList;
	}

	public void setYearList(ArrayList<SiftKVP> yearList) {
		this.yearList = yearList;
	}

	public void setOrderList(ArrayList<SiftKVP> orderList) {
		this.orderList = orderList;
	}

	public void setVedioTypeList(ArrayList<SiftKVP> vedioTypeList) {
		this.vedioTypeList = vedioTypeList;
	}
}
