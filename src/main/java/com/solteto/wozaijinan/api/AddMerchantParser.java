/*
 * Calls the add-merchant endpoint with a GET and reduces the reply to a CommodityResult holding
 * only retcode and retmsg. Request failures are swallowed to null. Parse failures, including a
 * null response, are logged and also give null.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommodityResult;

import org.json.JSONObject;

public class AddMerchantParser {

	/**
	 * 请求接口并解析返回的状态信息
	 * 
	 * @param param
	 *            接口的调用参数
	 * @return 解析完毕的状态信息，出错时返回null
	 */
	public static CommodityResult requestAddMerchant(JSONObject param) {

		CommodityResult commodityResult = null;
		try {
			commodityResult = parseAddMerchant(HttpJsonClient.requestJsonGet(AppConfig.addMerchanApi,param));
		} catch (Exception e) {
		}
		return commodityResult;
	}

	/**
	 * 
	 * @param jsonObject
	 * @return 解析结果，出错时返回null
	 */
	public static CommodityResult parseAddMerchant(JSONObject jsonObject) {
		CommodityResult commodityResult = new CommodityResult();
		try {
			// Keys missing from the reply leave the matching fields at the object's defaults
			// rather than failing.
			if (jsonObject.has("retcode")) {
				commodityResult.setRetcode(jsonObject.getString("retcode"));
			}
			if (jsonObject.has("retmsg")) {
				commodityResult.setRetmsg(jsonObject.getString("retmsg"));
			}

		} catch (Exception e) {
			Log.e("JsonAddMerchan", ""+e.getMessage());
			commodityResult = null;
		}
		return commodityResult;
	}

}
