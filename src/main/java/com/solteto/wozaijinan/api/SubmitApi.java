/*
 * Two POST calls returning retcode and retmsg in a ResultInfo: getSubmitResult to
 * AppConfig.deleteLogicOrderApi and getOperationResult to AppConfig.cancelLogicOrderApi. A null
 * reply leaves an empty ResultInfo, while any exception replaces it with null.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ResultInfo;

public class SubmitApi {
         
	public static ResultInfo getSubmitResult(List<NameValuePair> list) throws Exception{
		ResultInfo result = new ResultInfo();
		
		try {
			JSONObject json = HttpJsonClient.requestJsonPost(AppConfig.deleteLogicOrderApi, list);
			if (json != null) {
				if(json.has("retcode")){
					result.setRetcode(json.getString("retcode"));
				}
				if(json.has("retmsg")){
					result.setRetmsg(json.getString("retmsg"));
				}
			}
		} catch (Exception e) {
			result = null;
		}
		
		return result;
	}

	public static ResultInfo getOperationResult(List<NameValuePair> list) throws Exception{
		ResultInfo submitResult = new ResultInfo();
		
		try {
			JSONObject json = HttpJsonClient.requestJsonPost(AppConfig.cancelLogicOrderApi, list);
			if (json != null) {
				// optString stores an empty string for a missing key, whereas getSubmitResult
				// leaves such fields unset.
				submitResult.setRetcode(json.optString("retcode"));
				submitResult.setRetmsg(json.optString("retmsg"));
			}
		} catch (Exception e) {
			submitResult = null;
		}
		
		return submitResult;
	}
}
