/*
 * Parses the now-playing list by passing each element of the "data" array to
 * LivePlayingProgramParse and appending the results in order.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LivePlayingProgramList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播频道_正在播放列表数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LivePlayingProgramListParser extends LetvMobileParser<LivePlayingProgramList>{

	@Override
	public LivePlayingProgramList parse(JSONObject json) throws JSONException {
		LivePlayingProgramList mLivePlayingProgramList=null;
		JSONArray data=this.getJSONArray(json, "data");
		if(data!=null){
			mLivePlayingProgramList=new LivePlayingProgramList();
			for(int index=0;index<data.length();index++){
				mLivePlayingProgramList.add(new LivePlayingProgramParse().parse(this.getJSONObject(data, index)));
			}
		}
		// The result is null, not an empty list, when the "data" array is null.
		return mLivePlayingProgramList;
	}

}
