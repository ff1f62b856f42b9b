/*
 * Mirrors web page titles and load progress into the owning AdWebViewActivity. Each received title
 * is shown in its title view and appended to its title history. Load progress drives a shared
 * progress dialog and ends the pull-to-refresh state.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdWebChromeClient extends WebChromeClient {

	final AdWebViewActivity activity;

	AdWebChromeClient(AdWebViewActivity a) {
		activity = a;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleText.setText(title);
		activity.titleHistory.add(title);

	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The dialog is created on the first progress callback and kept on the activity, so later
		// callbacks reuse the same instance.
		if (activity.progressDialog == null) {
			activity.progressDialog = ProgressDialog.show(activity.context,
					null, "正在加载数据", true);
			activity.progressDialog.setCancelable(true);
		}
		// Only a report of 100 dismisses the dialog and completes the refresh view; lower values
		// leave both as they are.
		if (newProgress == 100) {
			activity.progressDialog.dismiss();
			activity.refreshView.onRefreshComplete();
		}
		super.onProgressChanged(view, newProgress);
	}
}
