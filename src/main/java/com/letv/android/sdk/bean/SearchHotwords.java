/*
 * The words are the list's own elements, while searchwords is one separate string set apart from
 * them.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The hot search words.
 */
public class SearchHotwords extends ArrayList<String> implements LetvBaseBean {
	private String searchwords;

	public void setSearchwords(String searchwords) {
		this.searchwords = searchwords;
	}
}
