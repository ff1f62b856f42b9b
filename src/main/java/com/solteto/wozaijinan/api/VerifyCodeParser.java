/*
 * Posts name-value pairs to buyGiftApi and maps the reply onto an ExchangeResult with retcode,
 * retmsg and verifycode. Any request or parse failure, including a null reply, is swallowed and
 * returns null.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ExchangeResult;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class VerifyCodeParser {

	public static ExchangeResult requestVerifyCode(List<NameValuePair> param)
			throws Exception {
		ExchangeResult result = null;
		try {
			result = parseVerifyCode(HttpJsonClient.requestJsonPost(AppConfig.buyGiftApi, param));
		} catch (Exception e) {
		}

		return result;
	}

	private static ExchangeResult parseVerifyCode(JSONObject jsonObject) throws Exception {

		ExchangeResult result = new ExchangeResult();
		// Keys missing from the reply leave the matching fields unset.
		if (jsonObject.has("retcode"))
			result.setRetcode(jsonObject.getString("retcode"));

		if (jsonObject.has("retmsg"))
			result.setRetmsg(jsonObject.getString("retmsg"));

		if (jsonObject.has("verifycode"))
			result.setVerifyCode(jsonObject.getString("verifycode"));

		return result;
	}

}
