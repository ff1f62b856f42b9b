/*
 * Click handler that closes the given dialog and then finishes the authentication activity, so one
 * tap leaves both.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class DialogDismissClickListener implements View.OnClickListener {

    private final CustomDialog dialog;

    private final AuthenticationActivity authenticationActivity;

    DialogDismissClickListener(AuthenticationActivity authenticationActivity,
                               CustomDialog dialog) {
        this.authenticationActivity = authenticationActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so it does not outlive the window of the finishing
        // activity.
        this.dialog.dismiss();
        authenticationActivity.finish();

    }
}
