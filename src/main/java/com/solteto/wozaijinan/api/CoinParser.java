/*
 * Reads coin information from buyStockTipApi into a CoinInfo, and separately returns the raw reply
 * from buyStockApi. getCoin chains the request into parseCoin. getCoin and requestCoin both turn
 * any failure into null.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CoinInfo;

import org.json.JSONObject;

public class CoinParser {
	/**
	 * 从网络上获取金币并进行解析
	 * 
	 * @param param
	 *            获取余额的接口的调用参数
	 * @return 解析完毕的金币
	 */
	public static CoinInfo getCoin(JSONObject param) {

		CoinInfo coinInfo = null ;
		try {
			coinInfo = parseCoin(HttpJsonClient.requestJsonGet(
					AppConfig.buyStockTipApi, param));
		} catch (Exception e) {
		}
		return coinInfo;

	}

	public static CoinInfo parseCoin(JSONObject jsonObject) throws Exception {
		CoinInfo coinInfo = new CoinInfo();
		try {
			// The null checks mean a null reply returns an empty CoinInfo instead of throwing.
			if (jsonObject != null && jsonObject.has("retcode")) {
				coinInfo.setRetcode(jsonObject.getString("retcode"));
			}
			if (jsonObject != null && jsonObject.has("retmsg")) {
				coinInfo.setRetmsg(jsonObject.getString("retmsg"));
			}
			// getString throws when retcode is missing, so a non-null reply without retcode
			// returns null from the catch. The coin fields are read only when retcode is "1", so
			// for {"retcode":"0","retmsg":"x"} just retcode and retmsg are set.
			if (jsonObject != null && "1".equals(jsonObject.getString("retcode"))) {
				if (jsonObject.has("coin")) {
					coinInfo.setCoin(jsonObject.getString("coin"));
				}
				if (jsonObject.has("maxbuy")) {
					coinInfo.setMaxBuy(jsonObject.getString("maxbuy"));
				}
				if (jsonObject.has("unitbuy")) {
					coinInfo.setUnitBuy(jsonObject.getString("unitbuy"));
				}
				if (jsonObject.has("unitcost")) {
					coinInfo.setUnitCost(jsonObject.getString("unitcost"));
				}
			}
			return coinInfo;

		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * 请求金币相关接口
	 *
	 * @param param
	 *            接口的调用参数
	 * @return 接口返回的内容，出错时返回null
	 */
	public static JSONObject requestCoin(JSONObject param) throws Exception {
		JSONObject jsonObject = null;
		try {
			jsonObject = HttpJsonClient.requestJsonGet(
					AppConfig.buyStockApi, param);
		} catch (Exception e) {
		}
		return jsonObject;

	}
}
