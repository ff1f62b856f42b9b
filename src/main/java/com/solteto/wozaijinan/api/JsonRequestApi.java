/*
 * Sends a GET to the add-shop endpoint and returns the JSON reply, rethrowing any failure wrapped
 * in a RuntimeException.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/**
 * Json数据请求类;
 */

public class JsonRequestApi {
	public static JSONObject sendJsonRequest(final JSONObject args) throws Exception {
		try {
			return HttpJsonClient.requestJsonGet(AppConfig.addShopApi, args);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
}
