/*
 * Loads the channel list with no request parameters on a background thread. It hands the parsed
 * ChannelList to a caller callback and keeps the callback's returned string in results.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.ChannelList;
import com.letv.android.sdk.parser.ChannelsParser;

public class GetChannels extends AsyncTask<ChannelList, Integer, ChannelList> {
	public interface ChannelListResult {
		public String OnResultCallback(ChannelList object);
	}
	
	public ChannelListResult mOnResult = null;
	/**
	 * Set on the UI thread in onPostExecute; it stays null until the callback has run.
	 */
	public String results;
	@Override
	protected void onPostExecute(ChannelList result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	public boolean todo(ChannelListResult channelListResult){
		mOnResult=channelListResult;
		super.execute();
		return false;
	}
	@Override
	protected ChannelList doInBackground(ChannelList... params) {
		return LetvHttpApi.requestChannels(0, new ChannelsParser()).getDataEntity();
	}
}
