/*
 * POSTs the pairs to AppConfig.goodsSortApi and copies retcode and retmsg, when present, into a
 * ResultInfo.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ResultInfo;

public class ReplyApi {
	public static ResultInfo submitRequest(List<NameValuePair> clientCookies) throws Exception {
		
		JSONObject json = null;
		ResultInfo submitResult = null;
		try {
			json = HttpJsonClient.requestJsonPost(AppConfig.goodsSortApi, clientCookies);
			submitResult = new ResultInfo();  
				// A null reply makes json.has throw NullPointerException, which is rethrown
				// wrapped in RuntimeException like any request failure.
				if(json.has("retcode")){
				submitResult.setRetcode(json.getString("retcode"));
			}
			if(json.has("retmsg")){
				submitResult.setRetmsg(json.getString("retmsg"));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		return submitResult;
	}

}
