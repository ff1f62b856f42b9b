package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室团队成员删除
 */
public class DeleteMemberApi {

	/**
	 * Requests AppConfig.skillMemberDeleteApi. A failed request gives null.
	 */
	public static ApiResult request(JSONObject params) {
		ApiResult result = null;
		try {
			result = parseResult(HttpJsonClient.requestJsonGet(AppConfig.skillMemberDeleteApi, params));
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
