/*
 * Sends every click to the map picker activity's onBackPress method.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class ShopRegisterMapBackListener implements View.OnClickListener {

    final ShopRegister_MapActivity activity;

    ShopRegisterMapBackListener(ShopRegister_MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPress();
    }
}
