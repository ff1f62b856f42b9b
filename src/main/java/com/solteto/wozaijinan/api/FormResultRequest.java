/*
 * POSTs the form pairs to AppConfig.requestUnblockApi and returns retcode and retmsg from the JSON
 * reply in an ApiResult2; any failure is rethrown inside a RuntimeException.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;

public class FormResultRequest {
    /**
     * 请求解封(POST)
     */
	public static ApiResult2 sendFormForResult(List<NameValuePair> nvps) throws Exception {
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonPost(AppConfig.requestUnblockApi, nvps);
			ApiResult2 result = new ApiResult2();
			// Either key may be missing, which leaves that field of the result unset.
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
