package com.letv.android.sdk.main;

/**
 * The playback state handed to BDVideoPartner.Callback, times in milliseconds.
 */
public class IVideo {

	public int mCurrentTime;

	public int mTotalTime;
}
