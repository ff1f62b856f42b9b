/*
 * Opens TAMovementActivity for the requester of a friend-request row, passing that item's user id
 * as the userId extra.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

class RequestAvatarClickListener implements View.OnClickListener {
    final FriendRequestAdapter adapter;
    final int position;

    RequestAvatarClickListener(FriendRequestAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TAMovementActivity.class);
        // The position was captured at bind time and is looked up in the adapter's current list
        // when the tap happens.
        intent.putExtra("userId", ((MessageItem) adapter.requests.get(position)).getUserId());
        adapter.context.startActivity(intent);
    }
}
