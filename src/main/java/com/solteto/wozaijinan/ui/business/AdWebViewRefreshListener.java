/*
 * Handles a pull-to-refresh on the ad web view. It clears the cache and reloads the newest entry
 * in the activity's urlHistory, or viewUrl when that entry is empty. It then restores the newest
 * non-empty title from titleHistory, or the activity's own title.
 */
package com.solteto.wozaijinan.ui.business;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AdWebViewRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {

    final AdWebViewActivity activity;

    AdWebViewRefreshListener(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        // Nothing happens while the progress dialog shows. urlHistory must hold at least one
        // entry, because index historySize - 1 is read.
        if (!activity.progressDialog.isShowing()) {
            int historySize = activity.urlHistory.size();
            String oldUrl = activity.urlHistory.get(historySize - 1);
            activity.webView.clearCache(true);
            if (!"".equals(oldUrl)) {
                activity.webView.loadUrl(oldUrl);
            } else {
                // An empty newest URL also resets the history to the single viewUrl entry.
                activity.webView.loadUrl(activity.viewUrl);
                activity.urlHistory.clear();
                activity.urlHistory.add(activity.viewUrl);
            }

            int size = activity.titleHistory.size();
            if (size > 0) {
                String titleOld = activity.titleHistory.get(size - 1);
                if (!"".equals(titleOld)) {
                    activity.titleText.setText(titleOld);
                } else {
                    activity.titleText.setText(activity.title);
                }
            }
        }
    }
}
