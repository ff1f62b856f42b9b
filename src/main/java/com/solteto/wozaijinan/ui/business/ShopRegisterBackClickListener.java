/*
 * Sends every click to the shop register activity's onBackPress method and does nothing else.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class ShopRegisterBackClickListener implements View.OnClickListener {

    final ShopRegisterActivity activity;


    ShopRegisterBackClickListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPress();
    }
}
