/*
 * Touch listener that opens the recipient phone field's dropdown on every touch event.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.MotionEvent;
import android.view.View;

class MiddleDropDownTouchListener implements View.OnTouchListener {

    private final ShopStoreBuyActivity activity;

    MiddleDropDownTouchListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        this.activity.recipientPhoneEdit.showDropDown();

        // false leaves the touch unconsumed, so the field still handles it as usual.
        return false;

    }
}
