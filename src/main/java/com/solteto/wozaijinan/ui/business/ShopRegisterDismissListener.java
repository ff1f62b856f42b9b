/*
 * Dialog button that dismisses the dialog, then finishes the shop register screen without opening
 * anything else.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class ShopRegisterDismissListener implements View.OnClickListener {

    final ShopRegisterActivity activity;

    final CustomDialog dialog;

    ShopRegisterDismissListener(ShopRegisterActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
