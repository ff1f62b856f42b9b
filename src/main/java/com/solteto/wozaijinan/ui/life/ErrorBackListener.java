/*
 * Click handler that forwards any click on its view to the error recovery screen's onBackPress
 * method.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.View;

class ErrorBackListener implements View.OnClickListener {

    final ErrorRecoveryActivity activity;

    ErrorBackListener(ErrorRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPress();
    }
}
