package com.letv.android.sdk.main;

import android.content.Context;

import com.letv.android.sdk.utils.BuildOption;

/**
 * The SDK's shared state: its context, the partner callback and the video format the player is
 * set up for.
 */
public class _S {

	public static Context context;

	private static final _S instance = new _S();

	public BDVideoPartner.Callback cb;

	private String videoFormat;

	public static _S getInstance() {
		return instance;
	}

	/**
	 * With the native player library the m3u8 streams are asked for ("ios", as LetvSign sends);
	 * without it the plain mp4 playback ("no").
	 */
	public void setVType() {
		videoFormat = BuildOption.IS_CONTAIN_NEO_VFP_SO_LIB ? "ios" : "no";
	}

	public String getVideoFormat() {
		return videoFormat;
	}
}
