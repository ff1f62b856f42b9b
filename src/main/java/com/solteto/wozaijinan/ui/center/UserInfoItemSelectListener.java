/*
 * Spinner listener that copies districtIds at the selected position into the activity's areaId.
 * The array must be in spinner order, and when nothing is selected the last value is kept.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.AdapterView;

class UserInfoItemSelectListener implements AdapterView.OnItemSelectedListener {

    private final UserInfoActivity activity;

    UserInfoItemSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.areaId = activity.districtIds[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
