/*
 * Fetches search suggestions for a text and a count in the background and delivers the parsed
 * SearchSuggest to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.SearchSuggest;
import com.letv.android.sdk.parser.SearchSuggestParse;

public class GetSuggest extends AsyncTask<SearchSuggest, Integer, SearchSuggest> {
	public interface SearchSuggestResult {
		public String OnResultCallback(SearchSuggest object);
	}
	public GetSuggest(String text,int num) {
		this.text = text;
		this.num = num;
	}
	private String text;
	private int num;
	
	public SearchSuggestResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(SearchSuggest result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Call once per instance, from the UI thread.
	 */
	public boolean todo(SearchSuggestResult searchSuggestResult){
		mOnResult=searchSuggestResult;
		super.execute();
		return false;
	}
	@Override
	protected SearchSuggest doInBackground(SearchSuggest... params) {
		// text goes through unchanged and num becomes a decimal string, so num 8 is sent as "8".
		return LetvHttpApi.requestSuggest(0,text,num + "", new SearchSuggestParse()).getDataEntity();
	}
}
