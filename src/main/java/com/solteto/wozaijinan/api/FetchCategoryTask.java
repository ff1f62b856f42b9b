/*
 * Posts an entity id with its type and category code, plus the current user's uid and token, to
 * the record-saving API in the background. The parsed JSON reply passes to onResult on the main
 * thread. By default onResult only calls the base onPostExecute, so a subclass overrides it to use
 * the reply.
 */
package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FetchCategoryTask extends AsyncTask<Void, Void, JSONObject> {

	private Context context;
	private String entityId;
	private int type;
	private int category;

	public FetchCategoryTask(Context context, String entityId, int type,
			int category) {
		this.context = context;
		this.entityId = entityId;
		this.type = type;
		this.category = category;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected JSONObject doInBackground(Void... params) {

		return requestCategory(params);
	}

	@Override
	protected void onPostExecute(JSONObject result) {

		onResult(result);
	}

	/**
	 * Hook for the reply, which is null if building or sending the request failed.
	 */
	protected void onResult(JSONObject result) {
		super.onPostExecute(result);
	}

	/**
	 * type and category are sent as decimal strings, so type 2 becomes "2". Without a logged-in
	 * user, uid and token are empty strings. Any exception from building or sending the form is
	 * swallowed and yields null.
	 */
	protected JSONObject requestCategory(Void... params) {
		JSONObject result = null;
		BaseApplication app = BaseApplication.getInstance();
		UserInfo userInfo = app.getUserInfo();
		try {
			List<NameValuePair> formitems = new ArrayList<NameValuePair>();
			formitems.add(new BasicNameValuePair("sblx", "1"));
			formitems.add(new BasicNameValuePair("ver", "5.4"));
			formitems.add(new BasicNameValuePair("zone", AppConfig.cityZone));

			if (null != userInfo) {
				formitems.add(new BasicNameValuePair("uid", userInfo.getUid()));
				formitems.add(new BasicNameValuePair("token", userInfo
						.getToken()));
			} else {
				formitems.add(new BasicNameValuePair("uid", ""));
				formitems.add(new BasicNameValuePair("token", ""));
			}
			formitems.add(new BasicNameValuePair("entityId", entityId));
			formitems.add(new BasicNameValuePair("type", "" + type));
			formitems.add(new BasicNameValuePair("category", "" + category));
			result = HttpJsonClient.requestJsonPost(
					AppConfig.saveRecordApi, formitems);

		} catch (Exception e) {
		}

		return result;
	}

}
