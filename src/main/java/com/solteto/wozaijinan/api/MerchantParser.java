/*
 * Talks to the merchant endpoints: it fetches a goods detail from businessMerchanApi, either raw
 * or parsed into a GoodsDetailResult, and reads retcode from delMerchanApi. Image arrays under
 * "img" are parsed into strings by parseImages and into FileResult objects by parseImageList.
 * parseMerchant uses parseImageList to fill the result's images. Most methods turn failures into
 * null, but requestMerchant rethrows them wrapped in a RuntimeException.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.FileResult;
import com.solteto.wozaijinan.data.GoodsDetailResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantParser {
	/**
	 * 请求
	 */
	public static JSONObject requestMerchant(JSONObject param) throws Exception {
		JSONObject jsonObject = null;
		try {
			jsonObject = HttpJsonClient.requestJsonGet(AppConfig.businessMerchanApi,param);
		} catch (Exception e) {
			// The checked failure is wrapped as unchecked, so callers of requestMerchant see a
			// RuntimeException rather than a null result.
			throw new RuntimeException(e);
		}
		return jsonObject;
	}

	public static ArrayList<String> parseImages(JSONObject jsonObject){
		ArrayList<String> list = new ArrayList<String>();
		try {
			// Returns null when "img" is absent or is not an array, and an empty list for an empty
			// array. Each entry is stored through toString, so a number 5 becomes "5". A null
			// reply throws NullPointerException out of the method, because only JSONException is
			// caught.
			if (jsonObject.has("img")) {
				JSONArray jsonArray = jsonObject.getJSONArray("img");
				list = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					list.add(jsonArray.get(i).toString());
				}
				return list;
			} else {
				return null;
			}
		}catch (JSONException e){
		}
		return null;
	}

	/**
	 *
	 * @param jsonObject
	 * @return 有内容 空内容 null
	 */
	public static List<FileResult> parseImageList(JSONObject jsonObject) {
		List<FileResult> list = new ArrayList<FileResult>();
		try {
			// Follows the same null-versus-empty rule as parseImages. Because parseMerchant stores
			// this result directly, a reply without "img" leaves the goods detail's images null.
			if (jsonObject.has("img")) {
				JSONArray jsonArray = jsonObject.getJSONArray("img");
				for (int i = 0; i < jsonArray.length(); i++) {
					FileResult fileResult = new FileResult();
					fileResult.setImg(jsonArray.get(i).toString());
					list.add(fileResult);
				}
			}else {
				list=null;
			}
		} catch (JSONException e) {
			Log.e("parseImgjson", ""+e.getMessage());
			list = null;
		}
		return list;
	}

	public static GoodsDetailResult getMerchant(JSONObject param) {
		GoodsDetailResult goodsDetailResult = null;
		try {
			goodsDetailResult = parseMerchant(HttpJsonClient.requestJsonGet(
					AppConfig.businessMerchanApi, param));
		} catch (Exception e) {
		}
		return goodsDetailResult;
	}

	/**
	 * 
	 * @param jsonObject
	 * @return 解析结果，出错时返回null
	 */
	private static GoodsDetailResult parseMerchant(JSONObject jsonObject) {
		// A null reply fails on the first has() and ends in the logged catch, which returns null.
		// Missing keys simply leave their fields unset.
		GoodsDetailResult goodsDetailResult = new GoodsDetailResult();
		try {
			if (jsonObject.has("retcode")) {
				goodsDetailResult.setRetcode(jsonObject.getString("retcode"));
			}
			if (jsonObject.has("name")) {
				goodsDetailResult.setName(jsonObject.getString("name"));
			}
			goodsDetailResult.setImages(parseImageList(jsonObject));

			if (jsonObject.has("originalprice")) {
				goodsDetailResult.setOriginalPrice(jsonObject
						.getString("originalprice"));
			}
			if (jsonObject.has("price")) {
				goodsDetailResult.setPrice(jsonObject.getString("price"));
			}
			if (jsonObject.has("amount")) {
				goodsDetailResult.setAmount(jsonObject.getString("amount"));
			}
			if (jsonObject.has("smallimg")) {
				goodsDetailResult.setSmallImg(jsonObject.getString("smallimg"));
			}
			if (jsonObject.has("category")) {
				goodsDetailResult.setCategory(jsonObject.getString("category"));
			}
			if (jsonObject.has("type")) {
				goodsDetailResult.setType(jsonObject.getString("type"));
			}
			if (jsonObject.has("color")) {
				goodsDetailResult.setColor(jsonObject.getString("color"));
			}
			if (jsonObject.has("size")) {
				goodsDetailResult.setSize(jsonObject.getString("size"));
			}
			if (jsonObject.has("description")) {
				goodsDetailResult.setDescription(jsonObject
						.getString("description"));
			}
			if (jsonObject.has("favcount")) {
				goodsDetailResult.setFavCount(jsonObject.getString("favcount"));
			}
			if (jsonObject.has("shopid")) {
				goodsDetailResult.setShopId(jsonObject.getString("shopid"));
			}
			return goodsDetailResult;
		} catch (Exception e) {
			Log.e("JsonBusinessMerchan--parseMerchanJson", ""+e.getMessage());
			e.printStackTrace();
		}
		return null;
	}
	public static String getRetcode(JSONObject param) throws Exception {
		String retcode = null;
		try {
			// A null reply or a missing retcode throws here, and the catch turns it into null, so
			// null means either the request or the reply failed.
			retcode = HttpJsonClient.requestJsonGet(AppConfig.delMerchanApi,param).getString("retcode");
		} catch (Exception e) {
		}
		return retcode;
	}

}
