package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CaseInfo;

/**
 * 工作室服务案例详情
 */
public class LoadCaseApi {

	/**
	 * The case being edited. Requests AppConfig.skillCaseDetailApi; a failed request gives null.
	 */
	public static CaseInfo load(JSONObject params) {
		CaseInfo caseInfo = null;
		try {
			caseInfo = parseCase(HttpJsonClient.requestJsonGet(AppConfig.skillCaseDetailApi, params));
		} catch (Exception e) {
			caseInfo = null;
		}
		return caseInfo;
	}

	/**
	 * The case shown on its details page, from the same request as load.
	 */
	public static CaseInfo fetch(JSONObject params) {
		return load(params);
	}

	/**
	 * "images" is the comma-separated list of image names.
	 */
	private static CaseInfo parseCase(JSONObject json) {
		if (json == null) {
			return null;
		}
		CaseInfo caseInfo = new CaseInfo();
		caseInfo.setRetcode(json.optString("retcode"));
		caseInfo.setRetmsg(json.optString("retmsg"));
		caseInfo.setId(json.optString("id"));
		caseInfo.setName(json.optString("name"));
		caseInfo.setInfo(json.optString("description"));
		caseInfo.setImages(json.optString("images"));
		return caseInfo;
	}
}
