package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室团队成员修改
 */
public class UpdateMemberApi {

	/**
	 * Posts the form to AppConfig.skillMemberSaveApi. A failed request gives null.
	 */
	public static ApiResult request(List<NameValuePair> params) {
		ApiResult result = null;
		try {
			result = parseResult(HttpJsonClient.requestJsonPost(AppConfig.skillMemberSaveApi, params));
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
		result.setCode(json.optString("retcode"));
		result.setMessage(json.optString("retmsg"));
		return result;
	}
}
