/*
 * Reports an image and a type to ReportApi.reportEvent in the background and returns nothing.
 */
package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.solteto.wozaijinan.common.AppConfig;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestThumbImageTask extends AsyncTask<String, Void, Void> {

	Context context;
	ImageView imageView;

	String imageTag;

	InputStream stream;

	@Override
	protected Void doInBackground(String... params) {
		return reportThumbRequest(params);
	}

	/**
	 * params[0] is sent as pic and params[1] as type, and both are also logged at debug level. Any
	 * exception is printed and the task returns null.
	 */
	protected Void reportThumbRequest(String... params) {
		JSONObject jSonObject = new JSONObject();
		try {
			jSonObject.put("sblx", "1");
			jSonObject.put("ver", "5.4");
			jSonObject.put("zone", AppConfig.cityZone);
			jSonObject.put("type", params[1]);
			jSonObject.put("pic", params[0]);
			Log.d("RequestThumbImageAsyncTask", " type = " + params[1] + " ,pic="
					+ params[0]);
			ReportApi.reportEvent(jSonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
