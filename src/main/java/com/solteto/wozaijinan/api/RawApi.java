/*
 * POSTs the pairs to AppConfig.postApi and returns the reply unparsed; any exception is swallowed
 * and gives null.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/**
 * 原始结果的通用API
 */
public class RawApi {
	public static JSONObject getRawResponse(List<NameValuePair> list) 
	        throws Exception {
		JSONObject result = null;
		try {
			result = HttpJsonClient.requestJsonPost(AppConfig.postApi, list);
		} catch (Exception e) {
		}
		return result;
	}
}
