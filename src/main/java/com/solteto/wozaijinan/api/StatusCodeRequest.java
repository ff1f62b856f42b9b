/*
 * Posts form pairs to one of two endpoints, AppConfig.leaveMsgForDemandApi or
 * AppConfig.replyLeaveMsgForDemandApi, and returns only the reply's retcode as a string; both
 * methods wrap failures in a RuntimeException.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/**
 * Action操作（状态码）请求
 * 
 */
public class StatusCodeRequest {

	/**
	 * 留言或评论
	 */
	public static String fetchRetCode(List<NameValuePair> nvps) throws Exception {
		String retcode = null;
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonPost(AppConfig.leaveMsgForDemandApi, nvps);
			if (resJsonObject.has("retcode")) {
				// get().toString() accepts a numeric or a string retcode, so 1 and "1" both become
				// "1"; a reply without retcode returns null.
				retcode = resJsonObject.get("retcode").toString();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return retcode;

	}

	/**
	 * 留言回复
	 */
	public static String fetchAltStatusCode(List<NameValuePair> nvps) throws Exception {
		String retcode = null;
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonPost(AppConfig.replyLeaveMsgForDemandApi, nvps);
			if (resJsonObject.has("retcode")) {
				retcode = resJsonObject.get("retcode").toString();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return retcode;

	}

}
