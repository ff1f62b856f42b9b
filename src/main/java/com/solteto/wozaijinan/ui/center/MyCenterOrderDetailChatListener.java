/*
 * Opens a chat with the order's shop when the user is logged in, passing the shop and friend
 * details from OrderItem2 to ChatActivity.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.OrderItem2;

class MyCenterOrderDetailChatListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;
	final OrderItem2 item;

	MyCenterOrderDetailChatListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder, OrderItem2 item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The user info is reloaded into the activity on every tap; a null user or a false isLogin
		// in user_pre both show the auth dialog, so chat needs both.
		holder.activity.user = BaseApplication.getInstance().getUserInfo();
		if (holder.activity.user == null) {
			AppUtils.showAuthDialog(holder.activity);
		} else if (holder.activity.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getBoolean("isLogin", false)) {
			// chat needs the shop's IM id
			if (!"".equals(item.getImId())) {
				Intent intent = new Intent(holder.activity, ChatActivity.class);
				intent.putExtra("toChatImid", item.getImId());
				// chatType is passed as the int 1; the other extras carry whatever types the item
				// getters return.
				intent.putExtra("chatType", 1);
				intent.putExtra("msg_pic", item.getMsgPic());
				intent.putExtra("msg_name", item.getMsgName());
				intent.putExtra("shop_star", item.getShopStar());
				intent.putExtra("shop_id", item.getShopId());
				intent.putExtra("friend_name", item.getFriendName());
				intent.putExtra("friend_img", item.getFriendImg());
				intent.putExtra("friend_uid", item.getFriendUid());
				holder.activity.startActivity(intent);
			} else {
				// An empty IM id leaves the screen in place and shows a short toast instead.
				Toast.makeText(holder.activity.getApplicationContext(), "通讯繁忙，稍后重试", Toast.LENGTH_SHORT).show();
			}
		} else {
			AppUtils.showAuthDialog(holder.activity);
		}
	}
}
