/*
 * Opens the map picker with the typed address under "addr". Request code 100 identifies the reply
 * when it comes back to the register activity.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

class ShopRegisterMapClickListener implements View.OnClickListener {

    final ShopRegisterActivity activity;

    ShopRegisterMapClickListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shopMapIntent = new Intent(activity, ShopRegister_MapActivity.class);
        shopMapIntent.putExtra("addr", activity.addressEdit.getText().toString());
        activity.startActivityForResult(shopMapIntent, 100);
    }
}
