/*
 * Sends a mark as a GET request to AppConfig.addMarkApi and hands the reply back unparsed.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

public class MarkApi {

	/**
	 * 评论api
	 * 
	 * @param json
	 * @return 接口返回的原始结果，出错时为null
	 */
	public static JSONObject submitMark(JSONObject json) throws Exception {
		JSONObject result = null;
		try {
			// Json数据请求
			result = HttpJsonClient.requestJsonGet(AppConfig.addMarkApi, json);
		} catch (Exception e) {
			// Appending "" turns a null exception message into the text "null" before logging; the
			// caller then receives null.
			Log.e("JsonMark",e.getMessage() + "");
		}
		return result;
	}

}
