package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CouponBusinessData;

/**
 * 优惠活动详情
 */
public class CouponDetailApi {

	/**
	 * Requests AppConfig.activityDetailApi. A failed request gives null.
	 */
	public static CouponBusinessData request(JSONObject params) {
		CouponBusinessData result = null;
		try {
			result = parseDetail(HttpJsonClient.requestJsonGet(AppConfig.activityDetailApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * Fills the slots CouponsDetailActivity reads: shopName carries retcode and shopId retmsg,
	 * endTime the address and address the update time, imageUrl the shop id and extra the shop
	 * name. "imgs" is a comma-separated list of attachments, "merchan" the goods.
	 */
	private static CouponBusinessData parseDetail(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		CouponBusinessData detail = new CouponBusinessData();
		detail.setShopName(json.optString("retcode"));
		detail.setShopId(json.optString("retmsg"));
		detail.setTitle(json.optString("title"));
		detail.setStartTime(json.optString("activityTime"));
		detail.setEndTime(json.optString("address"));
		detail.setAddress(json.optString("upTime"));
		detail.setDescription(json.optString("description"));
		detail.setCount(json.optInt("viewCount"));
		detail.setStatus(json.optInt("status"));
		String imgs = json.optString("imgs");
		detail.setAttachments("".equals(imgs) ? new String[0] : imgs.split(","));
		detail.setItems(MerchantApi.parseMerchanGoods(json));
		detail.setImageUrl(json.optString("shopId"));
		detail.setExtra(json.optString("shopName"));
		return detail;
	}
}
