/*
 * Reads, deletes and updates the shopping cart through HttpJsonClient. parseShoppingCart flattens
 * the nested reply into one list of CartItem: each shop becomes a type-0 header item, followed by
 * a type-1 item for each of its goods. Fetch, delete and submit swallow every exception and return
 * null. The parser also returns null on any error, so a non-null cart is always fully parsed.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.data.CartList;

/**
 * @category 购物车接口
 * 
 */
public class ShoppingCartParser {

	/**
	 * 获取购物车
	 */
	public static CartList fetchShoppingCart(JSONObject params) {
		// Any failure in the request or in parsing is swallowed, and the method returns null.
		CartList list = null;
		try {

			JSONObject result = HttpJsonClient.requestJsonGet(AppConfig.queryShoppingCartApi, params);
			list = parseShoppingCart(result);
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * 解析购物车
	 * <ul>
	 * <li>购物车Item类型:</li>
	 * <li>- 0: 商店类型</li>
	 * <li>- 1: 商品列表</li>
	 * </ul>
	 */
	public static CartList parseShoppingCart(JSONObject result) {
		// A null argument ends in the catch below and gives null.
		CartList list = new CartList();
		try {

			if (result.has("retcode")) {
				list.setRetcode(result.getString("retcode"));
			}
			if (result.has("retmsg")) {
				list.setRetmsg(result.getString("retmsg"));
			}
			if (result.has("total")) {
				list.setTotal(result.optInt("total"));
			}
			if (result.has("start")) {
				list.setStart(result.optInt("start"));
			}
			// Without "list" the cart keeps its header fields and has no list.
			if (result.has("list")) {
				JSONArray array = result.getJSONArray("list");
				CartItem item = null;
				CartItem goodsItem = null;

				JSONObject shopJson = null;
				JSONObject goodsJson = null;
				JSONArray goodsArray = null;
				List<CartItem> cartItems = new ArrayList<CartItem>();
				// With two shops holding 2 and 1 goods, the flat list has the types 0, 1, 1, 0, 1,
				// so each run of type-1 items belongs to the type-0 item just before it.
				for (int i = 0; i < array.length(); i++) {
					// 1. 解析购物车商店数据
					shopJson = array.getJSONObject(i);
					item = new CartItem();
					item.setType(0);
					// Every item starts unselected.
					item.setSelected(false);

					// 商店名称
					if (shopJson.has("shopName")) {
						item.setShopName(shopJson.getString("shopName"));
					}
					// 商店id
					if (shopJson.has("shopId")) {
						item.setShopId(shopJson.getString("shopId"));
					}
					if (shopJson.has("deliveryType")) {
						item.setDeliveryType(shopJson.optInt("deliveryType"));
					}
					if (shopJson.has("isCommented")) {
						item.setIsCommented(shopJson.optInt("isCommented"));
					}
					cartItems.add(item);

					// 一个商店中购物车信息集合
					goodsArray = array.getJSONObject(i).getJSONArray("shoppingCartGoodsList");

					// 2. 解析购物车商品数据
					for (int j = 0; j < goodsArray.length(); j++) {
						goodsJson = goodsArray.getJSONObject(j);
						goodsItem = new CartItem();

						goodsItem.setSelected(false);
						goodsItem.setType(1);
						// Goods items take the shop name from the shop object using getString. If
						// a shop without "shopName" has any goods, this throws and the whole cart
						// becomes null.
						goodsItem.setShopName(shopJson.getString("shopName"));

						// 商品数量 amount
						if (goodsJson.has("amount")) {
							goodsItem.setAmount(goodsJson.optInt("amount"));
						}
						// 商品Id
						if (goodsJson.has("goodsId")) {
							goodsItem.setGoodsId(goodsJson.getString("goodsId"));
						}
						// 商品名称 goodsName
						if (goodsJson.has("goodsName")) {
							goodsItem.setGoodsName(goodsJson.getString("goodsName"));
						}
						// 商品price
						if (goodsJson.has("price")) {
							goodsItem.setPrice(goodsJson.optString("price"));
						}
						// 商品颜色
						if (goodsJson.has("color")) {
							goodsItem.setColor(goodsJson.getString("color"));
						}
						// 商店Id
						if (goodsJson.has("shopId")) {
							goodsItem.setShopId(goodsJson.getString("shopId"));
						}
						// 商品规格 specification
						if (goodsJson.has("specification")) {
							goodsItem.setSpecification(goodsJson.getString("specification"));
						}
						// 商品 shoppingCartId
						if (goodsJson.has("shoppingCartId")) {
							goodsItem.setShoppingCartId(goodsJson.getString("shoppingCartId"));
						}
						// 商品图片 goodsImage
						if (goodsJson.has("goodsImage")) {
							goodsItem.setGoodsImage(goodsJson.getString("goodsImage"));
						}
						// 商品 colorList
						if (goodsJson.has("colorList")) {
							goodsItem.setColorList(goodsJson.getString("colorList"));
						}
						// 商品 specificationList
						if (goodsJson.has("specificationList")) {
							goodsItem.setSpecificationList(goodsJson.getString("specificationList"));
						}

						cartItems.add(goodsItem);
					}

				}

				list.setList(cartItems);
			}
		} catch (Exception e) {
			// Any error throws away everything parsed so far, so callers get either a complete
			// cart or null.
			list = null;
		}

		return list;
	}

	/**
	 * 删除购物车中的项
	 */
	public static JSONObject fetchShoppingCartItems(JSONObject params) {
		// Sends params as a GET to AppConfig.delShoppingCartApi and returns the raw reply. Any
		// failure is swallowed and gives null.
		JSONObject result = null;
		try {

			result = HttpJsonClient.requestJsonGet(AppConfig.delShoppingCartApi, params);
		} catch (Exception e) {
		}
		return result;

	}

	/**
	 * POSTs the form pairs to AppConfig.updateShoppingCartApi and returns the raw reply. Any
	 * failure is swallowed and gives null.
	 */
	public static JSONObject submitShoppingCart(List<NameValuePair> params) {
		JSONObject result = null;
		try {

			result = HttpJsonClient.requestJsonPost(AppConfig.updateShoppingCartApi, params);
		} catch (Exception e) {
		}
		return result;
	}

}
