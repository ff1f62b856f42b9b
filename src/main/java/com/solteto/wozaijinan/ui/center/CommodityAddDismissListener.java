/*
 * Click handler that closes the dialog it was constructed with; tapping the view it is attached to
 * dismisses that dialog and does nothing else.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class CommodityAddDismissListener implements View.OnClickListener {
    final CommodityAddActivity activity;
    final CustomDialog dialog;

    CommodityAddDismissListener(CommodityAddActivity commodityAddActivity, CustomDialog customDialog) {
        this.activity = commodityAddActivity;
        this.dialog = customDialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
