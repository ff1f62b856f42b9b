/*
 * Lets a user type a message and post it through OrderApi in a background task. SendMessageTask
 * builds the request from the current user, if any, and from the text box. A result code of "1"
 * clears the box and shows a success toast, and anything else, including a failed request, shows a
 * different toast.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.OrderApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONObject;

/**
 * 发布留言界面
 */
public class MessagePostActivity extends BaseActivity implements View.OnClickListener {
	/** 返回或标题 */
	private Button backButton; // 返回
	private TextView titleText; // 标题
	/** 上传提交 */
	private Button uploadButton; // 上传按钮
	private EditText contentEdit;
	private ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_message_posting); 
		initViews();
	}
	
	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("留言咨询");
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		/*发帖内容*/
		contentEdit = (EditText) findViewById(R.id.post_content);
		uploadButton = (Button) findViewById(R.id.upload_btn);
		uploadButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_btn:
			// Only an exactly empty box is refused, so text made only of spaces is still sent.
			if (contentEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请输入留言", Toast.LENGTH_LONG).show();
				return;
			}else{
				new SendMessageTask().execute();
			}
			break;
		case R.id.back_btn:
			finish();
			break;
		}
	}
	
	/**
	 * 提交留言任务
	 */
	class SendMessageTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return sendMessage(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onSendResult(result);
		}

		@Override
		protected void onPreExecute() {
			// A new dialog is made for each send and dismissed in onSendResult.
			progressDialog = new ProgressDialog(MessagePostActivity.this);
			progressDialog.setMessage(getString(R.string.center_progress_info));
			progressDialog.show();
		}

		protected String sendMessage(Void... params) {
			JSONObject parJson = new JSONObject();
			String result = null;
			UserInfo info = BaseApplication.getInstance().getUserInfo();
			try {
				parJson.put("sblx", "1");
				parJson.put("ver", "5.4");
				parJson.put("zone", AppConfig.cityZone);
				// Without a logged-in user, uid and token are sent as empty strings rather than
				// left out.
				if (info != null) {
					parJson.put("uid", info.getUserId());
					parJson.put("token", info.getToken());
				} else {
					parJson.put("uid", "");
					parJson.put("token", "");
				}
				parJson.put("touid", "-1");
				parJson.put("type", "1");
				parJson.put("content", contentEdit.getText().toString());
				// Any exception is printed and leaves result null, which onSendResult handles like
				// a code other than "1".
				result = OrderApi.getResultCode(parJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		protected void onSendResult(String result) {
			if ("1".equals(result)) {
				Toast.makeText(getApplicationContext(), "操作成功",
						Toast.LENGTH_SHORT).show();
				// The box is cleared only on success, so the text of a failed send stays for
				// another try.
				contentEdit.setText("");
			} else {
				Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT)
						.show();
			}
			progressDialog.dismiss();
		}
	}

}
