package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopRegisterAreaSelectListener implements AdapterView.OnItemSelectedListener {

    final ShopRegisterActivity activity;


    ShopRegisterAreaSelectListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The position indexes regionIds, so regionIds must match the spinner order.
        activity.areaId = (String) activity.regionIds.get(arg2);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // With nothing selected the first region is used, so regionIds must not be empty.
        activity.areaId = (String) activity.regionIds.get(0);
    }
}
