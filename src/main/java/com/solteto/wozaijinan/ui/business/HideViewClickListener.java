/*
 * Click listener that hides the store activity's notice layout with GONE, so it also takes up no
 * space; this listener never shows it again.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    HideViewClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.noticeLayout.setVisibility(View.GONE);

    }
}
