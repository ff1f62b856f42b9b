package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室简介更新
 */
public class ApiClient {

	/**
	 * Posts the form to AppConfig.skillDescriptionUpdateApi. A failed request gives null.
	 */
	public static ApiResult updateWorkRoom(List<NameValuePair> params) {
		ApiResult result = null;
		try {
			result = parseResult(HttpJsonClient.requestJsonPost(AppConfig.skillDescriptionUpdateApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	private static ApiResult parseResult(JSONObject json) {
		if (json == null) {
			return null;
		}
		ApiResult result = new ApiResult();
		result.setCode(json.optString("retcode"));
		result.setMessage(json.optString("retmsg"));
		return result;
	}
}
