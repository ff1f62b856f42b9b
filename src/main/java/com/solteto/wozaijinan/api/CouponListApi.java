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

	/**
	 * Reads the coupons of an offer (CouponListApi) or of the user (CouponListApi2), the keys of
	 * both lists; no reply gives null.
	 */
	static CouponListResult parseCoupons(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		CouponListResult result = new CouponListResult();
		result.setRetcode(json.optString("retcode"));
		result.setRetmsg(json.optString("retmsg"));
		result.setNextStart(json.optInt("start"));
		result.setTotalCount(json.optInt("total"));
		List<CouponItem> coupons = new ArrayList<CouponItem>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				CouponItem coupon = new CouponItem();
				coupon.setId(obj.optString("id"));
				coupon.setTitle(obj.optString("title"));
				coupon.setAmount(obj.optString("amount"));
				coupon.setCode(obj.optString("code"));
				coupon.setType(obj.optString("type"));
				coupon.setStatus(obj.optInt("status"));
				coupon.setStartTime(obj.optString("startTime"));
				coupon.setEndTime(obj.optString("endTime"));
				coupon.setShopName(obj.optString("shopName"));
				coupon.setShopId(obj.optString("shopId"));
				coupon.setDescription(obj.optString("description"));
				coupon.setMinAmount(obj.optInt("minAmount"));
				coupon.setMaxAmount(obj.optInt("maxAmount"));
				coupon.setRule(obj.optString("rule"));
				coupon.setImageUrl(obj.optString("img"));
				coupons.add(coupon);
			}
		}
		result.setCoupons(coupons);
		return result;
	}
}
