/*
 * Two GET calls: getKeepOnline asks AppConfig.keepOnlineApi and returns its retcode and retmsg,
 * and incrementOnlineDuration calls AppConfig.incrementOnlineDurationApi and ignores the reply.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ResultInfo;

public class OnlineApi {
	
	public static ResultInfo getKeepOnline(JSONObject json) throws Exception{
		
		ResultInfo result = new ResultInfo();
		
		try {
			// Json数据请求
			Log.d("TimeCountService", "getKeepOnline  ----------- ");
			JSONObject deviceJson = HttpJsonClient.requestJsonGet(AppConfig.keepOnlineApi, json);
			// get().toString() accepts a numeric retcode as well, so 1 becomes "1"; a missing key
			// leaves the code null.
			String resultCode = deviceJson.has("retcode") ? deviceJson.get("retcode").toString():null;
			
			result.setRetcode(resultCode);
			
			if (deviceJson.has("retmsg")) {
				result.setRetmsg(deviceJson.getString("retmsg"));
			}
			
		} catch (Exception e) {
			Log.e("JsonKeepOnline",e.getMessage() + "");
			// Any failure yields null rather than a partly filled ResultInfo.
			result = null;
		}
		
		return result;
		
	}
	
	public static void incrementOnlineDuration(JSONObject json) throws Exception{
		
		
		try {
			// Json数据请求
			Log.d("TimeCountService", "incrementsOnlineDuration  ----------- ");
			// The reply is discarded; failures are only logged, never passed to the caller.
			HttpJsonClient.requestJsonGet(AppConfig.incrementOnlineDurationApi, json);
			
			
		} catch (Exception e) {
			Log.e("JsonKeepOnline",e.getMessage() + "");
		}

	}

}
