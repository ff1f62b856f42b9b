/*
 * Sends a GET to AppConfig.myOrdersNewApi and maps the paged reply into an OrderListResult holding
 * LogicOrder entries, each with its OrderGoods. getOrderList returns null when the request or
 * parsing throws anything other than a JSONException; parseOrderList itself returns a partly
 * filled result on a JSONException.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.LogicOrder;
import com.solteto.wozaijinan.data.OrderGoods;
import com.solteto.wozaijinan.data.OrderListResult;

public class OrderListApi {
	public static OrderListResult getOrderList(JSONObject json) throws Exception {
		OrderListResult result = null;

		try {
			result = parseOrderList(HttpJsonClient.requestJsonGet(AppConfig.myOrdersNewApi, json));
		} catch (Exception e) {
			 
		}

		return result;
	}

	private static OrderListResult parseOrderList(JSONObject json) {
		OrderListResult result = null;
		try {
			result = new OrderListResult();
			
			// json.get returns the stored value, so only a string "1" matches; a numeric 1 takes
			// the else branch, and a missing retcode throws JSONException and returns an empty
			// result.
			if("1".equals(json.get("retcode"))){
				result.setRetcode(json.optString("retcode"));
				result.setRetmsg(json.optString("retmsg"));
				result.setStart(json.optInt("start"));
				result.setTotal(json.optInt("total"));
				result.setCurrentTime(json.optString("currentTime"));
				result.setOrderPastDueTime(json.optString("orderPastDueTime"));
				
				// A missing logicOrderList makes array null, and the NullPointerException on
				// length() reaches getOrderList, which then returns null.
				JSONArray array = json.optJSONArray("logicOrderList");
				
				List<LogicOrder> list = new ArrayList<LogicOrder>();
				for(int i = 0; i < array.length(); i++){
				  LogicOrder item = new LogicOrder();
					JSONObject object = array.getJSONObject(i);
					item.setLogicOrderId(object.optString("logicOrderId"));
					item.setShopName(object.optString("shopName"));
					item.setShopId(object.optString("shopId"));
					item.setSourceType(object.optInt("sourceType"));
					item.setType(object.optInt("type"));
					item.setStatus(object.optInt("status"));
					item.setIsCommented(object.optInt("isCommented"));
					item.setCreateTime(object.optString("createTime"));
					item.setDueTime(object.optString("dueTime"));
					item.setNeedDeliver(object.optInt("needDeliver"));
					item.setDeliverCompany(object.optString("deliverCompany"));
					item.setDeliverNo(object.optString("deliverNo"));
					item.setReceiver(object.optString("receiver"));
					item.setPhone(object.optString("phone"));
					item.setAddress(object.optString("address"));
					item.setGetAddress(object.optString("getAddress"));
					item.setPrompt(object.optString("prompt"));
					item.setIsConsortium(object.optInt("isConsortium"));
					item.setIsRecommend(object.optInt("isRecommend"));
					item.setMerchantPhone(object.optString("merchantPhone"));
					item.setRemark(object.optString("remark"));
					
					// Each order must carry goodsList; a missing one throws NullPointerException
					// the same way.
					JSONArray goodsarray = object.optJSONArray("goodsList");
					
					List<OrderGoods> goodslist = new ArrayList<OrderGoods>();
					for(int j = 0 ; j < goodsarray.length(); j++){
						OrderGoods goods = new OrderGoods();
						JSONObject obj =  goodsarray.getJSONObject(j);
						goods.setId(obj.optString("id"));
						// The goods number is read from key "No" with a capital N.
						goods.setNo(obj.optString("No"));
						goods.setGoodsId(obj.optString("goodsId"));
						goods.setShopGoodsId(obj.optString("shopGoodsId"));
						goods.setTitle(obj.optString("title"));
						goods.setCoverImage(obj.optString("coverImage"));
						goods.setColor(obj.optString("color"));
						goods.setSpecification(obj.optString("specification"));
						goods.setUnitPrice(obj.optString("unitPrice"));
						goods.setAmount(obj.optInt("amount"));
						// getDouble, unlike optDouble, throws JSONException when balance is
						// missing or not numeric, which ends parsing before setOrderList, so the
						// caller gets the header fields without orders.
						goods.setBalance(Double.valueOf(obj.getDouble("balance")));
						goodslist.add(goods);
					}
					
					item.setGoodsList(goodslist);
					list.add(item);
				}
				
				result.setOrderList(list);
			}else{
				result.setRetcode(json.optString("retcode"));
				result.setRetmsg(json.optString("retmsg"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}
}
