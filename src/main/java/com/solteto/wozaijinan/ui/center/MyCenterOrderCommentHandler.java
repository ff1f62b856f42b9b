/*
 * Stores the Integer in msg.obj of each 258 message as the activity's position; other message
 * codes are ignored.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

class MyCenterOrderCommentHandler extends Handler{

	final MyCenterOrderCommentActivity activity;
	
	MyCenterOrderCommentHandler(MyCenterOrderCommentActivity act) {
		this.activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 258:
			activity.position = (Integer) msg.obj;
			break;
		}
	}
}
