package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室团队成员添加
 */
public class ApiClient3 {

	/**
	 * Posts the form to AppConfig.skillMemberSaveApi. A failed request gives null.
	 */
	public static ApiResult addTeamMember(List<NameValuePair> params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonPost(AppConfig.skillMemberSaveApi, params));
	}
}
