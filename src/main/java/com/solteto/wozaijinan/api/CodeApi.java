/*
 * Sends json as a GET request to AppConfig.mistakeApi and returns the reply's retcode string; any
 * failure, including a missing retcode key, yields null instead of an exception.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

public class CodeApi {
	public static String getCode(JSONObject json) throws Exception{
		String result = null;
		try {
			JSONObject jsonObject = HttpJsonClient.requestJsonGet(AppConfig.mistakeApi, json);
			result = jsonObject.getString("retcode");
		} catch (Exception e) {
		}
		return result;
		
	}
}
