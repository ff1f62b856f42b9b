/*
 * Opens a one-to-one chat with the tapped friend, passing the friend's IM id, chat type 0, display
 * name, avatar and uid. Taps are ignored while the friend list is null or empty.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.data.UserInfo;

class FriendsItemClickListener implements AdapterView.OnItemClickListener {
	final MyFriendsActivity activity;
	FriendsItemClickListener(MyFriendsActivity friendsActivity) {
		activity=friendsActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity.allFriends==null || activity.allFriends.size()<=0){
			return ;
		}
		Intent intent = new Intent(activity.context, ChatActivity.class);
		// The list's position counts its header row; the list gives the friend shown there.
		UserInfo user = (UserInfo) parent.getItemAtPosition(position);
		// it is single chat
		intent.putExtra("toChatImid", user.getImId());
		intent.putExtra("chatType",0);
		
		// An empty nickname falls back to the username, so nickname "" with username "li" sends
		// "li". A null nickname is passed on as null.
		intent.putExtra("friend_name", "".equals(user.getNickname())?user.getUsername():user.getNickname());
		intent.putExtra("friend_img", user.getAvatar());
		intent.putExtra("friend_uid", user.getUid());
		activity.startActivity(intent);
	}
}
