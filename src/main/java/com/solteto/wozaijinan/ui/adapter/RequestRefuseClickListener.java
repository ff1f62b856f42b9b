/*
 * Reports a refuse tap on a friend request by sending message code 259, with the row position
 * boxed as obj, to the adapter's handler; nothing is sent if the handler is null.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.os.Message;
import android.view.View;

class RequestRefuseClickListener implements View.OnClickListener {
    final FriendRequestAdapter adapter;
    final int position;

    RequestRefuseClickListener(FriendRequestAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.handler != null) {
            Message msg = new Message();
            msg.obj = position;
            msg.what = 259;
            adapter.handler.sendMessage(msg);
        }
    }
}
