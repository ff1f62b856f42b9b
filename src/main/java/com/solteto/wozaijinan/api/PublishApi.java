package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 需求发布(新增或修改)
 */
public class PublishApi {

	/**
	 * Posts the form to AppConfig.addDemandApi. A failed request gives null.
	 */
	public static ApiResult publish(List<NameValuePair> params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonPost(AppConfig.addDemandApi, params));
	}
}
