/*
 * Parses search results with AlbumNewListParser. If the top-level result is null or empty, it
 * falls back to the "tv" and "film" arrays, joined in that order, and sets show to 1. Otherwise it
 * attaches the "subNav" entries parsed by SubNavParser.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.AlbumNewList;
import com.letv.android.sdk.bean.SearchResultInfo;
import com.letv.android.sdk.bean.SubNavInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultParser extends LetvMobileParser<SearchResultInfo> {

	@Override
	public SearchResultInfo parse(JSONObject json) throws JSONException {
		SearchResultInfo mSearchResultInfo = new SearchResultInfo();
		JSONObject object = json;
		AlbumNewList album = new AlbumNewListParser(
				259).parse(object);
		mSearchResultInfo.setResultList(album);
		if (album == null || album.size() == 0) {
			// Each fallback array is placed under a "data" key in a fresh object before it is
			// handed to AlbumNewListParser.
			JSONObject objTV = new JSONObject();
			objTV.put("data", getJSONArray(object, "tv"));
			AlbumNewList TVListSearch = new AlbumNewListParser(
					259).parse(objTV);
			JSONObject objectFilm = new JSONObject();
			objectFilm.put("data", getJSONArray(object, "film"));
			TVListSearch.addAll(new AlbumNewListParser(
					259).parse(objectFilm));
			mSearchResultInfo.setResultList(TVListSearch);
			mSearchResultInfo.setShow(1);
		} else {
			JSONArray subNavData = getJSONArray(object, "subNav");
			// The list is created even when "subNav" is absent, so a non-empty result always gets
			// a list, which may be empty.
			ArrayList<SubNavInfo> subNavInfoList = new ArrayList<SubNavInfo>();
			if (subNavData != null) {
				for (int index = 0; index < subNavData.length(); index++) {
					subNavInfoList.add(new SubNavParser().parse(getJSONObject(
							subNavData, index)));
				}
			}
			mSearchResultInfo.setSubNavInfoList(subNavInfoList);
		}
		return mSearchResultInfo;
	}

}
