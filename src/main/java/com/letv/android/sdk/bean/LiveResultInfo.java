package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * The answer to booking or cancelling a live programme.
 */
public class LiveResultInfo implements LetvBaseBean {
	private String result;

	public void setResult(String result) {
		this.result = result;
	}
}
