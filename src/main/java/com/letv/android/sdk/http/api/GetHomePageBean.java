/*
 * Loads the home page data in the background and hands the parsed HomePageBean to a caller
 * callback, whose returned string lands in results.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.HomePageBean;
import com.letv.android.sdk.parser.HomePageBeanParser;

public class GetHomePageBean extends AsyncTask<HomePageBean, Integer, HomePageBean> {
	public interface HomePageBeanResult {
		public String OnResultCallback(HomePageBean object);
	}
	
	
	
	public HomePageBeanResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(HomePageBean result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	public boolean todo(HomePageBeanResult homePageBeanResult){
		mOnResult=homePageBeanResult;
		super.execute();
		return false;
	}
	@Override
	protected HomePageBean doInBackground(HomePageBean... params) {
		// Passes null for the second request argument, since the task has no inputs of its own.
		return LetvHttpApi.requestHomePage(0,null, new HomePageBeanParser()).getDataEntity();
	}
}
