/*
 * Fetches an ad's detail from the server and either hands back the raw JSON or maps it onto an
 * AdInfo. Both public methods send a GET through HttpJsonClient with the caller's parameters and
 * swallow every failure, so callers get null instead of an exception.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdInfo;

import org.json.JSONObject;

public class AdDetailParser {

	public static JSONObject requestAdDetail(JSONObject param) throws Exception {
		JSONObject jsonObject = null;
		try {
			// Uses adEditApi, not the adDetailApi endpoint that getAdDetail calls.
			jsonObject = HttpJsonClient.requestJsonGet(AppConfig.adEditApi,
					param);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	public static AdInfo getAdDetail(JSONObject param) throws Exception {
		AdInfo info = null;
		try {
			info = parseAdDetail(HttpJsonClient.requestJsonGet(
					AppConfig.adDetailApi, param));
		} catch (Exception e) {
		}
		return info;

	}

	/**
	 * A null response makes the first has() throw, and the catch then logs it and the method
	 * returns null.
	 */
	private static AdInfo parseAdDetail(JSONObject jsonObject) {
		AdInfo adInfo = new AdInfo();
		try {
			if (jsonObject.has("retcode")) {
				adInfo.setRetcode(jsonObject.getString("retcode"));
			}
			// optString yields an empty string when retmsg is absent, so retmsg is set on every
			// successful parse, unlike the other fields.
			adInfo.setRetmsg(jsonObject.optString("retmsg"));
			
			if (jsonObject.has("img")) {
				adInfo.setImg(jsonObject.getString("img"));
			}
			if (jsonObject.has("title")) {
				adInfo.setTitle(jsonObject.getString("title"));
			}
			if (jsonObject.has("content")) {
				adInfo.setContent(jsonObject.getString("content"));
			}
			return adInfo;

		} catch (Exception e) {
			Log.e("JsonAdEdit--parseAdDetailsJson", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		return null;
	}
}
