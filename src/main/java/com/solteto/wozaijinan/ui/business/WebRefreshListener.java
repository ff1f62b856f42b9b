package com.solteto.wozaijinan.ui.business;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh of the gift web page: reloads its url unless a load is showing its dialog.
 */
class WebRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {

    final GiftWebViewActivity activity;

    WebRefreshListener(GiftWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.webView.loadUrl(activity.url);
        }
    }
}
