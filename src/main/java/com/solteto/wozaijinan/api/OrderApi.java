package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ResultInfo;

public class OrderApi {

	/**
	 * retcode comes back as text via toString, or null if absent. Request failures are rethrown
	 * unchecked.
	 */
	public static String getResultCode(JSONObject json) throws Exception{
		String resultCode = null;
		try {
			JSONObject jsonResult = HttpJsonClient.requestJsonGet(AppConfig.leaveMsgApi, json);
			
			resultCode = jsonResult.has("retcode") ? jsonResult.get("retcode").toString():null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return resultCode;
	}

	
	public static ResultInfo getOrderResult(List<NameValuePair> list)
			throws Exception {
		try {
			return parseResult(HttpJsonClient.requestJsonPost(AppConfig.imgLeaveMsgApi, list));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static ResultInfo getOrderStatus(List<NameValuePair> list) throws Exception {
		
		try {
			return parseResult(HttpJsonClient.requestJsonPost(
					AppConfig.imgLeaveMsgCallbackApi, list));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns null only for a null response. optString yields "" for missing keys, so the fields
	 * are never null otherwise.
	 */
	private static ResultInfo parseResult(JSONObject json) {
		ResultInfo result = null;
		
		if (json != null) {
		    result = new ResultInfo();
			result.setRetcode(json.optString("retcode"));
			result.setRetmsg(json.optString("retmsg"));
			result.setMsgId(json.optString("msgId"));
		}
		
		return result;
	}
}
