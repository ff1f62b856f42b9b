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
		return ApiClient.parseResult(HttpJsonClient.requestJsonGet(AppConfig.skillMemberDeleteApi, params));
	}
}
