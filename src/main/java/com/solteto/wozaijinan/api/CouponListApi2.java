package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CouponBusinessData;
import com.solteto.wozaijinan.data.CouponListResult;

/**
 * 我的优惠券列表
 */
public class CouponListApi2 {

	/**
	 * Requests AppConfig.myCouponListApi. A failed request gives null.
	 */
	public static CouponListResult fetch(JSONObject params) {
		CouponListResult result = null;
		try {
			result = parseCoupons(HttpJsonClient.requestJsonGet(AppConfig.myCouponListApi, params));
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
		result.setStatus(json.optString("retcode"));
		result.setMessage(json.optString("retmsg"));
		result.setNextStart(json.optInt("start"));
		result.setTotalCount(json.optInt("total"));
		List<CouponBusinessData> items = new ArrayList<CouponBusinessData>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				CouponBusinessData item = new CouponBusinessData();
				item.setId(obj.optString("id"));
				item.setTitle(obj.optString("title"));
				item.setCode(obj.optString("code"));
				item.setType(obj.optString("type"));
				item.setStatus(obj.optInt("status"));
				item.setStartTime(obj.optString("startTime"));
				item.setEndTime(obj.optString("endTime"));
				item.setShopName(obj.optString("shopName"));
				item.setShopId(obj.optString("shopId"));
				item.setDescription(obj.optString("description"));
				item.setMinAmount(obj.optInt("minAmount"));
				item.setMaxAmount(obj.optInt("maxAmount"));
				item.setRule(obj.optString("rule"));
				item.setImageUrl(obj.optString("img"));
				items.add(item);
			}
		}
		result.setItems(items);
		return result;
	}
}
