/*
 * Fetches hot search words in the background, sending a count given at construction, and passes
 * the parsed SearchHotwords to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.SearchHotwords;
import com.letv.android.sdk.parser.SearchHotwordsParse;

public class GetHotWords extends AsyncTask<SearchHotwords, Integer, SearchHotwords> {
	public interface SearchSuggestResult {
		public String OnResultCallback(SearchHotwords object);
	}
	public GetHotWords(String text,int num) {
		this.num = num;
	}
	private int num;
	
	public SearchSuggestResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(SearchHotwords result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Registers the callback and starts the task; run each instance only once.
	 */
	public boolean todo(SearchSuggestResult searchSuggestResult){
		mOnResult=searchSuggestResult;
		super.execute();
		return false;
	}
	@Override
	protected SearchHotwords doInBackground(SearchHotwords... params) {
		// num is sent as its decimal string, so 10 goes out as "10".
		return LetvHttpApi.requestHotWords(0,num + "" ,new SearchHotwordsParse()).getDataEntity();
	}
}
