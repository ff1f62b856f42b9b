package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

/**
 * Confirms the delete dialog of the member edit screen: closes it and deletes the member.
 */
class DeleteConfirmListener implements View.OnClickListener {

    final MyBusinessTeamEditActivity activity;
    final CustomDialog dialog;

    DeleteConfirmListener(MyBusinessTeamEditActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.new DeleteMemberTask().execute();
    }
}
