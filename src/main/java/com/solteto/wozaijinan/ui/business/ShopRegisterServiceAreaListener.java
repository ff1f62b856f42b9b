/*
 * Stores the service area choice as the spinner position plus one, so the first item gives 1.
 */
package com.solteto.wozaijinan.ui.business;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ShopRegisterServiceAreaListener implements AdapterView.OnItemSelectedListener {

    final ShopRegisterActivity activity;

    ShopRegisterServiceAreaListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // scope is static and keeps its last value when the selection is cleared.
        ShopRegisterActivity.scope = position + 1;
        Log.e("serviceeareID", ShopRegisterActivity.scope + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
