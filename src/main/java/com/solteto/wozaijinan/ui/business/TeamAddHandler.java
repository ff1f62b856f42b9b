package com.solteto.wozaijinan.ui.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * After a member was added (what 1): "add" (nextStep 0) returns to the workroom, "add next"
 * (nextStep 1) empties the form for the next member.
 */
class TeamAddHandler extends Handler {

    final MyBusinessTeamAddActivity activity;

    TeamAddHandler(MyBusinessTeamAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (activity.nextStep == 0) {
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
            } else {
                activity.resetForm();
            }
        }
        super.handleMessage(msg);
    }
}
