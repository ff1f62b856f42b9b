/*
 * Opens the consigner name field's suggestion list on every touch event. Returning false lets the
 * field still handle the touch itself.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.MotionEvent;
import android.view.View;

class FirmOrderFirstDropTouchListener implements View.OnTouchListener {
    final FirmOrderActivity activity;

    FirmOrderFirstDropTouchListener(FirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.consignerNameInput.showDropDown();
        return false;
    }
}
