package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 工作室提交(新增或修改), 回传工作室id
 */
public class WorkRoomSubmitApi {

	/**
	 * Posts the form to AppConfig.skillSaveApi. A failed request gives null.
	 */
	public static ApiResult submit(List<NameValuePair> params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonPost(AppConfig.skillSaveApi, params));
	}
}
