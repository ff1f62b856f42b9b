/*
 * Stand-in for the Easemob chat SDK (no chat server here): the notification options the app sets;
 * kept, with nothing to notify about.
 */
package com.easemob.chat;

/**
 * Only stores the options and never reads them back, so, unlike the SDK, they change no
 * notification, sound or vibration.
 */
public class EMChatOptions {

    private OnMessageNotifyListener notifyListener;
    private OnNotificationClickListener notificationClickListener;
    private boolean acceptInvitationAlways;
    private boolean notificationEnable = true;
    private boolean notifyBySoundAndVibrate = true;
    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;
    private boolean useSpeaker = true;
    private boolean showNotificationInBackground = true;

    public void setNotifyText(OnMessageNotifyListener listener) {
        notifyListener = listener;
    }

    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        notificationClickListener = listener;
    }

    public void setAcceptInvitationAlways(boolean accept) {
        acceptInvitationAlways = accept;
    }

    public void setNotificationEnable(boolean enable) {
        notificationEnable = enable;
    }

    public void setNotifyBySoundAndVibrate(boolean enable) {
        notifyBySoundAndVibrate = enable;
    }

    public void setNoticeBySound(boolean enable) {
        noticeBySound = enable;
    }

    public void setNoticedByVibrate(boolean enable) {
        noticedByVibrate = enable;
    }

    public void setUseSpeaker(boolean enable) {
        useSpeaker = enable;
    }

    public void setShowNotificationInBackgroud(boolean enable) {
        showNotificationInBackground = enable;
    }
}
