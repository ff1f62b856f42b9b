package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

/**
 * Closes the delete dialog of the member edit screen without deleting.
 */
class CancelDialogListener implements View.OnClickListener {

    final MyBusinessTeamEditActivity activity;
    final CustomDialog dialog;

    CancelDialogListener(MyBusinessTeamEditActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
