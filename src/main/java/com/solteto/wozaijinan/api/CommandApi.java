/*
 * Sends a GET to the call-count update endpoint and ignores the reply; request failures are
 * printed, not thrown.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/*
 * 拨打服务电话提交数据请求类;
 */
public class CommandApi {

	public static void postCommand(JSONObject args) throws Exception {
		try {
			HttpJsonClient.requestJsonGet(AppConfig.convenienceCallNumUpdateApi, args);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		
	}

}
