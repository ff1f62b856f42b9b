/*
 * Keeps areaId in step with the area spinner by looking up regionIds at the chosen position.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopRegisterAreaSelectListener implements AdapterView.OnItemSelectedListener {

    final ShopRegisterActivity activity;


    ShopRegisterAreaSelectListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.areaId = activity.regionIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected it falls back to the first region, so regionIds must not be empty.
        activity.areaId = activity.regionIds.get(0);
    }
}
