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
		return parseResult(HttpJsonClient.requestJsonPost(AppConfig.skillDescriptionUpdateApi, params));
	}

	/**
	 * Reads retcode, retmsg and id of the reply for each api class that gives an ApiResult; no
	 * reply (a failed request) gives null.
	 */
	static ApiResult parseResult(JSONObject json) {
		if (json == null) {
			return null;
		}
		ApiResult result = new ApiResult();
		result.setRetCode(json.optString("retcode"));
		result.setRetMsg(json.optString("retmsg"));
		result.setId(json.optString("id"));
		return result;
	}
}
