/*
 * Spinner listener that stores the selected position plus one in the static deliverySpeedCode and
 * logs it; for example, the third item gives 3. When nothing is selected, the previous code stays.
 */
package com.solteto.wozaijinan.ui.center;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class VisitSpeedListener implements AdapterView.OnItemSelectedListener {

    private final UpdateShopRegisterActivity activity;

    VisitSpeedListener(UpdateShopRegisterActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        UpdateShopRegisterActivity.deliverySpeedCode = position + 1;
        Log.e("visitSpeedID", UpdateShopRegisterActivity.deliverySpeedCode + "");
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
}
