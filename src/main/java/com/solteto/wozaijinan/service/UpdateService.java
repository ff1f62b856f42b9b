/*
 * Checks, on the worker thread, whether the server offers a newer version code than the installed
 * one. Unless that code was marked as skipped in the user_pre preferences, it opens UpdateActivity
 * in a new task with the description, URL and code.
 */
package com.solteto.wozaijinan.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.solteto.wozaijinan.api.DataRequestApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.ui.UpdateActivity;

import org.json.JSONObject;

/**
 * 检测版本更新：服务器版本号高于已安装版本，且用户没有选择不再提醒该版本时，
 * 打开 UpdateActivity 提示下载新版本。
 */
public class UpdateService extends IntentService {
	private static final String TAG = "UpdateService";

	public UpdateService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			JSONObject json = new JSONObject();
			json.put("sblx", "1");
			json.put("ver", packageInfo.versionName);
			json.put("zone", AppConfig.cityZone);
			JSONObject result = DataRequestApi.sendDataRequest(json);
			if (result == null || !"1".equals(result.optString("retcode"))) {
				return;
			}
			// The update opens only when the server code is above the installed versionCode and is
			// not the skipped one, e.g. installed 5, skipped 6: code 6 is ignored, 7 opens the
			// update.
			int code = result.getInt("code");
			int skipped = getSharedPreferences("user_pre", Context.MODE_PRIVATE).getInt(
					"noupdatever", 0);
			if (code > packageInfo.versionCode && code != skipped) {
				Intent update = new Intent(this, UpdateActivity.class);
				update.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				update.putExtra("desc", result.getString("desc"));
				update.putExtra("url", result.getString("url"));
				update.putExtra("ver", code);
				update.putExtra("flag", false);
				startActivity(update);
			}
		} catch (Exception e) {
			// Any failure, including a field missing from the response, is logged and ends the
			// check without showing anything.
			Log.e(TAG, e.getMessage() + "");
		}
	}
}
