/*
 * Requests the ad list with a GET and turns the reply's "list" array into AdItem objects.
 * requestAdList chains the request into parseAdList and returns null on any failure. parseAdList
 * can also be called directly on a response already in hand.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListParser {
	
	public static List<AdItem> requestAdList(JSONObject param)
			throws Exception {
		List<AdItem> list;
		try {
			list = parseAdList(HttpJsonClient.requestJsonGet(
					AppConfig.adListApi, param));
			return list;
		} catch (Exception e) {
		}
		return null;

	}


	/**
	 * 
	 * @param jsonObject
	 * @return 有内容 空内容 null
	 */
	public static List<AdItem> parseAdList(JSONObject jsonObject) {
		List<AdItem> list = new ArrayList<AdItem>();
		try {
			// A response without "list" yields null, and so does a null response, because its
			// has() throws into the outer catch. An empty array yields an empty list.
			if (jsonObject.has("list")) {
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = jsonArray.getJSONObject(i);
					try {
						AdItem itemTemp = new AdItem();
						// Each field is copied only if its key is present, so absent keys leave
						// the item's defaults.
						if (json.has("id")) {
							itemTemp.setId(json.getString("id"));
						}
						if (json.has("pic")) {
							itemTemp.setPic(json.getString("pic"));
						}
						if (json.has("type")) {
							itemTemp.setType(json.getString("type"));
						}
						if (json.has("content")) {
							itemTemp.setContent(json.getString("content"));
						}
						if (json.has("title")) {
							itemTemp.setTitle(json.getString("title"));
						}
						if (json.has("summary")) {
							itemTemp.setSummary(json.getString("summary"));
						}
						list.add(itemTemp);
					} catch (Exception e) {
						Log.e("parseGalleryjson", "" + e.getMessage());
						// After a failed item the list is null, so the next add throws and the
						// outer catch returns null. A failure on the last item returns null
						// directly, so one bad item loses the whole list either way.
						list = null;
					}
				}
				return list;
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

}
