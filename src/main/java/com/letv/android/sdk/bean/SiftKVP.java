package com.letv.android.sdk.bean;

/**
 * A filter choice: its label (key) and id.
 */
public class SiftKVP {
	private String key;
	private String id;

	public void setKey(String key) {
		this.key = key;
	}

	public void setId(String id) {
		this.id = id;
	}
}
