/*
 * Click handler that opens the map screen with the typed address as the "addr" extra under request
 * code 100. The activity must match code 100 in its result handling to receive the result.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.business.ShopRegister_MapActivity;

class MapAddressClickListener implements View.OnClickListener {

    private final UpdateShopRegisterActivity activity;

    MapAddressClickListener(UpdateShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent add = new Intent(activity, ShopRegister_MapActivity.class);
        add.putExtra("addr", activity.addressEdit.getText().toString());
        activity.startActivityForResult(add, 100);
    }
}
