/*
 * Reads a play-trace reply straight from raw text. canParse accepts any input, getData turns the
 * text into a JSONObject, and parse reports success in a PlayTraceBoolean.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.play.parser.PlayTraceBoolean;
import com.letv.http.parse.LetvMainParser;

import org.json.JSONObject;

/**
 * 播放中打点上报，返回boolean值
 * @包名: com.letv.android.sdk.parser 
 */
public class PlayTraceBooleanParser extends LetvMainParser<PlayTraceBoolean,JSONObject>{

	@Override
	protected boolean canParse(String plainText) {
		return true;
	}

	@Override
	protected JSONObject getData(String plainText) throws Exception {
		return new JSONObject(plainText);
	}

	@Override
	public PlayTraceBoolean parse(JSONObject data) throws Exception {
		PlayTraceBoolean mPlayTraceBoolean=null;
		// Returns null when there is no data or no "result" key. Only a result of exactly 1 counts
		// as success, so 0 or 2 give false.
		if(data!=null&&has(data, "result")){
			int result=getInt(data, "result");
			mPlayTraceBoolean=new PlayTraceBoolean();
			mPlayTraceBoolean.setSucceed(result==1?true:false);
		}
		return mPlayTraceBoolean;
	}
}
