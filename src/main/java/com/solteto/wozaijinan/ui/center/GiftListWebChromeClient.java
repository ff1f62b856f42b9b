/*
 * Ties the gift web view's load progress to the activity's UI. The first progress report creates a
 * cancelable, indeterminate progress dialog. Progress 100 dismisses it and ends the
 * pull-to-refresh animation. Custom views go straight to the default handling.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GiftListWebChromeClient extends WebChromeClient {

	final GiftListWebViewActivity activity;

	GiftListWebChromeClient(GiftListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (activity.progressDialog == null) {
			// The dialog is created only while the field is null, so later loads neither create
			// nor reshow it here. The refresh listener checks isShowing on this same dialog.
			activity.progressDialog = ProgressDialog.show(activity, null, "正在加载数据", true);
			activity.progressDialog.setCancelable(true);
		}
		if (progress == 100) {
			activity.progressDialog.dismiss();
			activity.refreshView.onRefreshComplete();
		}
		super.onProgressChanged(view, progress);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
	}
}
