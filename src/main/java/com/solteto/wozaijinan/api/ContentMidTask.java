package com.solteto.wozaijinan.api;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;

import com.solteto.wozaijinan.data.GoodsDetailResult;
import com.solteto.wozaijinan.widget.CommodityItemView;

/**
 * Fetches the goods whose id is params[0] and appends its picture to editText as a link to the
 * product, the way a posting inserts a chosen product.
 */
public class ContentMidTask extends AsyncTask<String, Void, GoodsDetailResult> {

	Context context;
	EditText editText;
	private Activity activity;
	String merchanId;

	public ContentMidTask(Context context, EditText editText, Activity activity) {
		this.context = context;
		this.editText = editText;
		this.activity = activity;
	}

	@Override
	protected GoodsDetailResult doInBackground(String... params) {
		merchanId = params[0];
		return LoadCommodityImageTask.loadCommodity(merchanId);
	}

	@Override
	protected void onPostExecute(GoodsDetailResult result) {
		// Nothing is appended for a failed request or a retcode other than "1".
		if (result != null && "1".equals(result.getRetcode()) && !activity.isFinishing()) {
			CommodityItemView itemView = new CommodityItemView(activity);
			itemView.setTexts(result.getOriginalPrice(), result.getPrice(), result.getName());
			itemView.insertProductLink(result.getSmallImg(), editText, merchanId, itemView);
		}
	}
}
