package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;

import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室团队成员修改
 */
public class UpdateMemberApi {

	/**
	 * The save endpoint adds and updates alike: see ApiClient3.addTeamMember.
	 */
	public static ApiResult request(List<NameValuePair> params) {
		return ApiClient3.addTeamMember(params);
	}
}
