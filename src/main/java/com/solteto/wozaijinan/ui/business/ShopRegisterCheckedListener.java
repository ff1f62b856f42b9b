/*
 * Shows or hides the promotion section from one checkbox. The state is recorded twice: as a
 * boolean flag and as the string "1" or "0".
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.CompoundButton;

class ShopRegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ShopRegisterActivity activity;

    ShopRegisterCheckedListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The submit listener reads preferentialEnabled to decide whether promotion text is
            // required.
            activity.preferentialEnabled = true;
            activity.isPreferential = "1";
            activity.promotionLayout.setVisibility(View.VISIBLE);
        } else {
            activity.preferentialEnabled = false;
            activity.isPreferential = "0";
            activity.promotionLayout.setVisibility(View.GONE);
        }
    }
}
