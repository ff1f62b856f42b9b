package com.letv.android.sdk.main;

import android.content.Context;

/**
 * Registers the partner's callback and answers the video format, both kept in _S, where the
 * player reads them.
 */
public class CallBackManager {

	/** The activity a PlayCenter was made for. */
	public static Context context;

	private static final CallBackManager instance = new CallBackManager();

	public static CallBackManager getInstance() {
		return instance;
	}

	public void registerCallBack(BDVideoPartner.Callback callback) {
		_S.getInstance().cb = callback;
	}

	public String getVideoFormat() {
		return _S.getInstance().getVideoFormat();
	}
}
