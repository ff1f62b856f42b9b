/*
 * Dialog button handler that closes the post details screen with a success flag. It adds
 * isBackSuccess=true to the screen's own launching intent, returns that intent with result code 1,
 * finishes the screen and then dismisses the dialog.
 */
package com.solteto.wozaijinan.ui.life;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class JiNanbaDialogListener implements View.OnClickListener {
    final JiNanbaActivityDetils activity;
    final CustomDialog dialog;

    JiNanbaDialogListener(JiNanbaActivityDetils activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = activity.getIntent();
        intent.putExtra("isBackSuccess", true);
        activity.setResult(1, intent);
        activity.finish();
        dialog.dismiss();
    }
}
