/*
 * Reloads the ad fragment's page when the user pulls to refresh, unless a page load is already
 * under way.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AdRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    final AdWebFragment fragment;

    AdRefreshListener(AdWebFragment adWebFragment) {
        this.fragment = adWebFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        // The dialog is showing while a page loads, so a pull during a load starts nothing new.
        if (!this.fragment.progressDialog.isShowing()) {
            this.fragment.webView.loadUrl(this.fragment.url);
        }
    }
}
