/*
 * Wraps several endpoints whose replies share retcode and retmsg fields. getResultCode sends a GET
 * to AppConfig.leaveMsgApi for the bare code; getOrderResult and getOrderStatus POST form pairs
 * and read retcode, retmsg and msgId through parseResult, wrapping failures in RuntimeException.
 * createImageMessage and delete POST without a try block, so unchecked exceptions reach the
 * caller, and they return null when the reply is null.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import org.apache.http.message.BasicNameValuePair;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.ApiResult2;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ResultInfo;

public class OrderApi {

	public static String getResultCode(JSONObject json) throws Exception{
		String resultCode = null;
		try {
			JSONObject jsonResult = HttpJsonClient.requestJsonGet(AppConfig.leaveMsgApi, json);
			
			// get().toString() also accepts a numeric retcode; a missing key gives null.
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

	public static ResultInfo getOrderStatus(List<? extends NameValuePair> list) throws Exception {
		
		try {
			return parseResult(HttpJsonClient.requestJsonPost(
					AppConfig.imgLeaveMsgCallbackApi, new ArrayList<NameValuePair>(list)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * optString fills missing keys with an empty string, so only a null reply produces a null
	 * result.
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

	/**
	 * Creates an image message to a friend on AppConfig.imgLeaveMsgApi and hands back its msgId.
	 * A failed request gives null.
	 */
	public static ApiResult2 createImageMessage(List<BasicNameValuePair> list) {
		// Same endpoint and fields as getOrderResult, but returned as ApiResult2 without exception
		// wrapping.
		JSONObject json = HttpJsonClient.requestJsonPost(AppConfig.imgLeaveMsgApi, new ArrayList<NameValuePair>(list));
		if (json == null) {
			return null;
		}
		ApiResult2 result = new ApiResult2();
		result.setRetCode(json.optString("retcode"));
		result.setRetMsg(json.optString("retmsg"));
		result.setMsgId(json.optString("msgId"));
		return result;
	}

	/**
	 * Deletes a factory order on AppConfig.deleteLogicOrderApi. A failed request gives null.
	 */
	public static ApiResult delete(List<? extends NameValuePair> list) {
		JSONObject json = HttpJsonClient.requestJsonPost(AppConfig.deleteLogicOrderApi, new ArrayList<NameValuePair>(list));
		if (json == null) {
			return null;
		}
		ApiResult result = new ApiResult();
		result.setStatus(json.optString("retcode"));
		result.setMessage(json.optString("retmsg"));
		return result;
	}
}
