package com.solteto.wozaijinan.ui.fragment;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AdRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    final /* synthetic */ AdWebFragment fragment;

    AdRefreshListener(AdWebFragment adWebFragment) {
        this.fragment = adWebFragment;
    }

    @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        if (!this.fragment.progressDialog.isShowing()) {
            this.fragment.webView.loadUrl(this.fragment.url);
        }
    }
}
