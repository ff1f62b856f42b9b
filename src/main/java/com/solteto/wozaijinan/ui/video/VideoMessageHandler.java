/*
 * Handler for the video web view activity that acts on two message codes and ignores all others.
 * Code 10086 carries a string that is handed to a new SubmitPlatformTask. Code 0 carries a Bundle
 * of share fields, which are used to build a ShareHelper stored on the activity and then start a
 * share.
 */
package com.solteto.wozaijinan.ui.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;
import com.solteto.wozaijinan.util.ShareHelper;

class VideoMessageHandler extends Handler {
	final VideoWebViewActivity activity;

	VideoMessageHandler(VideoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10086:
			String s = (String) msg.obj;
			new SubmitPlatformTask().execute(new String[] { s });
			break;
		case 0:
			Bundle b = (Bundle) msg.obj;
			String returnUrl = b.getString("returnUrl");
			String desc = b.getString("description");
			String imageUrl = b.getString("imgUrl");
			// A missing returnUrl or description becomes an empty string. imgUrl is passed as is
			// and is null if the bundle lacks it.
			activity.shareHelper = new ShareHelper(activity, activity,
					returnUrl == null ? "" : returnUrl, this);
			activity.shareHelper.share(activity,
					desc == null ? "" : desc, imageUrl);
			break;
		default:
			break;
		}
	}
}
