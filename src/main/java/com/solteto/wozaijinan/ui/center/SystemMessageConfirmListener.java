/*
 * Confirm handler for a dialog on the system message screen. It dismisses the dialog first and
 * then clears the messages in the activity's list fragment.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class SystemMessageConfirmListener implements View.OnClickListener {
    private final SystemMessageActivity activity;
    private final CustomDialog dialog;
    SystemMessageConfirmListener(SystemMessageActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();

        activity.listFragment.clearMessages();
    }}
