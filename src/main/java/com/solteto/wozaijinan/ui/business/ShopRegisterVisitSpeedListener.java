/*
 * Stores the delivery speed choice as the spinner position plus one, so the first item gives 1.
 */
package com.solteto.wozaijinan.ui.business;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ShopRegisterVisitSpeedListener implements AdapterView.OnItemSelectedListener {

    final ShopRegisterActivity activity;

    ShopRegisterVisitSpeedListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // deliverSpeed is static and keeps its last value when the selection is cleared.
        ShopRegisterActivity.deliverSpeed = (position + 1);
        Log.e("visitSpeedID", ShopRegisterActivity.deliverSpeed + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
