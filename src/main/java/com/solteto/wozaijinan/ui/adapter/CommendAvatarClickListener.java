/*
 * Handles a tap on a commenter's avatar by opening TAMovementActivity for that user. It does
 * nothing when the commenter is the signed-in user, whose id is stored under "userid" in the
 * "user_pre" preferences.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

class CommendAvatarClickListener implements android.view.View.OnClickListener{

	final ProductCommendAdapter adapter;
	final NotifyRecord item;
	CommendAvatarClickListener(ProductCommendAdapter productcommendadapter, NotifyRecord notifyrecord)
	{
		super();
		adapter = productcommendadapter;
		item = notifyrecord;
	}

	@Override
	public void onClick(View v) {
		
		
		// An empty string is the fallback when no id is stored, so a record whose user id is also
		// empty counts as the current user and opens nothing.
		String userId= adapter.context.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("userid", "");
		
		// 点击自己的头像不跳转
		if(!userId.equals(item.getUserId())){
			Intent intent = new Intent(adapter.context,TAMovementActivity.class);
			intent.putExtra("userId", item.getUserId());
			// Starting an activity from a context that is not an Activity requires a new task, and
			// the adapter's context is not guaranteed to be one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.context.startActivity(intent);
		}
	}
}
