/*
 * Radio-group listener for the home-visit option. The visit button sets the static deliverFlag to
 * 1 and shows visitLayout. The no-visit button sets it to 2 and hides the layout, and each branch
 * logs the flag. Any other checked id, including -1 when the group is cleared, changes nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.solteto.wozaijinan.R;

class VisitHomeCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final UpdateShopRegisterActivity activity;

    VisitHomeCheckListener(UpdateShopRegisterActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.shop_register_note_visit_btn:
                // deliverFlag is static, so every instance of the activity sees the latest choice.
                UpdateShopRegisterActivity.deliverFlag = 1;
                Log.e("visitHomeID", UpdateShopRegisterActivity.deliverFlag + "");
                activity.visitLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.shop_register_note_unvisit_btn:
                UpdateShopRegisterActivity.deliverFlag = 2;
                Log.e("visitHomeID", UpdateShopRegisterActivity.deliverFlag + "");
                activity.visitLayout.setVisibility(View.GONE);
                break;
        }
    }
}
