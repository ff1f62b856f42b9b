package com.solteto.wozaijinan.ui.video;

import android.util.Log;

import com.letv.android.sdk.main.BDVideoPartner;
import com.letv.android.sdk.main.IVideo;

/**
 * Hears the video SDK's player events for the detail screen that started the video: the exit
 * event carries the position reached and the length, which is logged.
 */
class VideoPlayCallback implements BDVideoPartner.Callback {

	final VideoPlayDetailActivity activity;

	VideoPlayCallback(VideoPlayDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(int event, String name, IVideo video) {
		if (event == BDVideoPartner.EVENT_PLAY_EXIT && video != null) {
			Log.d("VideoPlayDetailActivity", name + " " + video.mCurrentTime + "/" + video.mTotalTime);
		}
	}
}
