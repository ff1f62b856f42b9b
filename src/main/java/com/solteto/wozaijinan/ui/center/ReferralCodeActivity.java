/*
 * Shows the signed-in user's referral code in an editable field and offers share buttons. Each
 * resume reloads the user id and token from the application singleton and fills the field from the
 * "fromcode" preference. A background task posts uid, token and fixed request fields to the promo
 * code API. On success it writes the returned code into the field and into that same preference,
 * so later resumes show it again. Other outcomes are reported as toasts.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.PromoCodeApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ShareHelper;

import org.json.JSONObject;

/**
 * 推荐码界面
 * 
 */
public class ReferralCodeActivity extends BaseActivity {
	private TextView titleText;

	private Button backButton;
	EditText referralCodeInput;
	private Button submitButton;

	/**
	 * Created in onCreate with the activity and its handler, after the views exist.
	 */
	ShareHelper progressHelper = null;

	String referralCode = "";

	String uid;
	String token;
	UserInfo userInfo = null;

	private final static String TAG = "ReferralCodeActivity";

	/**
	 * Both objects are built when the activity is constructed and are given the activity itself;
	 * the click listener is attached to every button in initViews.
	 */
	private Handler handler = new ReferralCodeHandler(this);
	private View.OnClickListener clickListener = new ReferralCodeClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_referral_code);
		initViews();
		this.progressHelper = new ShareHelper(this, this, false, handler);
	}

	/**
	 * 获取登录用户信息
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The preference file and key are the same ones FetchReferralCodeTask writes to, so a
		// fetched code reappears here.
		SharedPreferences sharedPref = this.getSharedPreferences("user_pre", MODE_PRIVATE);
		userInfo = BaseApplication.getInstance().getUserInfo();
		// When no user is signed in, uid and token keep whatever values they had before.
		if (userInfo != null) {
			uid = userInfo.getUid();
			token = userInfo.getToken();
		}

		String code = sharedPref.getString("fromcode", null);
		// An absent preference yields null, which the text field shows as empty.
		this.referralCodeInput.setText(code);
	}

	/**
	 * 初始化组件
	 */
	public void initViews() {
		titleText = (TextView) this.findViewById(R.id.titlename_txt);
		titleText.setText("推荐码");
		referralCodeInput = (EditText) this
				.findViewById(R.id.edit_reffer_code);
		backButton = (Button) this.findViewById(R.id.back_btn);
		backButton.setOnClickListener(clickListener);

		submitButton = (Button) this.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(clickListener);

		TextView sinaBtn = (TextView) this.findViewById(R.id.sina_weibo);
		sinaBtn.setOnClickListener(clickListener);
		TextView qqweiboBtn = (TextView) this.findViewById(R.id.qq_weibo);
		qqweiboBtn.setOnClickListener(clickListener);
		TextView qqBtn = (TextView) this.findViewById(R.id.qq);
		qqBtn.setOnClickListener(clickListener);
		TextView weixinBtn = (TextView) this.findViewById(R.id.pengyouquan);
		weixinBtn.setOnClickListener(clickListener);
		TextView qzoneBtn = (TextView) this.findViewById(R.id.qqkongjian);
		qzoneBtn.setOnClickListener(clickListener);

	}

	/**
	 * 请求推荐码的异步任务
	 */
	class FetchReferralCodeTask extends AsyncTask<String, String, ApiResult> {
		protected void onPreExecute() {
		}

		/**
		 * Expects the uid at index 0 and the token at index 1 of the execute arguments.
		 */
		protected ApiResult doInBackground(String... param) {
			ApiResult result = null;
			String uid = param[0];
			String token = param[1];
			try {
				JSONObject requestJson = new JSONObject();
				requestJson.put("sblx", "1");
				requestJson.put("ver", "5.4");
				requestJson.put("zone", AppConfig.cityZone);
				requestJson.put("uid", uid);
				requestJson.put("token", token);
				// Runs on the background thread; any exception above leaves result null.
				result = PromoCodeApi.fetchPromoCode(requestJson);
			} catch (Exception e) {
				// On any failure the result stays null, and onPostExecute then shows a toast.
				Log.d(TAG, " doInBackground" + e.getMessage());
			}

			return result;
		}

		protected void onPostExecute(ApiResult result) {
			if (result != null) {
				// A status of "1" is treated as success; the code is both displayed and stored so
				// it survives the next onResume.
				if ("1".equals(result.getStatus())) {
					String code = result.getReferralCode();
					ReferralCodeActivity.this.referralCodeInput.setText(code);
					SharedPreferences sharePref = ReferralCodeActivity.this
							.getSharedPreferences("user_pre", MODE_PRIVATE);
                    sharePref.edit().putString("fromcode" , code).commit();
				} else if ("401".equals(result.getStatus())) {
					Toast.makeText(ReferralCodeActivity.this, "帐号过期，请重新登录",
							Toast.LENGTH_LONG).show();
				} else {
					// For any other status, the server message is shown as a toast.
					Toast.makeText(ReferralCodeActivity.this, result.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			} else {
				// A null result, whether from an exception or from the API call itself, gives this
				// generic failure toast.
				Toast.makeText(ReferralCodeActivity.this, "获取推荐码失败",
						Toast.LENGTH_LONG).show();
			}

		}
	}

}
