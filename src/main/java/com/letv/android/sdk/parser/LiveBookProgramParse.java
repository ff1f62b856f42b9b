/*
 * Copies four string fields of one booked-program object onto a new LiveBookProgram;
 * LiveBookProgramListParser calls it once for each element of its array.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveBookProgramList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约直播节目数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveBookProgramParse extends LetvMobileParser<LiveBookProgramList.LiveBookProgram>{

	@Override
	public LiveBookProgramList.LiveBookProgram parse(JSONObject json) throws JSONException {
		LiveBookProgramList.LiveBookProgram mLiveBookProgram=new LiveBookProgramList.LiveBookProgram();
		JSONObject object = json;
		// Only these four keys are read, and any other keys in the object are ignored.
		mLiveBookProgram.setChannelName(this.getString(object, "channelName"));
		mLiveBookProgram.setProgramName(this.getString(object, "programName"));
		mLiveBookProgram.setPlay_time(this.getString(object, "play_time"));
		mLiveBookProgram.setCode(this.getString(object, "code"));
		return mLiveBookProgram;
	}
}
