/*
 * POSTs the pairs to AppConfig.goodsCommentApi and returns retcode and retmsg in a ResultInfo, or
 * null if anything throws.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ResultInfo;

public class SafeResultApi {

	public static ResultInfo getSafeResult(List<NameValuePair> list)  {
		ResultInfo result = null;
		try {
			JSONObject json = HttpJsonClient.requestJsonPost(AppConfig.goodsCommentApi, list);
			result = parseResult(json);
		} catch (Exception e) {
		}
		
		return result;
	}

	private static ResultInfo parseResult(JSONObject json) throws Exception {
		ResultInfo result = new ResultInfo();
		
		// A null reply gives an empty ResultInfo rather than null, so callers must check retcode
		// as well as the result.
		if (json != null) {
			if(json.has("retcode")){
				String retcode = json.getString("retcode");
				result.setRetcode(retcode);
			}
			if(json.has("retmsg")){
				result.setRetmsg(json.getString("retmsg"));
			}
		}
		
		return result;
	}

}
