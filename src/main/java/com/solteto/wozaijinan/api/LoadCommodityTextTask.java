/*
 * Looks up a shop by id in the background and writes its name into a TextView. loadCommodityInfo
 * builds the JSON query and asks MerchantApi for a ShopInfo. showInfo runs on the main thread and
 * falls back to a fixed placeholder text.
 */
package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ShopInfo;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONObject;

public class LoadCommodityTextTask extends AsyncTask<String, Void, ShopInfo> {

	Context context;
	TextView textView;

	public LoadCommodityTextTask(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	protected ShopInfo doInBackground(String... params) {
		return loadCommodityInfo(params);
	}

	@Override
	protected void onPostExecute(ShopInfo result) {
		showInfo(result);
	}

	/**
	 * params[0] is the shop id. uid is added only when a user is logged in; otherwise the key is
	 * left out of the query. Any exception is logged and gives null.
	 */
	protected ShopInfo loadCommodityInfo(String... params) {
		ShopInfo shopResult = new ShopInfo();
		ShopInfo shopResultReturn = null;
		BaseApplication app = BaseApplication.getInstance();
		UserInfo userInfo = app.getUserInfo();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("sblx", "1");
			jsonObject.put("ver", "5.4");
			jsonObject.put("zone", AppConfig.cityZone);
			jsonObject.put("shopid", params[0]);
			if (userInfo != null) {
				jsonObject.put("uid",
						"".equals(userInfo.getUid()) ? "" : userInfo.getUid());
			}
			shopResultReturn = MerchantApi.fetchMerchant(jsonObject);
		} catch (Exception e) {
			Log.e("LoadCommodityImgAsyncTask", "" + e.getMessage());
			shopResultReturn = null;
		}
		return shopResultReturn;
	}

	protected void showInfo(ShopInfo shopInfo) {
		// A null result and any status other than "1" both show the same placeholder text.
		if (shopInfo != null) {
			if ("1".equals(shopInfo.getStatus())) {
				textView.setText(shopInfo.getShopName());
			} else {
				textView.setText("暂无数据");
			}
		} else {
			textView.setText("暂无数据");
		}
	}

}
