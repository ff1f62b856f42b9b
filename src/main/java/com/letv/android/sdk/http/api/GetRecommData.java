/*
 * Fetches one page of recommendation data in the background and passes the parsed RecommData to a
 * caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.RecommData;
import com.letv.android.sdk.parser.RecommendDataParser;

public class GetRecommData extends AsyncTask<RecommData, Integer, RecommData> {
	public interface ChannelListResult {
		public String OnResultCallback(RecommData object);
	}
	
	public String exchid;
	public int page;
	public int pagesize;
	public String markid;
	public GetRecommData(String exchid,int page,int pagesize,String markid) {
		this.exchid = exchid;
		this.page = page;
		this.pagesize = pagesize;
		this.markid = markid;
	}
	
	public ChannelListResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(RecommData result) {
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
	protected RecommData doInBackground(RecommData... params) {
		// Unlike the other tasks here, the parser comes second, before exchid, page, pagesize and
		// markid.
		return LetvHttpApi.requestRecommData(0,new RecommendDataParser(), exchid, page,pagesize, markid).getDataEntity();
	}
}
