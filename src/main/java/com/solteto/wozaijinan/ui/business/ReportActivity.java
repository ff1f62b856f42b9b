/*
 * Lets the user write a report about an item whose id and type arrive as the intent extras
 * "reportId" and "type". SubmitReportTask sends the id, the type, the typed text and the user's
 * credentials through ResultRequest. It then shows a success dialog for retcode "1", the auth
 * dialog for "401", and a toast for any other reply or for a null result.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ResultRequest;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ResultInfo;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONObject;

public class ReportActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	private ImageView confirmButton;
	EditText contentEdit;

	private String reportId;
	private String reportType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_new);
		// Either extra may be absent; org.json's put drops a key whose value is null, so the
		// request would then lack "id" or "type".
		reportId = getIntent().getStringExtra("reportId");
		reportType = getIntent().getStringExtra("type");
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.title_details_whitebg);
		titleView.setText("举报");
		confirmButton = (ImageView) findViewById(R.id.confirm_btn);
		contentEdit = (EditText) findViewById(R.id.edittext);
		contentEdit.setHint(R.string.report_hint);
		backButton.setOnClickListener(new ReportBackClickListener(this));
		confirmButton.setOnClickListener(new ReportSubmitClickListener(this));
	}

	/**
	 * Success is reported in a modal dialog, and its confirm button is handled by
	 * ReportDialogClickListener with this activity passed in.
	 */
	private void showReportSuccess() {
		AlertDialog.Builder builer = new AlertDialog.Builder(this);
		builer.setMessage("感谢您的反馈，我们将及时处理");
		builer.setTitle("举报成功");
		builer.setPositiveButton("确定", new ReportDialogClickListener(this));
		builer.create().show();
	}

	/** Sends the report text for the given id and type. */
	class SubmitReportTask extends AsyncTask<Void, Void, ResultInfo> {
		@Override
		protected ResultInfo doInBackground(Void... params) {
			return submitInBackground(params);
		}

		@Override
		protected void onPostExecute(ResultInfo result){
			onSubmitResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected ResultInfo submitInBackground(Void... params) {
			ResultInfo ret = null;
			JSONObject json = new JSONObject();
			// Without a signed-in user, empty uid and token are sent, and the server's "401" reply
			// leads to the auth dialog.
			UserInfo currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				if(currentUser != null) {
					json.put("uid", currentUser.getUid());
					json.put("token", currentUser.getToken());
				}else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("type", reportType);
				json.put("id", reportId);
				// The text is sent as typed, including an empty string.
				json.put("content", contentEdit.getText().toString());
				ret = ResultRequest.sendForResult(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}

		/**
		 * A null result means the request threw an exception or sendForResult returned null.
		 */
		protected void onSubmitResult(ResultInfo obj) {
			if(obj == null) {
				Toast.makeText(ReportActivity.this, R.string.result_null, Toast.LENGTH_SHORT).show();
			}else {
				String ret = obj.getRetcode();
				if("1".equals(ret)){
					showReportSuccess();
				} else if("401".equals(ret)){
					AppUtils.showAuthDialog(ReportActivity.this);
				} else {
					Toast.makeText(ReportActivity.this, "请求失败:"+obj.getRetmsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
