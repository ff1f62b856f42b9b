/*
 * Closes the dialog it was built with when its view is clicked, and leaves the friends screen's
 * state unchanged.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final MyFriendsActivity activity;
    final Dialog dialog;
    CancelDialogListener(MyFriendsActivity friendsActivity, Dialog mydialog) {
    	activity=friendsActivity;
    	dialog=mydialog;
	}
    @Override
    public void onClick(View v) {
    	dialog.dismiss();
    }
}
