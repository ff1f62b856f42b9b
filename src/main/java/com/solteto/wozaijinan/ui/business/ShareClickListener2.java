package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.util.ShareHelper;

/**
 * Shares the gift page with the share extras the page was opened with, then records the share.
 */
class ShareClickListener2 implements View.OnClickListener {

    private final GiftWebViewActivity activity;

    ShareClickListener2(GiftWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareHelper = new ShareHelper(activity, activity, activity.shareUrl, activity.handler);
        activity.shareHelper.share(activity, activity.shareName, activity.shareImg);
        new FetchCategoryTask(activity, activity.shareEntity, 1, activity.shareCategory).execute();
    }
}
