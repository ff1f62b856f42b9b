/*
 * Posts a statistics report in the background. The task's first string parameter becomes the
 * reported id, and reportStat builds the JSON body and sends it through CommandApi.postCommand.
 * Nothing is returned to the UI thread.
 */
package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask  extends AsyncTask<String,Void,Void>{
	Context context;
	String url;
	ImageView imageView;
	InputStream inputStream;
	
	@Override
	protected Void doInBackground(String... params) {
		return reportStat(params);
	}

	protected Void reportStat(String... params) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("sblx", "1");
			jsonObject.put("ver", "5.4");
			jsonObject.put("zone", AppConfig.cityZone);
			// Reports an empty uid when no user is logged in.
			UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
			if (userInfo != null) {
				jsonObject.put("uid", userInfo.getUid());
			} else {
				jsonObject.put("uid", "");
			}
			// With no parameters this index throws, and the general catch prints it, so nothing is
			// posted.
			jsonObject.put("id", params[0]);
			CommandApi.postCommand(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
