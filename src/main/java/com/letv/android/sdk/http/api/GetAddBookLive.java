package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.LiveResultInfo;
import com.letv.android.sdk.parser.LiveResultParser;

public class GetAddBookLive extends AsyncTask<LiveResultInfo, Integer, LiveResultInfo> {
	public interface LiveResultInfoResult {
		public String OnResultCallback(LiveResultInfo object);
	}
	
	String p_name;
	String channel_code;
	String dev_id;
	String play_time;
	
	public GetAddBookLive(String dev_id,String play_time,String p_name,String channel_code) {
		this.dev_id = dev_id;
		this.play_time=play_time;
		this.p_name=p_name;
		this.channel_code=channel_code;
	}
	
	public LiveResultInfoResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(LiveResultInfo result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Returns false at once; the result only arrives later through the callback.
	 */
	public boolean todo(LiveResultInfoResult liveResultInfoResult){
		mOnResult=liveResultInfoResult;
		super.execute();
		return false;
	}
	@Override
	protected LiveResultInfo doInBackground(LiveResultInfo... params) {
		return LetvHttpApi.requestAddBookLive(0, dev_id,play_time, p_name,channel_code, new LiveResultParser()).getDataEntity();
	}
}
