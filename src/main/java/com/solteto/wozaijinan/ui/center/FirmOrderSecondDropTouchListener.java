/*
 * Opens the consigner phone field's suggestion list on every touch event. Returning false lets the
 * field still process the touch.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.MotionEvent;
import android.view.View;

class FirmOrderSecondDropTouchListener implements View.OnTouchListener {
    final FirmOrderActivity activity;

    FirmOrderSecondDropTouchListener(FirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.consignerPhoneInput.showDropDown();
        return false;
    }
}
