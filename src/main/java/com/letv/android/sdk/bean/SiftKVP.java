package com.letv.android.sdk.bean;

/**
 * A filter choice: its label (key) and id.
 */
public class SiftKVP {
	private String key;
	private String id;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
