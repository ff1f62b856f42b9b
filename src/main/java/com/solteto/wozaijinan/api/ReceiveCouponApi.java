package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/**
 * 领取优惠券
 */
public class ReceiveCouponApi {

	/**
	 * Posts to AppConfig.receiveCouponApi and returns the raw reply, null on failure.
	 */
	public static JSONObject request(List<BasicNameValuePair> params) {
		return HttpJsonClient.requestJsonPost(AppConfig.receiveCouponApi,
				new ArrayList<NameValuePair>(params));
	}
}
