/*
 * Click handler that only closes the user-info activity's password-check dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    private final UserInfoActivity activity;

    DismissClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPwdDialog.dismiss();
    }
}
