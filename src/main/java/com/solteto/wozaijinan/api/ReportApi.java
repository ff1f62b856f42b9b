/*
 * Sends GET requests to two thumbnail endpoints without using the replies further; failures are
 * printed, and the second method logs the reply at error level under
 * "requestTumbImgBySize_result".
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/*
 * 上报事件请求类;
 */
public class ReportApi {

	public static void reportEvent(JSONObject args) throws Exception {

		try {
			HttpJsonClient.requestJsonGet(AppConfig.createThumbPicApi, args);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static void logThumbnailBySize(JSONObject args) throws Exception {
		try {
			JSONObject jsonObject = HttpJsonClient.requestJsonGet(AppConfig.generateThumbnailApi, args);
			// Concatenating with "" prints "null" when the reply is null.
			Log.e("requestTumbImgBySize_result", jsonObject+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
