/*
 * Click listener that dismisses the dialog handed to its constructor, whichever view it is
 * attached to.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    private final StoreActivity activity;
    private final Dialog dialog;

    DismissDialogClickListener(StoreActivity activity, Dialog dialog) {

        this.activity = activity;

        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        this.dialog.dismiss();

    }
}
