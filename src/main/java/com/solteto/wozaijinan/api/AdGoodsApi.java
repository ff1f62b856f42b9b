/*
 * Requests the ad and goods totals for a shop and turns the JSON reply into an AdGoodsCount.
 * fetchAdGoodsCount sends the GET and passes the reply to parseAdGoodsCount. If either step fails,
 * the caller gets null instead of an exception.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdGoodsCount;

/*
 * 商家广告和商品总数数据请求类;
 */
public class AdGoodsApi {
	
	/**
	 * 获取广告和商品总数据
	 * @param args 请求参数
	 * @return  广告和商品总数据对象
	 */
	public static AdGoodsCount fetchAdGoodsCount(JSONObject args) {
		AdGoodsCount countData = null;
		
		try {
			JSONObject result = HttpJsonClient.requestJsonGet(AppConfig.stockDetailApi, args );
			countData = parseAdGoodsCount(result);
		} catch ( final Exception e) {
			countData = null;
		}
		
		return countData;
	}
	
	/**
	 * 解析广告和商品总数据
	 * @param jsonObject 返回的 json对象
	 * @return 广告和商品总数
	 */
	private static AdGoodsCount parseAdGoodsCount( JSONObject jsonObject ){
		AdGoodsCount count = new AdGoodsCount();
		
		try{
			// Each key is read only when present, so absent keys leave the object's defaults; a
			// present key of the wrong type, such as a non-numeric adSize, throws and the whole
			// result becomes null.
			if( jsonObject.has("retcode") ) count.setRetcode( jsonObject.getString("retcode") );
			if( jsonObject.has("retmsg") ) count.setRetmsg( jsonObject.getString("retmsg") );
			if( jsonObject.has("adSize") ) count.setAdSize(jsonObject.getInt("adSize"));
			if( jsonObject.has("goodsSize") ) count.setGoodsSize(jsonObject.getInt("goodsSize"));
		}catch( Exception e ){
			e.printStackTrace();
			count = null;
		}
		
		return count;
	}

}
