/*
 * Touch listener that opens the recipient address field's dropdown on every touch event.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.MotionEvent;
import android.view.View;

class RightDropDownTouchListener implements View.OnTouchListener {

    private final ShopStoreBuyActivity activity;

    RightDropDownTouchListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        this.activity.recipientAddressEdit.showDropDown();

        // false leaves the touch unconsumed, so the field keeps its normal touch behaviour.
        return false;

    }
}
