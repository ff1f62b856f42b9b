/*
 * Collects the "keyword" string of each element in the "hotwords" array into a SearchHotwords, in
 * order. It also copies the optional "searchwords" string when that key is present.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.SearchHotwords;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索热词列表
 * @包名: com.letv.android.sdk.parser 
 */
public class SearchHotwordsParse extends LetvMobileParser<SearchHotwords>{

	@Override
	public SearchHotwords parse(JSONObject json) throws JSONException {
		JSONArray hotwordsArray=getJSONArray(json, "hotwords");
		SearchHotwords mSearchHotwords=new SearchHotwords();
		for(int index=0;index<hotwordsArray.length();index++){
			JSONObject object = getJSONObject(hotwordsArray, index);
			mSearchHotwords.add(getString(object, "keyword"));
		}
		// Without this key, the searchwords property keeps whatever value the new object starts
		// with.
		if(has(json,"searchwords")){
			mSearchHotwords.setSearchwords(getString(json, "searchwords"));
		}
		return mSearchHotwords;
	}
}
