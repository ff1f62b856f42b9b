/*
 * Spinner listener that stores the selected position plus one in the static serviceScopeCode and
 * logs it, so the first item gives 1. When nothing is selected, the previous code is kept.
 */
package com.solteto.wozaijinan.ui.center;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ServiceAreaListener implements AdapterView.OnItemSelectedListener {

    private final UpdateShopRegisterActivity activity;

    ServiceAreaListener(UpdateShopRegisterActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Being static, this value is shared by every instance of the activity.
        UpdateShopRegisterActivity.serviceScopeCode = position + 1;
        Log.e("serviceeareID", UpdateShopRegisterActivity.serviceScopeCode + "");
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
}
