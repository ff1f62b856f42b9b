package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室服务案例删除
 */
public class DeleteCaseApi {

	/**
	 * Requests AppConfig.skillCaseDeleteApi. A failed request gives null.
	 */
	public static ApiResult delete(JSONObject params) {
		ApiResult result = null;
		try {
			result = parseResult(HttpJsonClient.requestJsonGet(AppConfig.skillCaseDeleteApi, params));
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
		result.setRetcode(json.optString("retcode"));
		result.setRetmsg(json.optString("retmsg"));
		return result;
	}
}
