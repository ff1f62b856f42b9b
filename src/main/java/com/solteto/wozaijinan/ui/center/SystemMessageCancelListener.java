/*
 * Cancel handler for a dialog on the system message screen. It only dismisses the dialog and
 * leaves the message list untouched.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class SystemMessageCancelListener implements View.OnClickListener {
    private final SystemMessageActivity activity;
    private final CustomDialog dialog;
    SystemMessageCancelListener(SystemMessageActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }}
