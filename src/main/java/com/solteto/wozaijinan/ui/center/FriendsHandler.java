/*
 * Applies background results to the friends screen on the handler's thread. Code 0 shows the
 * sorted list: it shows the search bar only if friends exist, builds a new ContactAdapter and
 * closes the loading dialog. Codes 1 (with a deletion-success toast) and 360 clear allFriends and
 * reload it. Code 361 closes the loading dialog and shows a request-failure toast. Code 458 starts
 * DeleteFriendTask for activity.selectedFriend.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.adapter.ContactAdapter;
import com.solteto.wozaijinan.util.ToastUtils;

@SuppressLint("HandlerLeak") class FriendsHandler extends Handler {
	final MyFriendsActivity activity;
	FriendsHandler(MyFriendsActivity friendsActivity) {
		activity=friendsActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if(activity.allFriends.size()>0){
				activity.searchLayout.setVisibility(View.VISIBLE);
			}else{
				activity.searchLayout.setVisibility(View.GONE);
			}
			activity.friendsAdapter = new ContactAdapter(activity.context,activity.allFriends, activity.sidebar, activity.friendsList);
			activity.friendsList.setAdapter(activity.friendsAdapter);
			if(activity.loadingDialog!=null){
				activity.loadingDialog.dismiss();
				// Nulling the field means the dismiss runs at most once until a new dialog is
				// assigned.
				activity.loadingDialog=null ;
			}
			break;
		case 458:
			activity.new DeleteFriendTask().execute(activity.selectedFriend);
			break;
		case 1:
			ToastUtils.showCenterToast(activity,activity.context.getResources().getString(R.string.del_suc));
			activity.allFriends.clear();
			activity.loadFriends();
			break;
		case 360:
			activity.allFriends.clear();
			activity.loadFriends();
			break;
		case 361:
			if(activity.loadingDialog!=null){
				activity.loadingDialog.dismiss();
				activity.loadingDialog=null;
			}
			Toast.makeText(activity.context, activity.context.getResources().getString(R.string.request_date_fail), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
