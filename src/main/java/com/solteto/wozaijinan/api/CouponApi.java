package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 我的优惠券删除
 */
public class CouponApi {

	/**
	 * Posts to AppConfig.delCouponApi. A failed request gives null.
	 */
	public static ApiResult delete(List<? extends NameValuePair> params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonPost(AppConfig.delCouponApi,
				new ArrayList<NameValuePair>(params)));
	}
}
