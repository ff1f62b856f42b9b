package com.letv.android.sdk.bean;

/**
 * A column of the recommendation page.
 */
public class RecommendColumn {
	private String id;
	private String name;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
