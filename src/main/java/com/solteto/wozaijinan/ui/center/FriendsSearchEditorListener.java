/*
 * Runs a friend search with the search box's text when the keyboard's send action or an Enter key
 * event arrives. The event is reported as handled only in that case.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FriendsSearchEditorListener implements TextView.OnEditorActionListener {
	final MyFriendsActivity activity;
	FriendsSearchEditorListener(MyFriendsActivity friendsActivity) {
		activity=friendsActivity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null
				&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			activity.searchFriend(activity.searchEdit.getText().toString());
			handled = true;
		}
		return handled;
	}
}
