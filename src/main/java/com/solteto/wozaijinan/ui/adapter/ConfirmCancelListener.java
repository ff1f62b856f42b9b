/*
 * Closes the password dialog that ShowConfirmDialogListener stored on the adapter, leaving the
 * selected row and typed password untouched.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

class ConfirmCancelListener implements  View.OnClickListener{
    final ShowConfirmDialogListener parent ;
    ConfirmCancelListener( final ShowConfirmDialogListener showConfirmDialogListener){
        parent = showConfirmDialogListener ;
    }
    @Override
    public void onClick(View v) {
        parent.owner.confirmDialog.dismiss();
    }
}
