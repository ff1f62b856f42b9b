/*
 * Fetches order info with a GET request and copies retcode, retmsg and info into an OrderResult,
 * returning null if anything fails.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.OrderResult;

import org.json.JSONObject;

public class InfoApi {

	public static OrderResult fetchInfo(JSONObject param) throws Exception {
		JSONObject result = null;
		OrderResult orderResult = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.aliOrderInfoApi, param);
			orderResult = parseInfo(result);
		} catch (Exception e) {
		}
		return orderResult;
	}
	
	private static OrderResult parseInfo(JSONObject result) throws Exception {
		OrderResult orderResult = new OrderResult();
		if (result.has("retcode"))
			orderResult.setRetCode(result.getString("retcode"));
		if (result.has("retmsg"))
			orderResult.setRetMsg(result.getString("retmsg"));
		// Fields missing from the reply stay at OrderResult's defaults.
		if (result.has("info"))
			orderResult.setInfo(result.getString("info"));
		return orderResult;
	}
}
