/*
 * Fetches one gift's details with a GET request and maps the reply into a Gift. A null comes back
 * when the request fails, retcode is missing, or retcode is anything other than "1".
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Gift;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsDetailApi {

	public static Gift fetchGoodsDetail(JSONObject param) throws Exception {
		JSONObject result = null;
		Gift detail = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.giftDetailApi, param);
			detail = parseGoodsDetail(result);
		} catch (Exception e) {
		}
		return detail;
	}
	
	private static Gift parseGoodsDetail(JSONObject result) throws Exception {
		Gift detail = new Gift();
		// getString throws when "retcode" is absent; fetchGoodsDetail catches that and returns
		// null.
		String retCode = result.getString("retcode");
		if ("1".equals(retCode)) {
			ArrayList<String> imgs = null;
			if (result.has("retcode"))
				detail.setRetCode(result.getString("retcode"));
			if (result.has("name"))
				detail.setName(result.getString("name"));
			if (result.has("size"))
				detail.setSize(result.getString("size"));
			if (result.has("coin"))
				detail.setCoin(result.getString("coin"));
			if (result.has("worth"))
				detail.setWorth(result.getString("worth"));
			if (result.has("minlevel"))
				detail.setMinLevel(result.getInt("minlevel"));
			// The first image also becomes the main image: for ["a","b"] img is "a" and imgs is
			// [a, b]. Without "img", imgs stays null.
			if (result.has("img")) {
				JSONArray images = result.getJSONArray("img");
				imgs = new ArrayList<String>();
				for (int j = 0; j < images.length(); j++) {
					if (j == 0)
						detail.setImg(images.getString(0));
					imgs.add(images.getString(j));
				}
			}
			detail.setImgs(imgs);
			return detail;
		}
		return null;
	}
}
