/*
 * Loads the home page bottom recommendation data in the background and hands the parsed
 * HomeBottomRecommend to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.HomeBottomRecommend;
import com.letv.android.sdk.parser.HomeBottomRecommendParser;

public class GetHomeBottomRecommend extends AsyncTask<HomeBottomRecommend, Integer, HomeBottomRecommend> {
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
	 * Store the callback first, because onPostExecute reads mOnResult and drops the result when it
	 * is null.
	 */
	public boolean todo(HomeBottomRecommendResult homeBottomRecommendResult){
		mOnResult=homeBottomRecommendResult;
		super.execute();
		return false;
	}
	@Override
	protected HomeBottomRecommend doInBackground(HomeBottomRecommend... params) {
		// Takes no constructor input; the request always sends the fixed string "0" as its second
		// argument.
		return LetvHttpApi.requestHomeBottonRecommend(0,"0", new HomeBottomRecommendParser()).getDataEntity();
	}
}
