/*
 * Wraps the response's "result" string in a LiveResultInfo and leaves its meaning to the caller.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveResultInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播是否预约,或者提醒后的返回结果
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveResultParser extends LetvMobileParser<LiveResultInfo>{

	@Override
	public LiveResultInfo parse(JSONObject json) throws JSONException {
		LiveResultInfo mLiveResultInfo=new LiveResultInfo();
		mLiveResultInfo.setResult(this.getString(json, "result"));
		return mLiveResultInfo;
	}

}
