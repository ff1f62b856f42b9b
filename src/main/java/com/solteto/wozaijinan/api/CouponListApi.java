package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CouponItem;
import com.solteto.wozaijinan.data.CouponListResult;

/**
 * 优惠活动可领取的优惠券列表
 */
public class CouponListApi {

	/**
	 * Requests AppConfig.activityCouponListApi. A failed request gives null.
	 */
	public static CouponListResult request(JSONObject params) {
		CouponListResult result = null;
		try {
			result = parseCoupons(HttpJsonClient.requestJsonGet(AppConfig.activityCouponListApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	private static CouponListResult parseCoupons(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		CouponListResult result = new CouponListResult();
		result.setRetcode(json.optString("retcode"));
		result.setRetmsg(json.optString("retmsg"));
		List<CouponItem> coupons = new ArrayList<CouponItem>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				CouponItem coupon = new CouponItem();
				coupon.setId(obj.optString("id"));
				coupon.setTitle(obj.optString("title"));
				coupon.setAmount(obj.optString("amount"));
				coupon.setRule(obj.optString("rule"));
				coupon.setStartTime(obj.optString("startTime"));
				coupon.setEndTime(obj.optString("endTime"));
				coupon.setStatus(obj.optInt("status"));
				coupons.add(coupon);
			}
		}
		result.setCoupons(coupons);
		return result;
	}
}
