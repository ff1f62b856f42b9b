/*
 * Opens SelectPicPopupWindow with index 5 and height 180. Request code 7 marks the returning
 * picture result for the register activity.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

class ShopRegisterPicClickListener implements View.OnClickListener {

    final ShopRegisterActivity activity;

    ShopRegisterPicClickListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent selectIntent = new Intent(activity, SelectPicPopupWindow.class);
        selectIntent.putExtra("index", 5);
        selectIntent.putExtra("height", 180);
        activity.startActivityForResult(selectIntent, 7);
    }
}
