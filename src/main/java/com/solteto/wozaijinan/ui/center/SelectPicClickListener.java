/*
 * Click handler that opens SelectPicPopupWindow with extras index 5 and height 180 under request
 * code 7. The activity must match code 7 in its result handling to receive the result.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

class SelectPicClickListener implements View.OnClickListener {

    private final UpdateShopRegisterActivity activity;

    SelectPicClickListener(UpdateShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SelectPicPopupWindow.class);
        intent.putExtra("index", 5);
        intent.putExtra("height", 180);
        activity.startActivityForResult(intent, 7);
    }
}
