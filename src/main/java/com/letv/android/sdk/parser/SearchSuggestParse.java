/*
 * Collects every string of the "suggest" array, in order, into a SearchSuggest.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.SearchSuggest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索模糊提示
 * @包名: com.letv.android.sdk.parser 
 */
public class SearchSuggestParse extends LetvMobileParser<SearchSuggest>{

	@Override
	public SearchSuggest parse(JSONObject json) throws JSONException {
		JSONArray suggestArray=getJSONArray(json, "suggest");
		SearchSuggest mSearchSuggest=new SearchSuggest();
		for(int index=0;index<suggestArray.length();index++){
			// Elements are read as strings by index, so each suggestion is a bare string rather
			// than an object with a key.
			String suggest = getString(suggestArray, index);
			mSearchSuggest.add(suggest);
		}
		return mSearchSuggest;
	}
}
