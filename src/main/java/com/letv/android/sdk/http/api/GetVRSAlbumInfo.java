/*
 * Fetches the home-page bottom recommendation off the UI thread with an AsyncTask, then hands the
 * parsed HomeBottomRecommend to a caller-supplied callback on the UI thread.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.HomeBottomRecommend;
import com.letv.android.sdk.parser.HomeBottomRecommendParser;

public class GetVRSAlbumInfo extends
		AsyncTask<HomeBottomRecommend, Integer, HomeBottomRecommend> {			
	/**
	 * 
	 *         result回调函数的抽象
	 */
	public interface HomeBottomRecommendResult {
		public String OnResultCallback(HomeBottomRecommend re);
	}

	public HomeBottomRecommendResult mOnResult = null;
	public String results;

	@Override
	protected void onPostExecute(HomeBottomRecommend re) {
		if (mOnResult != null) {
			results = mOnResult.OnResultCallback(re);
		}
	}

	/**
	 * Stores the callback and then starts the task. An AsyncTask runs only once, so a second call
	 * throws IllegalStateException. The method always returns false.
	 */
	public boolean todo(HomeBottomRecommendResult homeBottomRecommendResult) {
		mOnResult = homeBottomRecommendResult;
		this.execute();
		return false;
	}

	@Override
	protected HomeBottomRecommend doInBackground(HomeBottomRecommend... params) {
		
		return LetvHttpApi.requestHomeBottonRecommend(0, "0",
				new HomeBottomRecommendParser()).getDataEntity();
	}
}
