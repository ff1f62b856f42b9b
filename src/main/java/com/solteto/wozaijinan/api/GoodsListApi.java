/*
 * Fetches a page of gifts with a GET request and maps the reply into a GiftPage holding its paging
 * fields and Gift items. Parsing happens only for retcode "1". Other codes, a missing retcode, or
 * a failed request all make fetchGoodsList return null.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Gift;
import com.solteto.wozaijinan.data.GiftPage;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsListApi {

	public static GiftPage fetchGoodsList(JSONObject param) throws Exception {
		JSONObject result = null;
		GiftPage goodsList = null;
		try {
			// Every exception from the request or parser is swallowed, leaving goodsList null.
			result = HttpJsonClient.requestJsonGet(AppConfig.giftListApi, param);
			goodsList = parseGoodsList(result);
		} catch (Exception e) {
		}
		return goodsList;
	}
	
	private static GiftPage parseGoodsList(JSONObject result) throws Exception {
		GiftPage goodsList = new GiftPage();
		// Throws when "retcode" is absent, and that exception is caught in fetchGoodsList.
		String retCode = result.getString("retcode");
		if ("1".equals(retCode)) {
			if (result.has("start"))
				goodsList.setStart(result.getInt("start"));
			if (result.has("total"))
				goodsList.setTotal(result.getInt("total"));
			// Paging fields and enable or reason are taken only when present, keeping GiftPage's
			// defaults otherwise.
			if (result.has("enable"))
				goodsList.setEnable(result.getInt("enable"));
			if (result.has("reason"))
				goodsList.setReason(result.getString("reason"));
			if (result.has("list")) {
				JSONArray jGoodsList = result.getJSONArray("list");
				if (jGoodsList != null) {
					List<Gift> list = new ArrayList<Gift>();
					// Each element must be a JSON object; one bad element throws, and the whole
					// page becomes null.
					for (int i = 0; i < jGoodsList.length(); i++) {
						JSONObject jData = jGoodsList.getJSONObject(i);
						Gift goods = new Gift();
						if (jData.has("id"))
							goods.setId(jData.getString("id"));
						if (jData.has("name"))
							goods.setName(jData.getString("name"));
						if (jData.has("img"))
							goods.setImg(jData.getString("img"));
						if (jData.has("coin"))
							goods.setCoin(jData.getString("coin"));
						if (jData.has("count"))
							goods.setCount(jData.getInt("count"));
						if (jData.has("minlevel"))
							goods.setMinLevel(jData.getInt("minlevel"));
						if (jData.has("grayimg"))
							goods.setGrayImg(jData.getString("grayimg"));
						list.add(goods);
					}
					goodsList.setList(list);
				}
			}
		} else {
			// Any code but "1" drops the page entirely, so callers cannot read retcode or a
			// message.
			goodsList = null;
		}
		return goodsList;
	}
}
