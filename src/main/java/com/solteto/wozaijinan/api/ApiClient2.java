package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/**
 * 工作室留言与咨询回复
 */
public class ApiClient2 {

	/**
	 * Posts a message to AppConfig.leaveMsgForSkillApi and returns the raw reply, null on
	 * failure.
	 */
	public static JSONObject sendMessage(List<NameValuePair> params) {
		return HttpJsonClient.requestJsonPost(AppConfig.leaveMsgForSkillApi, params);
	}

	/**
	 * Posts a reply to AppConfig.replyLeaveMsgForSkillApi and returns its retcode, or null when
	 * the request fails.
	 */
	public static String sendConsultReply(List<NameValuePair> params) {
		JSONObject json = HttpJsonClient.requestJsonPost(AppConfig.replyLeaveMsgForSkillApi, params);
		return json == null ? null : json.optString("retcode");
	}
}
