package com.letv.android.sdk.play.parser;

import com.letv.http.bean.LetvBaseBean;

/**
 * Whether a play-trace report was taken.
 */
public class PlayTraceBoolean implements LetvBaseBean {

	private boolean succeed;

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}
}
