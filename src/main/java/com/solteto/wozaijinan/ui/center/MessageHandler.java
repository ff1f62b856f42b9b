/*
 * Updates the message centre from posted codes. Code 0 stores the count from msg.obj as
 * "chatmsgcount" in the activity's preferences and shows the chat badge layout. Code 1 resets that
 * count to 0 and hides the badge. Code 2 shows the shop badge only when the current user has shop
 * messages.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**  
 * 消息Handler
 */
@SuppressLint("HandlerLeak")
 class MessageHandler extends Handler {
	final MyMessageActivity activity ;
	MessageHandler(MyMessageActivity myMessageActivity) {
		this.activity=myMessageActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// For code 0, msg.obj must be an Integer, or the cast and unboxing throw.
			int count=(Integer) msg.obj;
			activity.prefs.edit().putInt("chatmsgcount",count).commit();
			activity. leaveMsgLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.prefs.edit().putInt("chatmsgcount", 0).commit();
			activity. leaveMsgLayout.setVisibility(View.INVISIBLE);
			break;
		case 2:
			if(activity. currentUser!=null){
				if(activity.currentUser.getShopMessageCount()>0){
					activity. shopMsgLayout.setVisibility(View.VISIBLE);
				}else{
					activity. shopMsgLayout.setVisibility(View.INVISIBLE);
				}							
			}
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
