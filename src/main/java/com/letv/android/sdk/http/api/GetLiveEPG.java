/*
 * Fetches the live EPG for one liveid, showDay and device_id in the background and delivers the
 * parsed LiveEpgInfo to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.LiveEpgInfo;
import com.letv.android.sdk.parser.LiveEpgInfoParser;

public class GetLiveEPG extends AsyncTask<LiveEpgInfo, Integer, LiveEpgInfo> {
	public interface LiveEpgInfoResult {
		public String OnResultCallback(LiveEpgInfo object);
	}
	
	private String liveid;
	private String showDay;
	private String device_id;
	public GetLiveEPG(String liveid,String showDay,String device_id) {
		this.liveid = liveid;
		this.showDay = showDay;
		this.device_id = device_id;
	}
	
	public LiveEpgInfoResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(LiveEpgInfo result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * An AsyncTask runs only once, so a second call on this instance throws IllegalStateException.
	 */
	public boolean todo(LiveEpgInfoResult liveEpgInfoResult){
		mOnResult=liveEpgInfoResult;
		super.execute();
		return false;
	}
	@Override
	protected LiveEpgInfo doInBackground(LiveEpgInfo... params) {
		// The three constructor values go out in constructor order: liveid, showDay, device_id.
		return LetvHttpApi.requestLiveEPG(0,liveid,showDay,device_id, new LiveEpgInfoParser()).getDataEntity();
	}
}
