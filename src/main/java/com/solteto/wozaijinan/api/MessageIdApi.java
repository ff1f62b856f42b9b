/*
 * Requests message ids with a GET request and turns the reply's "mids" array into a list of unique
 * id strings. The two steps are separate public methods, so the caller passes fetchMessageIds'
 * reply to parseMessageIds.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;

import com.solteto.wozaijinan.common.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息ID
 */
public class MessageIdApi {

	/**
	 * A failed request is wrapped in a RuntimeException rather than returned as null.
	 */
	public static JSONObject fetchMessageIds(JSONObject param) throws Exception {
		JSONObject result = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.genOrderApi, param);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	/**
	 * Returns null when "mids" is missing or unreadable. Duplicates are dropped while keeping
	 * first-seen order: ["7", 7, "8"] becomes [7, 8], because the number 7 converts to "7".
	 */
	public static ArrayList<String> parseMessageIds(JSONObject result) {
		ArrayList<String> ids = new ArrayList<String>();
		try {
			if (result.has("mids")) {
				JSONArray mids = result.getJSONArray("mids");
				ids = new ArrayList<String>();
				for (int i = 0; i < mids.length(); i++) {
					String mid = mids.get(i).toString();
					if (!ids.contains(mid))
						ids.add(mid);
				}
			} else {
				ids = null;
			}
		} catch (JSONException e) {
			ids = null;
		}
		return ids;
	}
}
