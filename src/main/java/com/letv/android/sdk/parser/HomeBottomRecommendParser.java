/*
 * Builds a HomeBottomRecommend from the optional "exchange" array, mapping each element's url,
 * name and icon onto a RecommenApp.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.HomeBottomRecommend;
import com.letv.android.sdk.bean.RecommenApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeBottomRecommendParser extends
		LetvMobileParser<HomeBottomRecommend> {

	@Override
	public HomeBottomRecommend parse(JSONObject json) throws Exception {
		HomeBottomRecommend bottomRecommend = new HomeBottomRecommend();
		// 此处只负责实体类的数据封装，不做网络请求拿数据
		if (json.has("exchange")) {
			ArrayList<RecommenApp> list = new ArrayList<RecommenApp>();
			JSONArray jsonArray = json.getJSONArray("exchange");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				RecommenApp app = new RecommenApp();
				// All three keys are required; if any one is missing, the whole parse throws.
				app.setDwonUrl(jsonObj.getString("url"));
				app.setName(jsonObj.getString("name"));
				app.setImgUrl(jsonObj.getString("icon"));
				list.add(app);
			}
			bottomRecommend.setRecommends(list);
		}
		return bottomRecommend;
	}

}
