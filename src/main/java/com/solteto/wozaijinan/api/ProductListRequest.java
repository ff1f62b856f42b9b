/*
 * Fetches search results in two steps: fetchRawProducts GETs AppConfig.searchApi and returns the
 * raw reply, and parseProductList converts its "list" array into ProductItem objects carrying
 * type, id, name, img, originalprice and price.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ProductItem;

public class ProductListRequest {

	public static JSONObject fetchRawProducts(JSONObject data) throws Exception {
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonGet(AppConfig.searchApi, data);
			return resJsonObject;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public static List<ProductItem> parseProductList(JSONObject resultJson) throws Exception {
		List<ProductItem> list = new ArrayList<ProductItem>();
		try {
			// A missing "list" array throws, is caught below and gives an empty list; an error on
			// a later entry keeps the items parsed before it.
			JSONArray arr = resultJson.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				ProductItem item = new ProductItem();
				//{"list": [{"type": "secondhand", "price": "2200.00", "img": "", "name": "", "id": ""},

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
                 if (obj.has("originalprice")) {
                    item.setOriginalPrice(obj.getString("originalprice"));
				}
				// Both prices stay strings such as "2200.00", with no numeric parsing.
				if (obj.has("price")) {
					item.setPrice(obj.getString("price"));
				}

				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
