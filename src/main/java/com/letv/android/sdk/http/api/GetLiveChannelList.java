/*
 * Loads the live channel list with no parameters in the background and passes the parsed
 * LiveChannelList to a caller callback on the UI thread.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.LiveChannelList;
import com.letv.android.sdk.parser.LiveChannelListParser;

public class GetLiveChannelList extends AsyncTask<LiveChannelList, Integer, LiveChannelList> {
	public interface LiveChannelListResult {
		public String OnResultCallback(LiveChannelList object);
	}
	
	public LiveChannelListResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(LiveChannelList result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Callback first, then execute; execute must come from the UI thread and works once per
	 * instance.
	 */
	public boolean todo(LiveChannelListResult liveChannelListResult){
		mOnResult=liveChannelListResult;
		super.execute();
		return false;
	}
	@Override
	protected LiveChannelList doInBackground(LiveChannelList... params) {
		return LetvHttpApi.requestLiveChannels(0, new LiveChannelListParser()).getDataEntity();
	}
}
