/*
 * Fetches the home screen's navigation entries with a GET request and maps the "submodels" and
 * "funcs" arrays into NavItem lists on a HomeData. fetchHomeModels swallows every failure and
 * returns null. parseHomeModels is public and prints, then rethrows, its own errors.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.HomeData;
import com.solteto.wozaijinan.data.NavItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeModelApi {

	/**
	 * Any failure, including one rethrown by the parser, yields null.
	 */
	public static HomeData fetchHomeModels(JSONObject param) throws Exception {
		JSONObject result = null;
		HomeData homedata = null;
		try {
			result = HttpJsonClient
					.requestJsonGet(
							AppConfig.homepageSubModelListNewEightApi, param);
			homedata = parseHomeModels(result);
		} catch (Exception e) {
		}
		return homedata;
	}

	/**
	 * A null result makes the first optString throw inside the try. That failure is printed and
	 * rethrown to the caller.
	 */
	public static HomeData parseHomeModels(JSONObject result) throws Exception {
		HomeData homedata = new HomeData();
		try {
			// optString gives "" for a missing field, so retcode and retmsg are never null here.
			homedata.setRetCode(result.optString("retcode"));
			homedata.setRetMsg(result.optString("retmsg"));
			JSONArray submodels = result.optJSONArray("submodels");
			// A missing or empty array leaves the list unset rather than setting an empty one; the
			// same holds for "funcs".
			if (submodels != null && submodels.length() > 0) {
				List<NavItem> list = new ArrayList<NavItem>();
				for (int j = 0; j < submodels.length(); j++) {
					// A non-object element throws here and aborts the whole parse.
					JSONObject data = submodels.getJSONObject(j);
					NavItem item = new NavItem();
					item.setTitle(data.optString("title"));
					item.setImg(data.optString("img"));
					item.setType(data.optString("type"));
					item.setUrl(data.optString("url"));
					item.setBussId(data.optString("bussid"));
					list.add(item);
				}
				homedata.setSubModels(list);
			}
			JSONArray funcs = result.optJSONArray("funcs");
			if (funcs != null && funcs.length() > 0) {
				List<NavItem> list = new ArrayList<NavItem>();
				for (int i = 0; i < funcs.length(); i++) {
					JSONObject data = funcs.getJSONObject(i);
					NavItem item = new NavItem();
					item.setTitle(data.optString("title"));
					item.setImg(data.optString("img"));
					item.setType(data.optString("type"));
					item.setBussId(data.optString("bussid"));
					item.setUrl(data.optString("url"));
					list.add(item);
				}
				homedata.setFuncs(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return homedata;
	}
}
