/*
 * GETs AppConfig.accuseApi with the given parameters and returns the reply's retcode and retmsg in
 * a ResultInfo, wrapping any failure in a RuntimeException.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ResultInfo;

public class ResultRequest {
	
	/**
	 * 提交投诉
	 */
	public static ResultInfo sendForResult(JSONObject data) throws Exception {
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonGet(AppConfig.accuseApi, data);
			ResultInfo result = new ResultInfo();
			// A missing key leaves the matching ResultInfo field unset.
			if (resJsonObject.has("retcode")) {
				result.setRetcode(resJsonObject.getString("retcode"));
			}

			if (resJsonObject.has("retmsg")) {
				result.setRetmsg(resJsonObject.getString("retmsg"));
			}
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

}
