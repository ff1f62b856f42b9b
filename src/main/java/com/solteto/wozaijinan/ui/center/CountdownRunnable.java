/*
 * Runs the one-second countdown on the SMS button of the phone-update screen, re-posting itself on
 * the owner's UI handler until the counter reaches zero.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;

class CountdownRunnable implements Runnable{
	final UpdatePhoneActivity owner;
	
	CountdownRunnable(UpdatePhoneActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// At zero the button is restored, the voice-code option is shown and the counter resets to
		// 60 so the next send starts afresh.
		if (owner.countdown == 0) {
			owner.uiHandler.removeCallbacks(owner.countdownTask);
			owner.smsButton.setEnabled(true);
			owner.smsButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.btn_12));
			owner.smsButton.setText("发送手机验证码");
			owner.countdown = 60;
            owner.voiceCodeLayout.setVisibility(View.VISIBLE);
		} else {
			owner.countdown--;
			owner.smsButton.setText(owner.countdown + "秒后重新发送");
			owner.uiHandler.postDelayed(this, 1000);
		}
	}
}
