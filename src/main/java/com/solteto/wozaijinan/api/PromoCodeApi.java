/*
 * Requests a promo code with a GET request and maps the reply into an ApiResult. On failure
 * fetchPromoCode prints the error and returns null.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

import org.json.JSONObject;

public class PromoCodeApi {

	public static ApiResult fetchPromoCode(JSONObject param) throws Exception {
		JSONObject result = null;
		ApiResult apiResult = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.genPromCodeApi, param);
			apiResult = parsePromoCode(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apiResult;
	}
	
	/**
	 * A missing retcode is treated like a failure, so only retmsg is read.
	 */
	private static ApiResult parsePromoCode(JSONObject result) throws Exception {
		ApiResult apiResult = new ApiResult();
		String retCode = null;
		if (result.has("retcode")) {
			retCode = result.getString("retcode");
			apiResult.setRetCode(retCode);
		}
		// Success fills only the promo code and failure fills only the message, so a successful
		// result never carries retmsg.
		if ("1".equals(retCode)) {
			if (result.has("promcode"))
				apiResult.setPromCode(result.getString("promcode"));
		} else {
			if (result.has("retmsg"))
				apiResult.setRetMsg(result.getString("retmsg"));
		}
		return apiResult;
	}
}
