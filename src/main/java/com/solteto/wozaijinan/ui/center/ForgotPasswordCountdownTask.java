/*
 * Drives the resend countdown of the SMS button. Each run either counts down one second and
 * reposts itself 1000 ms later, or, at zero, stops. When it stops, it re-enables the button,
 * restores its background and label, resets the counter to 60 and shows the voice code option.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;

class ForgotPasswordCountdownTask implements Runnable {
    final ForgotPasswordActivity activity;

    ForgotPasswordCountdownTask(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds == 0) {
            activity.timerHandler.removeCallbacks(activity.countdownTask);
            activity.smsButton.setEnabled(true);
            activity.smsButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_12));
            activity.smsButton.setText("发送手机验证码");
            activity.countdownSeconds = 60;
            activity.voiceCodeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.countdownSeconds--;
            // The counter drops before it is shown, so starting from 60 the first label reads 59.
            activity.smsButton.setText(String.valueOf(activity.countdownSeconds) + "秒后重新发送");
            activity.timerHandler.postDelayed(this, 1000);
        }
    }
}
