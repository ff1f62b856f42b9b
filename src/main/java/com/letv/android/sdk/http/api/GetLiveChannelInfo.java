/*
 * Fetches details for one live channel, identified by id_code, in the background and delivers the
 * parsed LiveChannelInfo to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.LiveChannelInfo;
import com.letv.android.sdk.parser.LiveChannelInfoParser;

public class GetLiveChannelInfo extends AsyncTask<LiveChannelInfo, Integer, LiveChannelInfo> {
	public interface LiveChannelInfoResult {
		public String OnResultCallback(LiveChannelInfo object);
	}
	
	/**
	 * Package-private and set once by the constructor; it is read only on the background thread.
	 */
	String id_code;
	
	public GetLiveChannelInfo(String id_code) {
		this.id_code = id_code;
	}
	
	public LiveChannelInfoResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(LiveChannelInfo result) {
		// The callback's returned string is kept in results for later reads.
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	public boolean todo(LiveChannelInfoResult liveChannelInfoResult){
		mOnResult=liveChannelInfoResult;
		super.execute();
		return false;
	}
	@Override
	protected LiveChannelInfo doInBackground(LiveChannelInfo... params) {
		return LetvHttpApi.requestLiveChannelInfo(0, id_code, new LiveChannelInfoParser()).getDataEntity();
	}
}
