/*
 * GETs AppConfig.verificationCodeApi and returns the raw JSON reply, or null on any failure, so
 * callers must check for null.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

public class SimpleRequest {
	
	/**
	 * 其他请求，仅需获取返回，不用解析
	 */
	public static JSONObject send(JSONObject data){
		try {
			return HttpJsonClient.requestJsonGet(AppConfig.verificationCodeApi, data);
		} catch (Exception e) {
			return null;
		}
	}

}
