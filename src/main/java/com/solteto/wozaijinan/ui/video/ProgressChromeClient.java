/*
 * Shows a cancelable loading dialog on the list web view's first progress report and dismisses it
 * at 100, also ending the pull-to-refresh animation. The dialog is created lazily into the
 * activity's field, which WebRefreshListener reads to skip reloads while the dialog is showing.
 */
package com.solteto.wozaijinan.ui.video;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final VideoListWebViewActivity activity;

	ProgressChromeClient(VideoListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (activity.progressDialog == null) {
			activity.progressDialog = ProgressDialog.show(activity,null, "正在加载数据", true);
			activity.progressDialog.setCancelable(true);
		}
		if (progress == 100) {
			activity.progressDialog.dismiss();
			activity.refreshWebView.onRefreshComplete();
		}
		super.onProgressChanged(view, progress);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
	}
}
