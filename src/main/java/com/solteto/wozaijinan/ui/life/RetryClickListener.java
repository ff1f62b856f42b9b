/*
 * Click handler for the error recovery screen. It submits the error report through SubmitErrorTask
 * when the user_pre preferences mark the user as logged in. If isLogin is false or missing, it
 * shows the authentication dialog instead.
 */
package com.solteto.wozaijinan.ui.life;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solteto.wozaijinan.common.AppUtils;

class RetryClickListener implements View.OnClickListener {
    final ErrorRecoveryActivity activity;

    RetryClickListener(ErrorRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sp = activity.getSharedPreferences("user_pre", Context.MODE_PRIVATE);
        if (sp.getBoolean("isLogin", false)) {
            activity.new SubmitErrorTask().execute(new String[0]);
        } else {
            AppUtils.showAuthDialog(activity);
        }
    }
}
