/*
 * Copies seven string fields of one now-playing entry onto a new LivePlayingProgram;
 * LivePlayingProgramListParser calls it for each element of its "data" array.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LivePlayingProgramList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播频道_正在播放数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LivePlayingProgramParse extends LetvMobileParser<LivePlayingProgramList.LivePlayingProgram>{

	@Override
	public LivePlayingProgramList.LivePlayingProgram parse(JSONObject json) throws JSONException {
		LivePlayingProgramList.LivePlayingProgram mLivePlayingProgram =new LivePlayingProgramList.LivePlayingProgram();
		JSONObject object = json; 
		mLivePlayingProgram.setChannelName(this.getString(object, "channelName"));
		mLivePlayingProgram.setUrl(this.getString(object, "url"));
		// Both "url" and "url_350" are copied, the same pair that LiveChannelParse reads for a
		// channel.
		mLivePlayingProgram.setUrl_350(this.getString(object, "url_350"));
		mLivePlayingProgram.setIcon(this.getString(object, "icon"));
		mLivePlayingProgram.setCode(this.getString(object, "code"));
		mLivePlayingProgram.setProgramName(this.getString(object, "programName"));
		mLivePlayingProgram.setPlay_time(this.getString(object, "play_time"));
		return mLivePlayingProgram;
	}

}
