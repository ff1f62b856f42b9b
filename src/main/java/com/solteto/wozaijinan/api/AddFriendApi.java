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
		ApiResult result = null;
		try {
			result = parseResult(HttpJsonClient.requestJsonGet(AppConfig.addFriendApi, params));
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
