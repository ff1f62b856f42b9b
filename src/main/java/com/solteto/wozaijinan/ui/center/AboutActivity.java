/*
 * Shows the app's "more" screen. It reads the installed version name and code, opens other screens
 * for the tapped rows, and runs a background version check. The check sends the displayed version
 * name and city zone, then compares the server's code with the installed versionCode to open the
 * update screen or show a toast. A static tap counter, reset on each resume and advanced by
 * showDetails, opens the host change screen after five taps.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DataRequestApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.ui.HostChangeActivity;
import com.solteto.wozaijinan.ui.UpdateActivity;
import com.solteto.wozaijinan.ui.business.AdWebViewActivity;

import org.json.JSONObject;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private Button backButton;
	private ProgressDialog progressDialog;
	private TextView versionText;
	/**
	 * Installed versionCode; it stays 0 if the package lookup fails, and then any positive server
	 * code counts as newer.
	 */
	private int versionCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_abount);
		initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the static tap counter so taps made before leaving the screen don't count toward
		// the five-tap sequence.
		clickCount = 0;
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("更多");
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		findViewById(R.id.layout_message).setOnClickListener(this);
		findViewById(R.id.layout_service_info).setOnClickListener(this);
		findViewById(R.id.layout_update).setOnClickListener(this);
		findViewById(R.id.layout_refer_code).setOnClickListener(this);
		findViewById(R.id.layout_setting).setOnClickListener(this);

		versionText = (TextView) findViewById(R.id.version_text);
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			// Both values feed the version check: the version name is read back from versionText
			// as "ver", and versionCode is compared with the server's code.
			versionCode = packageInfo.versionCode;
			versionText.setText(packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.layout_message:
			Intent intent = new Intent(this, FriendsMessageActivity.class);
			intent.putExtra("touid", getString(R.string.editor_id));
			intent.putExtra("toName", "留言咨询");
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		case R.id.layout_service_info:
			Intent intentDetail = new Intent(this, AdWebViewActivity.class);
			intentDetail.putExtra("title", "服务信息");
			intentDetail.putExtra("viewUrl", AppConfig.serverBaseUrl+"/serviceInformation/"+AppConfig.cityId+"/serviceInformation.jsp");
			startActivity(intentDetail);
			break;
		case R.id.layout_refer_code:
			Intent referIntent = new Intent(this, ReferralCodeActivity.class);
			startActivity(referIntent);
			break;
		case R.id.layout_setting:
			Intent settingIntent = new Intent(this, SettingActivity.class);
			startActivity(settingIntent);
			break;
		case R.id.layout_update:
			new VersionCheckTask().execute();
			break;

		default:
			break;
		}
	}

	private class VersionCheckTask extends
			AsyncTask<Void, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(AboutActivity.this);
			progressDialog.setMessage(getString(R.string.center_progress_info));
			progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject result = null;
			JSONObject json = new JSONObject();
			try {
				json.put("sblx", "1");
				// Sends the version name as shown on screen, so this relies on initViews having
				// filled versionText first.
				json.put("ver", versionText.getText().toString());
				json.put("zone", AppConfig.cityZone);
				// Any exception, including a failed request, leaves result null, which
				// handleVersionResult reports as already up to date.
				result = DataRequestApi.sendDataRequest(json);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleVersionResult(result);
		}

		/**
		 * Every path except a newer server code shows the same up-to-date toast: a null result, a
		 * retcode other than "1", or a missing or non-numeric field caught below. For example,
		 * server code 12 against installed 11 opens UpdateActivity with ver 12 and flag true,
		 * while code 11 shows the toast.
		 */
		protected void handleVersionResult(final JSONObject result) {
			try {
				if (result != null) {
					if("1".equals(result.getString("retcode"))){
						
						int code = result.getInt("code");
						if (code > versionCode) {
							String desc = result.getString("desc");
							String url = result.getString("url");
							Intent intent = new Intent(AboutActivity.this,
									UpdateActivity.class);
							intent.putExtra("desc", desc);
							intent.putExtra("url", url);
							intent.putExtra("ver", code);
							intent.putExtra("flag", true);
							startActivity(intent);
						}else{
							Toast.makeText(AboutActivity.this,
									"已是最新版本", Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(AboutActivity.this,
								"已是最新版本", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(AboutActivity.this,
							"已是最新版本", Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				Toast.makeText(AboutActivity.this, "已是最新版本",
						Toast.LENGTH_LONG).show();
			}
			// Runs after every branch, including the catch, so the dialog from onPreExecute is
			// always closed.
			progressDialog.dismiss();
		}

	}

	/**
	 * Static, so the count is shared by all instances of this activity.
	 */
	static int clickCount = 0;

	public void showDetails(View view) {
		// Drops any pending message 1 before a new one is queued, so only the latest tap's delayed
		// message stays pending.
		clickHandler.removeMessages(1);
		clickCount++;
		// Taps one to four queue message 1 for two seconds later; the fifth resets the count and
		// opens HostChangeActivity.
		if (clickCount < 5) {
			clickHandler.sendEmptyMessageDelayed(1, 2000);
		}else{
			clickCount=0;
			startActivity(new Intent(this,HostChangeActivity.class));
		}
	}

	private Handler clickHandler = new AboutHandler(this);

}
