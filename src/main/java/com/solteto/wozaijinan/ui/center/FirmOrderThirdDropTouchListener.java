/*
 * Opens the address field's suggestion list on every touch event. Returning false leaves the touch
 * to the field's own handling.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.MotionEvent;
import android.view.View;

class FirmOrderThirdDropTouchListener implements View.OnTouchListener {
    final FirmOrderActivity activity;

    FirmOrderThirdDropTouchListener(FirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.addressInput.showDropDown();
        return false;
    }
}
