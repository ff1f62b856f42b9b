/*
 * Passes the text typed in the dialog's field to a new AddFriendTask, then dismisses the dialog at
 * once without waiting for the task to finish.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SubmitTextClickListener implements View.OnClickListener {

    private final StoreActivity activity;
    private final EditText input;
    private final Dialog dialog;

    SubmitTextClickListener(StoreActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        this.activity.new AddFriendTask().execute(this.input.getText()
                .toString());

        this.dialog.dismiss();
    }
}
