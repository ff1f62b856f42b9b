/*
 * Handles a tap on a chat row's avatar: it reads the signed-in user id from the user_pre
 * preferences and opens TAMovementActivity for that row's user unless the two ids match.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

class ChatAvatarClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final NotifyDetail notifyDetail;

    ChatAvatarClickListener(ChatListAdapter adapter, NotifyDetail notifyDetail) {
        this.adapter = adapter;
        this.notifyDetail = notifyDetail;
    }

    @Override
    public void onClick(View v) {
        // 点击自己的头像不跳转
        SharedPreferences sp = adapter.context.getSharedPreferences("user_pre", Context.MODE_PRIVATE);
        String userId = sp.getString("userid", "");
        // The value from getSummary serves as the row's user id: it is compared with the stored id
        // and then sent as the userId extra.
        if (!userId.equals(notifyDetail.getSummary())) {
            Intent intent = new Intent(adapter.context, TAMovementActivity.class);
            intent.putExtra("userId", notifyDetail.getSummary());
            adapter.context.startActivity(intent);
        }
    }
}
