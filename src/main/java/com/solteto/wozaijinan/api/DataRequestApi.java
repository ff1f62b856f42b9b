/*
 * Sends a GET with the given arguments to the latest-version endpoint and returns the raw JSON
 * reply, or null when the request throws.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/*
 * 通用数据请求类;
 */
public class DataRequestApi {
	
	public static JSONObject sendDataRequest(JSONObject args )throws Exception {
		
		JSONObject jsonObject = null;
		
		try {
			jsonObject = HttpJsonClient.requestJsonGet( AppConfig.latestVersionApi, args);
		} catch (Exception e) {
			jsonObject = null;
		}
		
		return jsonObject;
	}

}
