package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室服务案例提交(新增或修改)
 */
public class SubmitCaseApi {

	/**
	 * Posts the form to AppConfig.skillCaseSaveApi. A failed request gives null.
	 */
	public static ApiResult submit(List<NameValuePair> params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonPost(AppConfig.skillCaseSaveApi, params));
	}
}
