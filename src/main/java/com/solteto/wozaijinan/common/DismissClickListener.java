/*
 * Click listener that only dismisses the CustomDialog it was constructed with.
 */
package com.solteto.wozaijinan.common;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

/**
 * 关闭对话框
 */
final class DismissClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    DismissClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
