package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.common.AppUtils;

class ShareClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    ShareClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // Passes the application context rather than the activity.
        AppUtils.dialPhone(this.activity.getApplicationContext(),
                this.activity.shareUrl);

    }
}
