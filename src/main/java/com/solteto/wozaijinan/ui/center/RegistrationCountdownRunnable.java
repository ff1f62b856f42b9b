/*
 * Runs a one-second countdown on the SMS button. Each run lowers countdownSeconds and posts itself
 * again after 1000 ms. When the count reaches zero, the next run enables the button again, resets
 * the count to 60 and shows the voice code layout.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;

class RegistrationCountdownRunnable implements Runnable {
    private final RegistrationActivity activity;
    RegistrationCountdownRunnable(RegistrationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.countdownSeconds == 0) {
            activity.handler.removeCallbacks(activity.countdownRunnable);
            activity.smsButton.setEnabled(true);
            activity.smsButton.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.btn_12));
            activity.smsButton.setText("发送手机验证码");
            // The reset here means the next countdown starts from 60 again.
            activity.countdownSeconds = 60;
            activity.voiceCodeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.countdownSeconds -= 1;
            // For example, starting from 60, the label shows 59 down to 0 over 60 runs, and the
            // run after 0 restores the button.
            activity.smsButton.setText(String.valueOf(activity.countdownSeconds) + "秒后重新发送");
            activity.handler.postDelayed(this, 1000);
        }
    }}
