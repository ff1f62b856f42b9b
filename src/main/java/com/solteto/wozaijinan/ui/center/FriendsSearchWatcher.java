/*
 * Re-runs the friend search on every text change, so each typed or deleted character filters with
 * the box's full current text. The before and after callbacks do nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.text.Editable;
import android.text.TextWatcher;

class FriendsSearchWatcher implements TextWatcher {
	final MyFriendsActivity activity;
	FriendsSearchWatcher(MyFriendsActivity friendsActivity) {
		activity=friendsActivity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.searchFriend(s.toString());
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {
	}
}
