/*
 * On click, builds the gift list share URL from the server base URL and the current city id. It
 * then creates a new ShareHelper bound to the activity and its handler, starts sharing with the
 * title 礼品兑换, and runs a FetchCategoryTask.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.util.ShareHelper;

class GiftListShareClickListener implements android.view.View.OnClickListener {

	final GiftListWebViewActivity activity;

	GiftListShareClickListener(GiftListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = AppConfig.serverBaseUrl + "/GiftListWebShare.do?cid=" + AppConfig.cityId;
		// The field is replaced on every click, so the activity always holds the helper from the
		// latest share.
		activity.shareHelper = new ShareHelper(activity, activity, url, activity.handler);
		activity.shareHelper.share(activity, "礼品兑换", "");
		new FetchCategoryTask(activity, "1", 1, 9).execute();
	}
}
