/*
 * Submits orders by POST and maps the reply onto an OrderResult through the shared parseOrder.
 * requestOrder sends to orderSubmitApi and rethrows any failure. submitOrder sends to
 * shopOrderSubmitApi, prints the error and returns null.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.OrderResult;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class OrderParser {
	public static OrderResult requestOrder(List<NameValuePair> param)
			throws Exception {
		OrderResult result = null;
		try {
			result = parseOrder(HttpJsonClient.requestJsonPost(AppConfig.orderSubmitApi, param));
		} catch (Exception e) {
			throw e;
		}

		return result;
	}

	private static OrderResult parseOrder(JSONObject jsonObject) throws Exception {
		OrderResult result = new OrderResult();
		// Every field uses optString, so missing keys become empty strings. Only a null reply
		// fails here, with a NullPointerException.
		result.setRetcode(jsonObject.optString("retcode"));
		result.setRetmsg(jsonObject.optString("retmsg"));
		result.setOrderId(jsonObject.optString("orderId"));
		result.setLogicOrderId(jsonObject.optString("logicOrderId"));
		result.setOrderPastDueTime(jsonObject.optString("orderPastDueTime"));
		return result;
	}

	public static OrderResult submitOrder(List<NameValuePair> param) throws Exception {
		OrderResult result = null;
		try {
			result = parseOrder(HttpJsonClient.requestJsonPost(AppConfig.shopOrderSubmitApi, param));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
