/*
 * Handles messages for AdWebViewActivity on the thread that created this handler. What 1 closes
 * the activity. What 0 starts sharing with the return URL, description and image URL from a Bundle
 * in obj. What 10086 either reloads the ad or submits the host string in obj.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;
import com.solteto.wozaijinan.util.ShareHelper;

class WebViewHandler extends Handler
{
	final AdWebViewActivity activity;

	WebViewHandler( AdWebViewActivity activ )
	{
		super();
		activity = activ;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.finish();
			break;
		case 0:
			Bundle bundle = (Bundle) msg.obj;
			String returnUrl = bundle.getString("returnUrl");
			String description = bundle.getString("description");
			String imgUrl = bundle.getString("imgUrl");
			// A new ShareHelper is stored on the activity for each share, and this handler is
			// passed to it.
			activity.util = new ShareHelper(activity.context, activity, returnUrl,this);
			activity.util.share(activity, description, imgUrl);
			break;
		case 10086:
			// A non-empty advertId reloads the ad; obj is read only when advertId is empty, and
			// then it must be a String.
			if (!"".equals(activity.advertId)){
				activity.new LoadAdTask().execute(new Void[0]);
			}else{
				String hostString = (String) msg.obj;
				new SubmitPlatformTask().execute( new String[] { hostString } );
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
