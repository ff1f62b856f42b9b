/*
 * Splits a search call into two steps: fetchRawFavorites GETs AppConfig.searchApi and returns the
 * raw JSON, and parseFavoriteList turns that JSON's "list" array into ProductItem objects. The
 * caller feeds the first result into the second.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ProductItem;

public class FavoriteListRequest {

	public static JSONObject fetchRawFavorites(JSONObject data) throws Exception {
		try {
			return HttpJsonClient.requestJsonGet(AppConfig.searchApi, data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public static List<ProductItem> parseFavoriteList(JSONObject resultJson) throws Exception {
		List<ProductItem> list = new ArrayList<ProductItem>();
		try {
			// A reply without a "list" array throws here and is caught below, which gives an empty
			// list; a failure on a later entry keeps the items already added.
			JSONArray arr = resultJson.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				ProductItem item = new ProductItem();
				// {"type": "secondhand",
				// "name": "iphone5s",
				// "id": "DE20150613091950661",
				// "status": 0,
				// "favcount": "0",
				// "followcount": "0"},
				if (obj.has("type")) {
					item.setType(obj.getString("type"));
				}

				if (obj.has("id")) {
					item.setId(obj.getString("id"));
				}

				if (obj.has("name")) {
					item.setName(obj.getString("name"));
				}

				if (obj.has("img")) {
					item.setImg(obj.getString("img"));
				}
				if (obj.has("favcount")) {
					// favcount and followcount are kept as strings such as "0", while status is
					// read as an int.
					item.setFavCount(obj.getString("favcount"));
				}
				if (obj.has("followcount")) {
					item.setFollowCount(obj.getString("followcount"));
				}
				if (obj.has("status")) {
					item.setStatus(obj.getInt("status"));
				}

				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;

	}

}
