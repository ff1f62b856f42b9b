package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 添加好友请求
 */
public class AddFriendApi {

	/**
	 * Requests AppConfig.addFriendApi. A failed request gives null.
	 */
	public static ApiResult addFriend(JSONObject params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonGet(AppConfig.addFriendApi, params));
	}
}
