package com.solteto.wozaijinan.ui.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * what 1: the member was saved or deleted, so the screen returns to the workroom. what 2: the
 * loaded member fills the form; its photo counts as already uploaded.
 */
class MemberHandler extends Handler {

    final MyBusinessTeamEditActivity activity;

    MemberHandler(MyBusinessTeamEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            case 2:
                activity.nameView.setText(activity.memberInfo.getName());
                activity.descView.setText(activity.memberInfo.getDescription());
                activity.jobView.setText(activity.memberInfo.getStyle());
                activity.telView.setText(activity.memberInfo.getPhone());
                String photo = activity.memberInfo.getImageUrl();
                if (photo != null && !"".equals(photo)) {
                    activity.photoUrl = photo;
                    activity.defaultImage.displayImage(photo, activity.avatarImage);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
