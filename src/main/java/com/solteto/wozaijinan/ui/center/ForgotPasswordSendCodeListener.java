/*
 * Requests a verification code on click: by voice when the clicked view is the activity's
 * voiceCodeView, and by SMS for any other view.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class ForgotPasswordSendCodeListener implements View.OnClickListener {
    final ForgotPasswordActivity activity;

    ForgotPasswordSendCodeListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.voiceCodeView) {
            activity.requestSmsCode("voice");
        } else {
            activity.requestSmsCode("sms");
        }
    }
}
