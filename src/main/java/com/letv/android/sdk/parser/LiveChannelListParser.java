/*
 * Parses the live channel list by passing each element of the "data" array to LiveChannelParse and
 * appending the results in order.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveChannelList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播频道列表数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveChannelListParser extends LetvMobileParser<LiveChannelList>{

	@Override
	public LiveChannelList parse(JSONObject json) throws JSONException {
		LiveChannelList mLiveChannelList=null;
		JSONArray dataArray=this.getJSONArray(json, "data");
		if(dataArray!=null){
			mLiveChannelList=new LiveChannelList();
			for(int index=0;index<dataArray.length();index++){
				mLiveChannelList.add(new LiveChannelParse().parse(this.getJSONObject(dataArray, index)));
			}
		}
		// The result is null rather than an empty list when the array is null, so callers must
		// check it before use.
		return mLiveChannelList;
	}

}
