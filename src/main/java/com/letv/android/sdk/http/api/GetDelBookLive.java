/*
 * Sends a delete-booking request for a device and program id in the background and passes the
 * parsed LiveResultInfo to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.LiveResultInfo;
import com.letv.android.sdk.parser.LiveResultParser;

public class GetDelBookLive extends AsyncTask<LiveResultInfo, Integer, LiveResultInfo> {
	public interface LiveResultInfoResult {
		public String OnResultCallback(LiveResultInfo object);
	}
	
	String dev_id;
	String pid;
	
	public GetDelBookLive(String dev_id,String pid) {
		this.dev_id = dev_id;
		this.pid=pid;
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
	 * Returns false without waiting; the reply arrives only through the callback.
	 */
	public boolean todo(LiveResultInfoResult liveResultInfoResult){
		mOnResult=liveResultInfoResult;
		super.execute();
		return false;
	}
	@Override
	protected LiveResultInfo doInBackground(LiveResultInfo... params) {
		// dev_id and pid go to requestDelBookLive in the same order the constructor takes them.
		return LetvHttpApi.requestDelBookLive(0, dev_id,pid, new LiveResultParser()).getDataEntity();
	}
}
