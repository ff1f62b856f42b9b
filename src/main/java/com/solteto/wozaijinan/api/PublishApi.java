package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 需求发布(新增或修改)
 */
public class PublishApi {

	/**
	 * Posts the form to AppConfig.addDemandApi. A failed request gives null.
	 */
	public static ApiResult publish(List<NameValuePair> params) {
		ApiResult result = null;
		try {
			result = parseResult(HttpJsonClient.requestJsonPost(AppConfig.addDemandApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	private static ApiResult parseResult(JSONObject json) {
		if (json == null) {
			return null;
		}
		ApiResult result = new ApiResult();
		result.setRetcode(json.optString("retcode"));
		result.setMessage(json.optString("retmsg"));
		return result;
	}
}
