/*
 * Sends a GET to AppConfig.markOrderApi and returns the reply's retcode as a string, numeric codes
 * included; a missing code or any exception gives null.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

public class StatusApi {
	
	public static String getRetCode(JSONObject json) throws Exception{
		String resultCode = null;
		try {
			JSONObject result = HttpJsonClient.requestJsonGet(AppConfig.markOrderApi, json);
			resultCode = result.has("retcode") ? result.get("retcode").toString():null;	
		} catch (Exception e) {
		}
			
		return resultCode;
	}

}
