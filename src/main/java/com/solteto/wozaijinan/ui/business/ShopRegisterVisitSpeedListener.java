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
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // One-based like scope: position 0 stores deliverSpeed 1. It is kept in a static field
        // shared across instances.
        ShopRegisterActivity.deliverSpeed = (arg2 + 1);
        Log.e("visitSpeedID", ShopRegisterActivity.deliverSpeed + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
