/*
 * Runs one keyword search in the background with a channel, start position and count, and passes
 * the parsed SearchResultInfo to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.SearchResultInfo;
import com.letv.android.sdk.parser.SearchResultParser;

public class GetSearch extends AsyncTask<SearchResultInfo, Integer, SearchResultInfo> {
	public interface SearchResultInfoResult {
		public String OnResultCallback(SearchResultInfo object);
	}
	
	
	private String keyWord;
	private int channelId;
	private int startPos;
	private int num;
	public GetSearch(String keyWord,int channelId,int startPos,int num) {
		this.keyWord = keyWord;
		this.channelId = channelId;
		this.startPos = startPos;
		this.num = num;
	}
	public SearchResultInfoResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(SearchResultInfo result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Returns false at once; the result comes back only through the callback.
	 */
	public boolean todo(SearchResultInfoResult searchResultInfoResult){
		mOnResult=searchResultInfoResult;
		super.execute();
		return false;
	}
	@Override
	protected SearchResultInfo doInBackground(SearchResultInfo... params) {
		// The ints are sent as decimal strings, with a fixed "0" between the channel and the start
		// position; channelId 5, startPos 40 and num 20 give "5", "0", "40", "20".
		return LetvHttpApi.requestSearch(0,keyWord,channelId + "","0",startPos + "",num + "",  new SearchResultParser()).getDataEntity();
	}
}
