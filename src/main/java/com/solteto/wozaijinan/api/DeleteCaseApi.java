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
		return ApiClient.parseResult(HttpJsonClient.requestJsonGet(AppConfig.skillCaseDeleteApi, params));
	}
}
