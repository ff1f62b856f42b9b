/*
 * Sends a GET to AppConfig.userResetPasswordApi with the given JSON parameters and copies retcode
 * and retmsg from the reply into an ApiResult2; any failure yields null instead of an exception.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;

/**
 * 基本结果请求
 * 
 */
public class BaseResultRequest {
	
	/**
	 * 重置密码
	 */
	public static ApiResult2 fetchResult(JSONObject data) throws Exception {
		// Stays null when the request or parsing throws, because the catch below discards the
		// exception, so callers must check for null.
		ApiResult2 result = null ;
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonGet(AppConfig.userResetPasswordApi, data);
			result = parseResult(resJsonObject);
		} catch (Exception e) {
		}
		return result;

	}

	/**
	 * 解析对象
	 */
	private static ApiResult2 parseResult(JSONObject resJsonObject) throws Exception {
		
		ApiResult2 result = new ApiResult2();
		if (resJsonObject.has("retcode")) {
			result.setRetcode(resJsonObject.getString("retcode"));
		}

		if (resJsonObject.has("retmsg")) {
			result.setRetmsg(resJsonObject.getString("retmsg"));
		}

		return result;
	}

}
