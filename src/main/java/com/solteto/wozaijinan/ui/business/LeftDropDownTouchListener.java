/*
 * Touch listener that opens the recipient name field's dropdown on every touch event.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.MotionEvent;
import android.view.View;

class LeftDropDownTouchListener implements View.OnTouchListener {

    private final ShopStoreBuyActivity activity;

    LeftDropDownTouchListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        this.activity.recipientNameEdit.showDropDown();

        // Returning false leaves the touch unconsumed, so the field still gets its normal touch
        // handling.
        return false;

    }
}
