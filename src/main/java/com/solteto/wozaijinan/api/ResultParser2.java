/*
 * Calls addFriendApi with a GET and reduces the reply to an ApiResult2 with retcode and retmsg,
 * returning null on any failure.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;

import org.json.JSONObject;

public class ResultParser2 {
	/**
	 * 从网络上获取状态信息并进行解析
	 * 
	 * @param param
	 *            接口的调用参数
	 * @return 解析完毕的状态信息
	 * @throws Exception
	 *             任何一步出错将返回null
	 */

	public static ApiResult2 getResult(JSONObject param) throws Exception {
		try{
			JSONObject jsonObject = HttpJsonClient.requestJsonGet(AppConfig.addFriendApi,
					param);
			ApiResult2 apiResult = new ApiResult2();
			if (jsonObject.has("retcode")) {
				// get().toString() also accepts a non-string retcode, so a numeric 1 is stored as
				// "1".
				apiResult.setRetcode(jsonObject.get("retcode").toString());
			}	
			if (jsonObject.has("retmsg")) {
				apiResult.setRetmsg(jsonObject.getString("retmsg"));
			}
			return apiResult;
		}catch(Exception e){
			return null;
		}
	}

}
