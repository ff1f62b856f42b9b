/*
 * POSTs form pairs to AppConfig.orderInfoApi and maps the reply into one LogicOrder with its
 * goods. getOrderDetail swallows every exception and returns null, and parseOrderDetail turns any
 * parse failure into null too, so callers see null for both a failed request and a malformed
 * reply.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.LogicOrder;
import com.solteto.wozaijinan.data.OrderGoods;

/**
 * 订单详情
 */
public class OrderDetailApi {

	public static LogicOrder getOrderDetail(List<NameValuePair> list) throws Exception {
		LogicOrder result = null;
		
		try {
			result = parseOrderDetail(HttpJsonClient.requestJsonPost(AppConfig.orderInfoApi, list));
		} catch (Exception e) {
			 
		}
		return result;
		
	}

	private static LogicOrder parseOrderDetail(JSONObject json) {
		LogicOrder result = new LogicOrder();
		
		try{
			// Only a retcode equal to the string "1" fills the order; any other code returns a
			// LogicOrder carrying just retcode and retmsg.
			if("1".equals(json.optString("retcode"))){
				result.setRetcode(json.optString("retcode"));
				result.setRetmsg(json.optString("retmsg"));
				
				// optJSONArray yields null when goodsList is missing, so array.length() throws and
				// the whole result becomes null.
				JSONArray array = json.optJSONArray("goodsList");
				List<OrderGoods> goodslist = new ArrayList<OrderGoods>();
				for(int i = 0; i < array.length(); i++){
					JSONObject obj =  array.getJSONObject(i);
					OrderGoods goods = new OrderGoods();
					// Goods keys here differ from the list endpoint: orderId, goodsName, price and
					// image.
					goods.setId(obj.optString("orderId"));
					goods.setGoodsId(obj.optString("goodsId"));
					goods.setTitle(obj.optString("goodsName"));
					goods.setColor(obj.optString("color"));
					goods.setSpecification(obj.optString("specification"));
					goods.setAmount(obj.optInt("amount"));
					goods.setUnitPrice(obj.optString("price"));
					goods.setCoverImage(obj.optString("image"));
					// optDouble returns NaN when balance is missing, so the balance becomes NaN
					// rather than zero.
					goods.setBalance(Double.valueOf(obj.optDouble("balance")));
					goodslist.add(goods);
				}
				
				result.setGoodsList(goodslist);
				// optInt and optString default to 0 and an empty string, so missing order fields
				// never stop parsing.
				result.setNeedDeliver(json.optInt("needDeliver"));
				result.setShopId(json.optString("shopId"));
				result.setShopName(json.optString("shopName"));
				result.setLogicOrderId(json.optString("logicOrderId"));
				result.setCreateTime(json.optString("createTime"));
				result.setReceiver(json.optString("receiver"));
				result.setPhone(json.optString("phone"));
				result.setAddress(json.optString("address"));
				result.setGetAddress(json.optString("getAddress"));
				result.setMerchantPhone(json.optString("merchantPhone"));
				result.setImId(json.optString("imid"));
				result.setLogo(json.optString("logo"));
				result.setGrade(json.optString("grade"));
				result.setNickName(json.optString("nickName"));
				result.setMemberId(json.optString("memberId"));
				result.setPhoto(json.optString("photo"));
				result.setRemark(json.optString("remark"));
				
				result.setPrompt(json.optString("prompt"));
				result.setDueTime(json.optString("dueTime"));
				
				result.setDeliverCompany(json.optString("deliverCompany"));
				result.setDeliverNo(json.optString("deliverNo"));
				result.setSourceType(json.optInt("sourceType"));
				result.setStatus(json.optInt("status"));
				result.setIsCommented(json.optInt("isCommented"));
				result.setIsConsortium(json.optInt("isConsortium"));
				result.setIsRecommend(json.optInt("isRecommend"));
			}else{
				result.setRetcode(json.optString("retcode"));
				result.setRetmsg(json.optString("retmsg"));
			}
		}catch(Exception e){
			// Also covers a null reply, since json.optString then throws NullPointerException.
			result = null;
		}
		
		return result;
	}
}
