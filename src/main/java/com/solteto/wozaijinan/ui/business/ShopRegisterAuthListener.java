/*
 * Dialog button that opens the authentication screen, then dismisses the dialog and finishes the
 * shop register screen.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.AuthenticationActivity;
import com.solteto.wozaijinan.util.CustomDialog;

class ShopRegisterAuthListener implements View.OnClickListener {

    final ShopRegisterActivity activity;

    final CustomDialog dialog;

    ShopRegisterAuthListener(ShopRegisterActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        activity.startActivity(intent);
        // The dialog is dismissed before finish so it is closed while its activity still exists.
        dialog.dismiss();
        activity.finish();
    }
}
