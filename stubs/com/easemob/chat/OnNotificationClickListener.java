/*
 * Stand-in for the Easemob chat SDK (no chat server here): the intent a tap on a message
 * notification opens.
 */
package com.easemob.chat;

import android.content.Intent;

public interface OnNotificationClickListener {

    Intent onNotificationClick(EMMessage message);
}
