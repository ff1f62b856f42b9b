/*
 * Confirms the remark dialog for a friend by storing the typed text in activity.remarks. An empty
 * entry shows a bottom toast and keeps the dialog open. Otherwise the dialog closes and
 * ModifyRemarkTask runs with the remark and the friend's uid.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ToastUtils;

/**  
 * 自定对话框确定
 */
class RenameFriendClickListener implements View.OnClickListener {
	final MyFriendsActivity activity;
	final TextView inputView;
	final Dialog dialog;
	final UserInfo friend;
	RenameFriendClickListener(MyFriendsActivity friendsActivity, TextView editView,Dialog myDialog,UserInfo user) {
		activity=friendsActivity;
		inputView=editView;
		dialog=myDialog;
		friend=user;
	}
	
	@Override
	public void onClick(View v) {
		activity.remarks = inputView.getText().toString();
		if (activity.remarks == null || "".equals(activity.remarks)) {
			ToastUtils.showBottomToast(activity, activity.context.getResources().getString(R.string.input_myfriends_name));
			
		} else {
			dialog.dismiss();
			activity.new ModifyRemarkTask().execute(activity.remarks, friend.getUid());
		}

	}

}
