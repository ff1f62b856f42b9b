/*
 * Fetches the gallery from adImageListApi as raw JSON and, separately, turns a reply's "list"
 * array into ActivityItem objects. The two calls are independent: the caller passes the fetched
 * JSON to parseGallery.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ActivityItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryParser {
	/**
	 * 从网络上获取画廊内容
	 * 
	 * @param param
	 *            获取画廊接口的调用参数
	 * @return 接口返回的内容，出错时返回null
	 */

	public static JSONObject requestGallery(JSONObject param) throws Exception {
		JSONObject jsonObject = null;
		try {
			// Any request failure is swallowed and null is returned.
			jsonObject = HttpJsonClient.requestJsonGet(AppConfig.adImageListApi,	param);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	/**
	 * 
	 * @param jsonObject
	 * @return 有内容 空内容 null
	 * @throws JSONException
	 */
	public static  List<ActivityItem> parseGallery(JSONObject jsonObject) throws Exception {
		 List<ActivityItem> list = new ArrayList< ActivityItem>();
		// Unlike AdListParser, a missing "list" or a null reply throws out of this method rather
		// than returning null.
		JSONArray jsonArray = jsonObject.getJSONArray("list");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject json = jsonArray.getJSONObject(i);
			try {
				 ActivityItem itemTemp = new  ActivityItem();
				if (json.has("id")) {
					itemTemp.setId(json.getString("id"));
				}
				if (json.has("img")) {
					itemTemp.setImg(json.getString("img"));
				}
				if (json.has("title")) {
					itemTemp.setTitle(json.getString("title"));
				}
				if (json.has("brief")) {
					itemTemp.setBrief(json.getString("brief"));
				}
				list.add(itemTemp);
			} catch (Exception e) {
				Log.e("parseGalleryjson", ""+e.getMessage());
				// A failed item leaves the list null, so a later item's add throws out of the
				// method. A failure on the last item returns null instead.
				list = null;
			}
		}
		return list;
	}

}
