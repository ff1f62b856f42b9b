package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.GoodsDetailResult;
import com.solteto.wozaijinan.widget.CommodityItemView;

import org.json.JSONObject;

/**
 * Fetches the goods whose id is params[0] and shows its prices, name and picture in itemView.
 */
public class LoadCommodityImageTask extends AsyncTask<String, Void, GoodsDetailResult> {

	Context context;
	CommodityItemView itemView;

	public LoadCommodityImageTask(Context context, CommodityItemView itemView) {
		this.context = context;
		this.itemView = itemView;
	}

	@Override
	protected GoodsDetailResult doInBackground(String... params) {
		return loadCommodity(params[0]);
	}

	@Override
	protected void onPostExecute(GoodsDetailResult result) {
		// Any retcode other than "1" leaves the item view empty.
		if (result != null && "1".equals(result.getRetcode())) {
			itemView.setTexts(result.getOriginalPrice(), result.getPrice(), result.getName());
			itemView.setCommodityPhoto(result.getSmallImg());
		}
	}

	/**
	 * Requests the goods through MerchantParser. Shared with ContentMidTask.
	 */
	static GoodsDetailResult loadCommodity(String merchanId) {
		try {
			JSONObject json = new JSONObject();
			json.put("sblx", "1");
			json.put("ver", "5.4");
			json.put("zone", AppConfig.cityZone);
			json.put("merchanid", merchanId);
			return MerchantParser.getMerchant(json);
		} catch (Exception e) {
			Log.e("LoadCommodityImageTask", "" + e.getMessage());
			return null;
		}
	}
}
