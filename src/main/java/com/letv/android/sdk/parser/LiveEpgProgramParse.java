/*
 * Copies four string fields of one EPG program object onto a new LiveEpgProgram; LiveEpgInfoParser
 * calls it for each element of its "data" array.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveEpgProgram;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播EPG单个节目数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveEpgProgramParse extends LetvMobileParser<LiveEpgProgram>{

	@Override
	public LiveEpgProgram parse(JSONObject json) throws JSONException {
		LiveEpgProgram mLiveEpgProgram=new LiveEpgProgram();
		JSONObject object = json;
		mLiveEpgProgram.setName(getString(object, "name"));
		mLiveEpgProgram.setPlay_time(getString(object, "play_time"));
		// isplay stays a string, and LiveEpgInfoParser compares it with "1" to find the playing
		// entry.
		mLiveEpgProgram.setIsplay(getString(object, "isplay"));
		mLiveEpgProgram.setIsbooked(getString(object, "isbooked"));
		return mLiveEpgProgram;
	}

}
