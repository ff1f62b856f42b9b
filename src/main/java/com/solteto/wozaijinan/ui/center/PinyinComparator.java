/*
 * Orders UserInfo friends with String.compareTo on the pinyin that CommonTools.toPinyin produces
 * for each nickname. FriendsSortTask uses it to sort the friend list.
 */
package com.solteto.wozaijinan.ui.center;

import java.util.Comparator;

import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CommonTools;

class PinyinComparator implements Comparator {
	final FriendsSortTask task;
	PinyinComparator(FriendsSortTask sortTask) {
		task=sortTask;
	}
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByPinyin((UserInfo) lhs,(UserInfo) rhs);
	}

	public int compareByPinyin(UserInfo lhs, UserInfo rhs) {
		String lhsPinyin = CommonTools.toPinyin(lhs.getNickname());
		String rhsPinyin = CommonTools.toPinyin(rhs.getNickname());
		return lhsPinyin.compareTo(rhsPinyin);
	}
}
