/*
 * Dismisses the given CustomDialog on click and leaves the image viewer open; onClick does nothing
 * else.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class DragImageDismissListener implements View.OnClickListener {
    final CustomDialog dialog;
    final DragImageActivity activity;

    DragImageDismissListener(DragImageActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
