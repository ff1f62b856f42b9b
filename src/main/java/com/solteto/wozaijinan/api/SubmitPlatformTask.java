/*
 * Posts a platform value with device fields and the current user's uid and token through
 * FormRequestApi.postForm in the background. The reply is not used, and every path returns null.
 */
package com.solteto.wozaijinan.api;

import android.os.AsyncTask;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SubmitPlatformTask extends AsyncTask<String, Void, JSONObject> {

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected JSONObject doInBackground(String... params) {

		return submitPlatform(params);
	}

	/**
	 * params[0] is the platform. With no user, userInfo.getUid throws, the catch prints it and no
	 * form is posted.
	 */
	protected JSONObject submitPlatform(String... params) {
		BaseApplication app = BaseApplication.getInstance();
		UserInfo userInfo = app.getUserInfo();
		try {
			List<NameValuePair> formitems = new ArrayList<NameValuePair>();
			formitems.add(new BasicNameValuePair("sblx", "1"));
			formitems.add(new BasicNameValuePair("ver", "5.4"));
			formitems.add(new BasicNameValuePair("zone", AppConfig.cityZone));
			formitems.add(new BasicNameValuePair("uid", userInfo.getUid()));
			formitems.add(new BasicNameValuePair("token", userInfo.getToken()));
			formitems.add(new BasicNameValuePair("platform", params[0]));
			FormRequestApi.postForm(formitems);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
