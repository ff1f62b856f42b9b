package com.solteto.wozaijinan.ui.fragment;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GiftRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    final /* synthetic */ GiftWebFragment fragment;

    GiftRefreshListener(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        if (!this.fragment.progressDialog.isShowing()) {
            this.fragment.webView.loadUrl(this.fragment.url);
        }
    }
}
