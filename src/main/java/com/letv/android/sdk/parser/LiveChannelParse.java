/*
 * Copies ten string fields of one channel entry onto a new LiveChannel; LiveChannelListParser
 * calls it for each element of its "data" array.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveChannelList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道列表_频道数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveChannelParse extends LetvMobileParser<LiveChannelList.LiveChannel>{
	@Override
	public LiveChannelList.LiveChannel parse(JSONObject json) throws JSONException{
		LiveChannelList.LiveChannel mLiveChannel=new LiveChannelList.LiveChannel();
		JSONObject object = json;
		mLiveChannel.setName(getString(object, "name"));
		mLiveChannel.setIcon(getString(object, "icon"));
		mLiveChannel.setUrl(getString(object, "url"));
		mLiveChannel.setUrl_350(getString(object, "url_350"));
		mLiveChannel.setCode(getString(object, "code"));
		mLiveChannel.setIcon_1(getString(object, "icon_1"));
		// The current and next program fields are filled only here. LiveChannelInfoParser builds
		// the same LiveChannel type without them.
		mLiveChannel.setProgramName(getString(object, "programName"));
		mLiveChannel.setPlay_time(getString(object, "play_time"));
		mLiveChannel.setNext_programName(getString(object, "next_programName"));
		mLiveChannel.setNext_play_time(getString(object, "next_play_time"));
		return mLiveChannel;
	}
}
