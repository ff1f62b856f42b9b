/*
 * On a pull-to-refresh gesture, reloads the gift list web view from the activity's url field,
 * unless the activity's progress dialog is still showing.
 */
package com.solteto.wozaijinan.ui.center;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GiftListRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {

	final GiftListWebViewActivity activity;

	GiftListRefreshListener(GiftListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// progressDialog must already exist here; the chrome client creates it on the first
		// progress report.
		if (!activity.progressDialog.isShowing()) {
			activity.webView.loadUrl(activity.url);
		}
	}
}
