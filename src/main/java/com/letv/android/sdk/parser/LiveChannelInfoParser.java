/*
 * Builds a LiveChannelInfo from a response with two optional sections. A "program" section becomes
 * a LiveEpgInfo holding the date, the week day and, if present, the current program as its single
 * list entry. A "channel" section becomes a LiveChannel. Each section is checked with has() first,
 * so a missing one leaves the matching property of the result untouched.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.LiveChannelInfo;
import com.letv.android.sdk.bean.LiveChannelList;
import com.letv.android.sdk.bean.LiveEpgInfo;
import com.letv.android.sdk.bean.LiveEpgProgram;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播频道详情数据
 * @包名: com.letv.android.sdk.parser 
 */
public class LiveChannelInfoParser extends LetvMobileParser<LiveChannelInfo>{

	@Override
	public LiveChannelInfo parse(JSONObject json) throws JSONException {
		LiveChannelInfo mLiveChannelInfo=new LiveChannelInfo();
		JSONObject object = json;
		if(has(object,"program")){ //节目单数据(EPG)
			JSONObject programObject=getJSONObject(object, "program");
			// The EPG info is installed before its fields are set, because every following line
			// reaches it through getLiveEpgInfo().
			mLiveChannelInfo.setLiveEpgInfo(new LiveEpgInfo());
			mLiveChannelInfo.getLiveEpgInfo().setDate(getString(programObject, "date"));
			mLiveChannelInfo.getLiveEpgInfo().setWeek_day(getString(programObject, "week_day"));
			if(has(programObject,"currentProgram")){
				LiveEpgProgram mLiveEpgProgram=null;
				mLiveEpgProgram=new LiveEpgProgram();
				JSONObject currentProgramObject=this.getJSONObject(programObject, "currentProgram");
				mLiveEpgProgram.setName(getString(currentProgramObject, "name"));
				mLiveEpgProgram.setPlay_time(this.getString(currentProgramObject, "play_time"));
				mLiveEpgProgram.setIsplay(this.getString(currentProgramObject, "isplay"));
				mLiveEpgProgram.setIsbooked(this.getString(currentProgramObject, "isbooked"));
				// Reads the same four fields as LiveEpgProgramParse, but inline rather than
				// through that parser.
				mLiveChannelInfo.getLiveEpgInfo().getLiveEpgPrograms().add(mLiveEpgProgram);
			}
		}
		
		if(has(object,"channel")){ //频道详情数据
			JSONObject channelObject=this.getJSONObject(object, "channel");
			// Reads only five channel fields, fewer than LiveChannelParse copies from a list
			// entry, so icon_1 and the program names stay unset here.
			LiveChannelList.LiveChannel mLiveChannel=new LiveChannelList.LiveChannel();
			mLiveChannel.setName(this.getString(channelObject, "name"));
			mLiveChannel.setIcon(this.getString(channelObject, "icon"));
			mLiveChannel.setUrl(this.getString(channelObject, "url"));
			mLiveChannel.setCode(this.getString(channelObject, "code"));
			mLiveChannel.setUrl_350(this.getString(channelObject, "url_350"));
			mLiveChannelInfo.setLiveChannel(mLiveChannel);
		}
		
		return mLiveChannelInfo;
	}

}
