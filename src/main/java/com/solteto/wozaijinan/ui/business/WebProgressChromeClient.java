/*
 * Drives one cancelable loading dialog from the web view's progress reports, storing it on the
 * activity so later reports reuse it.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient{
	final GiftWebViewActivity activity;
	
	WebProgressChromeClient(GiftWebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The dialog is built and shown only while the field is null. A dismissed dialog left in
		// the field is not shown again here.
		if (activity.progressDialog == null) {
			activity.progressDialog = ProgressDialog.show(activity, null,
					"正在加载数据", true);
			activity.progressDialog.setCancelable(true);
		}
		// At 100 the dialog closes and the pull view's onRefreshComplete() runs.
		if (newProgress == 100) {
			activity.progressDialog.dismiss();
			activity.pullWebView.onRefreshComplete();
		}
		// The base call runs for every progress value, including 100.
		super.onProgressChanged(view, newProgress);
	}
	/**
	 * Passes custom views straight through to the base class.
	 */
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
	}
}
