/*
 * Tells the chat library which screen a tapped chat notification opens: always the message list
 * activity, whichever message was tapped.
 */
package com.solteto.wozaijinan;

import android.content.Intent;

import com.solteto.wozaijinan.ui.center.MyMessageActivity;
import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;

/**
 * 环信消息点击监听
 *
 */
class NotificationClickListener implements OnNotificationClickListener {

    final BaseApplication application;

    NotificationClickListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public Intent onNotificationClick(EMMessage message) {

        Intent intent = new Intent(application.getApplicationContext(), MyMessageActivity.class);

        return intent;
    }
}
