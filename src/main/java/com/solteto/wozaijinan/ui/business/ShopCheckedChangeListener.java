/*
 * Calls the activity's updateDeliveryLayout on every check and uncheck; it passes neither the
 * button that fired nor its new state.
 */
package com.solteto.wozaijinan.ui.business;

import android.widget.CompoundButton;

class ShopCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    private final ShopStoreBuyActivity activity;

    ShopCheckedChangeListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        this.activity.updateDeliveryLayout();

    }
}
