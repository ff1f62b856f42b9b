/*
 * Closes the given CustomDialog when the view this listener is set on is clicked, and does nothing
 * else.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class CommodityEditDismissListener implements View.OnClickListener {
    final CustomDialog dialog;
    final CommodityEditActivity activity;

    CommodityEditDismissListener(CommodityEditActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
