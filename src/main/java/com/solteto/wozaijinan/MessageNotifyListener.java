/*
 * Supplies the Easemob chat library with fixed notification texts for new and unread messages.
 */
package com.solteto.wozaijinan;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;

/**
 * 环信消息Notify监听
 *
 */
class MessageNotifyListener implements OnMessageNotifyListener {

    final BaseApplication application;

    MessageNotifyListener(BaseApplication application) {
        this.application = application;
    }
    @Override
    public String onNewMessageNotify(EMMessage message) {
        // 提示新消息
        return "好友发来了一条消息哦";
    }
    @Override
    public int onSetSmallIcon(EMMessage message) {
        // Returns 0 for the icon and null for the title, leaving both choices to the library.
        return 0;
    }
    @Override
    public String onSetNotificationTitle(EMMessage message) {
        return null;
    }

    /**
     * For example, 2 senders and 5 messages produce "2个好友发来了5条消息".
     */
    @Override
    public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
        // 提示未读消息
        return fromUsersNum + "个好友发来了" + messageNum + "条消息";
    }
}
