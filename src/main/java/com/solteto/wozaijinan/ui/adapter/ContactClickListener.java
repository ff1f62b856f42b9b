/*
 * Opens TAMovementActivity for the contact whose avatar was tapped, passing that user's id as the
 * "userId" extra and starting it from the adapter's context.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

class ContactClickListener implements View.OnClickListener {
	final ContactAdapter adapter;
	final UserInfo user;
	
	public ContactClickListener(ContactAdapter adapter,UserInfo user){
		this.adapter = adapter;
		this.user = user;  
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, TAMovementActivity.class);
		intent.putExtra("userId", user.getUserId());
	    adapter.context.startActivity(intent);
	    
	}
	 

}
