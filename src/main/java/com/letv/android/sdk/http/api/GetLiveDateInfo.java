/*
 * Runs the home bottom recommendation request in the background and hands the parsed
 * HomeBottomRecommend to a caller callback. Its request is identical to that of the home bottom
 * recommendation task.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.HomeBottomRecommend;
import com.letv.android.sdk.parser.HomeBottomRecommendParser;

public class GetLiveDateInfo extends AsyncTask<HomeBottomRecommend, Integer, HomeBottomRecommend> {
	public interface HomeBottomRecommendResult {
		public String OnResultCallback(HomeBottomRecommend object);
	}
	
	public HomeBottomRecommendResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(HomeBottomRecommend result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Always returns false; the data arrives later through the callback.
	 */
	public boolean todo(HomeBottomRecommendResult homeBottomRecommendResult){
		mOnResult=homeBottomRecommendResult;
		super.execute();
		return false;
	}
	@Override
	protected HomeBottomRecommend doInBackground(HomeBottomRecommend... params) {
		return LetvHttpApi.requestHomeBottonRecommend(0,"0", new HomeBottomRecommendParser()).getDataEntity();
	}
}
