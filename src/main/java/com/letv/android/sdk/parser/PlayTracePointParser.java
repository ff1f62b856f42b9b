/*
 * Copies three long values and a login flag from a play-trace reply onto a new PlayTracePoint.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.PlayTracePoint;

import org.json.JSONObject;

/**
 * 播放中打点上报
 * @包名: com.letv.android.sdk.parser 
 */
public class PlayTracePointParser extends LetvMobileParser<PlayTracePoint>{

	@Override
	public PlayTracePoint parse(JSONObject json) throws Exception {
		PlayTracePoint mPlayTracePoint=new PlayTracePoint();
		JSONObject object = json;
		mPlayTracePoint.setHtime(getLong(object, "htime"));
		mPlayTracePoint.setUtime(getLong(object, "utime"));
		mPlayTracePoint.setStime(getLong(object, "stime"));
		// The JSON key is the lowercase "islogin", while the setter is setIsLogin.
		mPlayTracePoint.setIsLogin(getInt(object, "islogin"));
		return mPlayTracePoint;
	}

}
