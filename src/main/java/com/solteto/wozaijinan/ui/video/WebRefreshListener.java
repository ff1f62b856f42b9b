/*
 * Reloads the list page's original url on pull-down unless the activity's loading dialog is
 * showing, so a reload never starts while the dialog is up. ProgressChromeClient ends the refresh
 * animation once loading reaches 100.
 */
package com.solteto.wozaijinan.ui.video;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WebRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
	final VideoListWebViewActivity activity;

	WebRefreshListener(VideoListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		if (!activity.progressDialog.isShowing()) {
			activity.webView.loadUrl(activity.url);
		}
	}
}
