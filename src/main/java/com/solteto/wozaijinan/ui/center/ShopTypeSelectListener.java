/*
 * Spinner listener that sets the activity's areaId from countyIds at the selected position, or
 * from the first entry when nothing is selected. countyIds must line up with the spinner items and
 * must not be empty.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.AdapterView;

class ShopTypeSelectListener implements AdapterView.OnItemSelectedListener {

    private final UpdateShopRegisterActivity activity;

    ShopTypeSelectListener(UpdateShopRegisterActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.areaId = activity.countyIds.get(position);
    }

    public void onNothingSelected(AdapterView<?> parent) {
        activity.areaId = activity.countyIds.get(0);
    }
}
