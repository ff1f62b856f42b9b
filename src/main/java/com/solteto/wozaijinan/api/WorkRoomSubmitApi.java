package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室提交(新增或修改), 回传工作室id
 */
public class WorkRoomSubmitApi {

	/**
	 * Posts the form to AppConfig.skillSaveApi. A failed request gives null.
	 */
	public static ApiResult submit(List<NameValuePair> params) {
		ApiResult result = null;
		try {
			result = parseResult(HttpJsonClient.requestJsonPost(AppConfig.skillSaveApi, params));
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
		result.setRetmsg(json.optString("retmsg"));
		result.setId(json.optString("id"));
		return result;
	}
}
