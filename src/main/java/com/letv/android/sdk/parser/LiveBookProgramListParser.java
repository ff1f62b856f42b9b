/*
 * Turns a booked-live response into a LiveBookProgramList. Each element of the "booklivelist"
 * array is handed to LiveBookProgramParse and appended in array order, then the top-level
 * "bookliveStatus" string is stored on the list.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveBookProgramList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约直播列表数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveBookProgramListParser extends LetvMobileParser<LiveBookProgramList>{

	@Override
	public LiveBookProgramList parse(JSONObject json) throws JSONException {
		LiveBookProgramList mLiveBookProgramList=null;
		JSONObject object = json;
		JSONArray booklivelist=this.getJSONArray(object, "booklivelist");
		// The list is created before the null check, so a response without the array still yields
		// an empty list that carries the status.
		mLiveBookProgramList=new LiveBookProgramList();
		if(booklivelist!=null){
			for(int index=0;index<booklivelist.length();index++){
				mLiveBookProgramList.add(new LiveBookProgramParse().parse(this.getJSONObject(booklivelist, index)));
			}
		}
		mLiveBookProgramList.setBookliveStatus(this.getString(object, "bookliveStatus"));
		return mLiveBookProgramList;
	}

}
