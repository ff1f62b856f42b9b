/*
 * Runnable that fills the friends screen's list. For each friend with a non-empty nickname, it
 * takes the uppercase first pinyin letter of the nickname's first character as the index header,
 * using "#" for anything outside a to z. It adds that friend to activity.allFriends, then sorts
 * the list with PinyinComparator. It posts message 0 to the activity's handler even when no
 * friends were given.
 */
package com.solteto.wozaijinan.ui.center;

import com.easemob.util.HanziToPinyin;

import com.solteto.wozaijinan.data.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * 按拼音首字母整理好友列表并排序
 */
class FriendsSortTask implements Runnable {
	final MyFriendsActivity activity;
	final List friends;
	FriendsSortTask(MyFriendsActivity friendsActivity,List allFriends) {
		activity=friendsActivity;
		friends=allFriends;
	}
	@Override
	public void run() {
		int length = friends.size();
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				
				UserInfo user = (UserInfo) friends.get(i);
				String friendName = user.getNickname();
				

				// Friends with an empty nickname, or whose first character yields no pinyin token,
				// are left out of allFriends.
				if (!"".equals(friendName)) {
					List<HanziToPinyin.Token> tokenList = HanziToPinyin.getInstance().get(friendName.substring(0, 1));
					if (tokenList != null&& tokenList.size() > 0) {
						String pinyin = tokenList.get(0).target.substring(0, 1).toUpperCase();
						if (pinyin != null) {
							user.setHeader(pinyin);
							char header = user.getHeader().toLowerCase().charAt(0);
							if (header < 'a' || header > 'z') {
								user.setHeader("#");
							}
							activity.allFriends.add(user);
						}
					}

				}

			}

			if (activity.allFriends != null && activity.allFriends.size() > 0) {

				Collections.sort(activity.allFriends,
						new PinyinComparator(this));

			}
		
		}
			
		activity.handler.sendEmptyMessage(0);
	}

}
