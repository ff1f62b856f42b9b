/*
 * Requests a trade number with a GET request and maps the reply into an OrderResult, returning
 * null if anything fails.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.OrderResult;

import org.json.JSONObject;

public class TradeApi {

	public static OrderResult fetchTrade(JSONObject param) throws Exception {
		JSONObject result = null;
		OrderResult orderResult = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.unionTradeNoApi, param);
			orderResult = parseTrade(result);
		} catch (Exception e) {
		}
		return orderResult;
	}
	
	private static OrderResult parseTrade(JSONObject result) throws Exception {
		OrderResult orderResult = new OrderResult();
		if (result.has("retcode"))
			orderResult.setRetCode(result.getString("retcode"));
		if (result.has("retmsg"))
			orderResult.setRetMsg(result.getString("retmsg"));
		// The trade number is stored in the info field, the same field InfoApi fills with order
		// info.
		if (result.has("tradeNo"))
			orderResult.setInfo(result.getString("tradeNo"));
		return orderResult;
	}
}
