/*
 * Confirms the picked map location. It returns latitude and longitude with result code 4 and
 * closes the picker.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShopRegisterMapConfirmListener implements View.OnClickListener {

    final ShopRegister_MapActivity activity;

    ShopRegisterMapConfirmListener(ShopRegister_MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null addressBuffer means no place has been resolved yet, so the user is asked to drag
        // the map.
        if (activity.addressBuffer == null) {
            Toast.makeText(activity, "请拖动地图选择店铺所在具体位置，以便买家找到您", Toast.LENGTH_LONG).show();
        } else {
            Intent resultIntent = new Intent();
            // The resolved address text is added as "moveaddr" only while isLocating is set.
            if (activity.isLocating) {
                resultIntent.putExtra("moveaddr", activity.addressBuffer.toString());
            }
            resultIntent.putExtra("latitude", activity.latitude);
            resultIntent.putExtra("longitude", activity.longitude);
            activity.setResult(4, resultIntent);
            activity.finish();
        }
    }
}
