/*
 * Click handler that sends any click on its view to the shop-register editing activity's
 * onBackPress.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    private final UpdateShopRegisterActivity activity;

    BackClickListener2(UpdateShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPress();
    }
}
