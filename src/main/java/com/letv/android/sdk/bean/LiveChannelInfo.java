/*
 * Pairs one live channel with one guide day; the guide can be read back through getLiveEpgInfo,
 * and the channel has a setter only.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * A live channel with its current programme.
 */
public class LiveChannelInfo implements LetvBaseBean {
	private LiveEpgInfo liveEpgInfo;
	private LiveChannelList.LiveChannel liveChannel;

	public LiveEpgInfo getLiveEpgInfo() {
		return liveEpgInfo;
	}

	public void setLiveEpgInfo(LiveEpgInfo liveEpgInfo) {
		this.liveEpgInfo = liveEpgInfo;
	}

	public void setLiveChannel(LiveChannelList.LiveChannel liveChannel) {
		this.liveChannel = liveChannel;
	}
}
