package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CouponListResult;

/**
 * 我的优惠券列表
 */
public class CouponListApi2 {

	/**
	 * Requests AppConfig.myCouponListApi. A failed request gives null.
	 */
	public static CouponListResult fetch(JSONObject params) {
		try {
			return CouponListApi.parseCoupons(HttpJsonClient.requestJsonGet(AppConfig.myCouponListApi, params));
		} catch (Exception e) {
			return null;
		}
	}
}
