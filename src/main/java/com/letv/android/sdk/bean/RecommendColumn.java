package com.letv.android.sdk.bean;

/**
 * A column of the recommendation page.
 */
public class RecommendColumn {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
