/*
 * Maps the delivery radio choice to the static deliverMode. The visit button sets 1 and shows
 * visitLayout. The no-visit button sets 2 and hides it. Other ids are ignored.
 */
package com.solteto.wozaijinan.ui.business;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.solteto.wozaijinan.R;

class ShopRegisterVisitRadioListener implements RadioGroup.OnCheckedChangeListener {

    final ShopRegisterActivity activity;

    ShopRegisterVisitRadioListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.shop_register_note_visit_btn:
                ShopRegisterActivity.deliverMode = 1;
                Log.e("visitHomeID", ShopRegisterActivity.deliverMode + "");
                activity.visitLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.shop_register_note_unvisit_btn:
                ShopRegisterActivity.deliverMode = 2;
                Log.e("visitHomeID", ShopRegisterActivity.deliverMode + "");
                activity.visitLayout.setVisibility(View.GONE);
                break;
        }
    }
}
