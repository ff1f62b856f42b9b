/*
 * Builds one day's EPG. The date and week day come from the "epginfo" object, the programs from
 * the "data" array through LiveEpgProgramParse, and a count from "total" inside "bookinfo". When
 * week_day is "0", entries before the one flagged with isplay "1" are dropped; otherwise every
 * entry is kept in order.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveEpgInfo;
import com.letv.android.sdk.bean.LiveEpgProgram;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播EPG单日数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveEpgInfoParser extends LetvMobileParser<LiveEpgInfo>{

	@Override
	public LiveEpgInfo parse(JSONObject json) throws JSONException {
		LiveEpgInfo mLiveEpgInfo=new LiveEpgInfo();
		JSONObject object = json;
		
		JSONObject epgInfoObject=this.getJSONObject(object, "epginfo");
		if(epgInfoObject!=null){
			mLiveEpgInfo.setDate(this.getString(epgInfoObject, "date"));
			mLiveEpgInfo.setWeek_day(this.getString(epgInfoObject, "week_day"));
		}
		
		boolean currentTime=false;
		if(mLiveEpgInfo.getWeek_day().equals(String.valueOf(0))){
			currentTime=true;
		}
		
		// 1000 acts as a sentinel index. Until a playing entry is seen, index > currentPlayKey
		// stays false for arrays of up to 1001 entries, so none is kept.
		int currentPlayKey=1000; //数据中没有当前正在播放的节目,不会显示全部
		JSONArray epgDataArray=this.getJSONArray(object,"data");
		if(epgDataArray!=null){
			for(int epgDataIndex=0;epgDataIndex<epgDataArray.length();epgDataIndex++){
				if(currentTime){
					LiveEpgProgram mLiveEpgProgram=new LiveEpgProgramParse().parse(getJSONObject(epgDataArray, epgDataIndex));
					// Example: with five entries and isplay "1" at index 2, indices 2, 3 and 4 are
					// kept. A later entry also flagged "1" resets the key, but it is kept either
					// way.
					if(mLiveEpgProgram.getIsplay().equals(String.valueOf(1))){
						currentPlayKey=epgDataIndex;
						mLiveEpgInfo.getLiveEpgPrograms().add(mLiveEpgProgram);
					}else if(epgDataIndex>currentPlayKey){
						mLiveEpgInfo.getLiveEpgPrograms().add(mLiveEpgProgram);
					}
				}else{
					mLiveEpgInfo.getLiveEpgPrograms().add(new LiveEpgProgramParse().parse(getJSONObject(epgDataArray, epgDataIndex)));
				}
			}
		}
		
		if(this.has(object, "bookinfo")){
			JSONObject bookInfoObject=this.getJSONObject(object, "bookinfo");
			if(bookInfoObject!=null){
				mLiveEpgInfo.setTotal(this.getInt(bookInfoObject, "total"));
			}
		}
		return mLiveEpgInfo;
	}

}
