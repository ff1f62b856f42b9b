/*
 * Lets the user write an unlock request for a shop. The "content" extra fills the text box hint
 * through the request_unlock string, and SubmitUnlockTask posts the shop id and the typed text as
 * form fields. Status "1" shows a confirmation dialog whose OK button goes to a
 * FinishActivityListener, "401" opens the auth dialog, and other statuses show the server message.
 * Back and confirm clicks go to separate listeners that receive this activity.
 */
package com.solteto.wozaijinan.ui.center;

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
import com.solteto.wozaijinan.api.FormResultRequest;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UnLockApplyActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	private ImageView confirmButton;
	EditText contentEdit;

	private String shopId;
	private String content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_new);
		// shopId is read once here and sent unchanged as the shopid field of the request.
		shopId = getIntent().getStringExtra("shopId");
		content = getIntent().getStringExtra("content");
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_details_whitebg);
		titleText.setText("申请解封");
		confirmButton = (ImageView) findViewById(R.id.confirm_btn);
		contentEdit = (EditText) findViewById(R.id.edittext);
		contentEdit.setHint(getString(R.string.request_unlock, content));

		backButton.setOnClickListener(new UnLockApplyBackListener(this));

		confirmButton.setOnClickListener(new UnLockApplySubmitListener(this));
	}

	private void showSubmittedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您的申请已提交，我们将及时处理");
		builder.setTitle("申请解封");
		builder.setPositiveButton("确定", new FinishActivityListener(this));
		builder.create().show();
	}

	class SubmitUnlockTask extends AsyncTask<Void, Void, ApiResult2> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ApiResult2 doInBackground(Void... params) {
			return submitUnlock(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			onSubmitResult(result);
		}

		/**
		 * Builds the form as name-value pairs: fixed sblx, ver and zone fields, the logged-in uid
		 * and token (empty strings when nobody is logged in), the shop id and the current text of
		 * contentEdit.
		 */
		protected ApiResult2 submitUnlock(Void... params) {
			ApiResult2 result = null;
			try {
				UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
				List<NameValuePair> paramList = new ArrayList<NameValuePair>();
				paramList.add(new BasicNameValuePair("sblx", "1"));
				paramList.add(new BasicNameValuePair("ver", "5.4"));
				paramList.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (userInfo != null) {
					paramList.add(new BasicNameValuePair("uid", userInfo.getUid()));
					paramList.add(new BasicNameValuePair("token", userInfo.getToken()));
				} else {
					paramList.add(new BasicNameValuePair("uid", ""));
					paramList.add(new BasicNameValuePair("token", ""));
				}

				paramList.add(new BasicNameValuePair("shopid", shopId));
				paramList.add(new BasicNameValuePair("content", contentEdit
						.getText().toString()));

				result = FormResultRequest.sendFormForResult(paramList);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		/**
		 * Toasts use the application context, while the success dialog is built on this activity.
		 */
		protected void onSubmitResult(ApiResult2 result) {
			if (result == null) {
				Toast.makeText(getApplicationContext(), R.string.result_null,
						Toast.LENGTH_LONG).show();
				return;
			}
			String status = result.getStatus();
			if ("1".equals(status)) {
				showSubmittedDialog();
			} else if ("401".equals(status)) {
				AppUtils.showAuthDialog(UnLockApplyActivity.this);
			} else {
				Toast.makeText(getApplicationContext(),
						"提交失败:" + result.getMessage(), Toast.LENGTH_SHORT).show();
			}

		}
	}
}
