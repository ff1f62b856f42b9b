/*
 * Routes any click it receives to the in-shop goods search activity's onBackPress method, with no
 * other work.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class SearchGoodsBackClickListener implements View.OnClickListener {

    final SearchGoodsResultInshopActivity activity;

    SearchGoodsBackClickListener(SearchGoodsResultInshopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPress();
    }
}
