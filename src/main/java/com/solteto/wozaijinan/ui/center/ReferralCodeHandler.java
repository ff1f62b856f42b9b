/*
 * Main-thread handler for the referral code screen. A message with what 10086 carries a code
 * string, which is stored on the activity and then passed to a new SubmitPlatformTask.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class ReferralCodeHandler extends Handler {
    private final ReferralCodeActivity activity;
    ReferralCodeHandler(ReferralCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10086:
                activity.referralCode = (String) msg.obj;
                new SubmitPlatformTask().execute(activity.referralCode);
                break;
            default:
                break;
        }
        // Any other code is ignored, and the base handleMessage runs for every message.
        super.handleMessage(msg);
    }}
