/*
 * Stores the chosen business category id, taken from categoryIds at the spinner position, in a
 * static field. Clearing the selection leaves the previous value.
 */
package com.solteto.wozaijinan.ui.business;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ShopRegisterBusinessSelectListener implements AdapterView.OnItemSelectedListener {

    final ShopRegisterActivity activity;


    ShopRegisterBusinessSelectListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // categoryId is static, so it is shared across activity instances and outlives any one of
        // them.
        ShopRegisterActivity.categoryId = activity.categoryIds.get(position);
        Log.e("mainBusiID", ShopRegisterActivity.categoryId + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
