/*
 * Reloads the gift list page when the user pulls to refresh, unless the progress dialog is
 * currently showing a load.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GiftRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    final GiftWebFragment fragment;

    GiftRefreshListener(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        // Skipping the reload while the dialog shows keeps a second load from starting on top of
        // the first.
        if (!this.fragment.progressDialog.isShowing()) {
            this.fragment.webView.loadUrl(this.fragment.url);
        }
    }
}
