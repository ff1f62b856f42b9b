/*
 * Links page-load progress in the gift web view to a progress dialog and the pull-to-refresh
 * container. The cancelable dialog is made on the first progress report. At 100 percent the dialog
 * is dismissed and the pull gesture is closed.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GiftWebChromeClient extends WebChromeClient {
    final GiftWebFragment fragment;

    GiftWebChromeClient(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.fragment.progressDialog == null) {
            this.fragment.progressDialog = ProgressDialog.show(this.fragment.getActivity(), null, "正在加载数据", true);
            this.fragment.progressDialog.setCancelable(true);
        }
        if (newProgress == 100) {
            this.fragment.progressDialog.dismiss();
            // Without this call, the pull-to-refresh header would stay in its refreshing state
            // after a pull reload.
            this.fragment.pullRefresh.onRefreshComplete();
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
