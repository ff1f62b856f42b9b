/*
 * Requests the sift data for one markId in the background and delivers the parsed SubChannelTypes
 * to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.SubChannelTypes;
import com.letv.android.sdk.parser.SubChannelTypesParse;

public class GetChannelSift extends AsyncTask<SubChannelTypes, Integer, SubChannelTypes> {
	public interface SubChannelTypesResult {
		public String OnResultCallback(SubChannelTypes object);
	}
	
	/**
	 * Read in doInBackground, so the value held at that moment is the one sent.
	 */
	public String markId;
	
	public GetChannelSift(String markId) {
		this.markId = markId;
	}
	
	public SubChannelTypesResult mOnResult = null;
	public String results;
	
	@Override
	protected void onPostExecute(SubChannelTypes result) {
		if (mOnResult != null) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * The callback is stored before execute so that onPostExecute can find it; a task instance can
	 * run only once.
	 */
	public boolean todo(SubChannelTypesResult subChannelTypesResult){
		mOnResult = subChannelTypesResult;
		super.execute();
		return false;
	}
	@Override
	protected SubChannelTypes doInBackground(SubChannelTypes... params) {
		return LetvHttpApi.requestChannelSift(0,markId, new SubChannelTypesParse()).getDataEntity();
	}
}
