/*
 * Signs a user in. It fills the form with saved credentials and the saved head image, and
 * LoginTask sends the username with an MD5 of the password to UserApi off the main thread. On
 * status "1" the result is written to the "user_pre" preferences and made the app's current user.
 * The IM session manager then logs in automatically, and the activity finishes with result code 9
 * and an isLogin extra. Any other status, or a null result, keeps the user on the form with a
 * toast.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ImLoginManager;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedImageView;

import org.json.JSONObject;

/**
 * 用户登录
 * 
 */
public class LoginActivity extends BaseActivity {
	ProgressDialog progressDialog;
	private TextView registerText;// 注册
	EditText usernameEdit;// 用户名输入框
	EditText passwordEdit;// 密码输入框
	CheckBox rememberCheck;// 记住密码复选
	CheckBox autoLoginCheck;// 自动登录复选
	private TextView lostPassText;
	private Button loginButton; // 登录button
	private Button backButton; // 返回button
	private TextView titleText;
	/**
	 * Preferences that initViews reads to fill the form and that saveUserInfo writes for the
	 * signed-in user.
	 */
	private SharedPreferences prefs;
	private ImLoginManager sessionManager = null;

	private ImageLoaderHelper imageLoader;
	private RoundedImageView photoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_login);
		prefs = this.getSharedPreferences("user_pre", MODE_PRIVATE);
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);
		sessionManager = BaseApplication.getInstance().getAppHelper();
		initViews();
	}

	/**
	 * 初始化UI组件
	 */
	public void initViews() {
		photoView = (RoundedImageView) findViewById(R.id.login_photo_img);
		// Shows the head image saved by the last successful login.
		String headImg = prefs.getString("img", "");
		imageLoader.displayImage(headImg, photoView);
		usernameEdit = (EditText) findViewById(R.id.edit_username);
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		rememberCheck = (CheckBox) findViewById(R.id.CheckBox01);
		autoLoginCheck = (CheckBox) findViewById(R.id.CheckBox02);
		loginButton = (Button) findViewById(R.id.btn_dl); // 初始化登录按钮
		backButton = (Button) findViewById(R.id.back_btn); // 初始化返回按钮
		lostPassText = (TextView) findViewById(R.id.lost_pass_txt); // 忘记密码
		registerText = (TextView) findViewById(R.id.reg_textview); // 初始化注册按钮
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("登录");
		// 设置点击事件监听器
		registerText.setOnClickListener(clickListener);
		lostPassText.setOnClickListener(clickListener);
		autoLoginCheck
				.setOnCheckedChangeListener(new LoginCheckBoxLinkListener(this));
		rememberCheck
				.setOnCheckedChangeListener(new LoginCheckBoxListener(this));
		loginButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		// The auto-login flag wins over remember-password: it fills both fields and ticks both
		// boxes, while remember-password alone ticks only its own box.
		if (prefs.getBoolean("IsAutoLogin", false)) {
			usernameEdit.setText(prefs.getString("loginname", ""));
			passwordEdit.setText(prefs.getString("loginpass", ""));
			rememberCheck.setChecked(true);
			autoLoginCheck.setChecked(true);
		} else if (prefs.getBoolean("mIsRemeberPassword", false)) {
			usernameEdit.setText(prefs.getString("loginname", ""));
			passwordEdit.setText(prefs.getString("loginpass", ""));
			rememberCheck.setChecked(true);
		}
	}

	/**
	 * Stores the form contents and checkbox states along with the signed-in user's fields. commit
	 * writes synchronously, before the caller makes the user current app-wide.
	 */
	public void saveUserInfo(UserInfo userInfo) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loginname", usernameEdit.getText().toString());
		editor.putString("loginpass", passwordEdit.getText().toString());
		editor.putString("userid", userInfo.getUserId());
		editor.putString("username", userInfo.getUserName());
		editor.putString("account", userInfo.getAccount());
		editor.putString("signUpTime", userInfo.getSignUpTime());
		editor.putString("img", userInfo.getImg());
		editor.putString("gender", userInfo.getGender());
		editor.putString("authstatus", userInfo.getAuthStatus());
		editor.putString("shopid", userInfo.getShopId());
		editor.putString("workroomid", userInfo.getWorkroomId());
		editor.putString("shopname", userInfo.getShopName());
		editor.putString("coin", userInfo.getCoin());
		editor.putInt("level", userInfo.getLevel());
		editor.putString("balance", userInfo.getBalance());
		editor.putString("favcount", userInfo.getFavCount());
		editor.putString("followcount", userInfo.getFollowCount());
		editor.putString("particount", userInfo.getPartiCount());
		editor.putString("ordercount", userInfo.getOrderCountText());
		editor.putInt("orderCount", userInfo.getOrderNum());
		editor.putInt("couponCount", userInfo.getCouponNum());
		// These counts arrive as strings and are stored as ints through parseIntOrZero.
		editor.putInt("adstockcount", parseIntOrZero(userInfo.getAdStockCount()));
		editor.putInt("merstockcount", parseIntOrZero(userInfo.getMerStockCount()));
		editor.putString("token", userInfo.getToken());
		editor.putBoolean("isLogin", true);
		editor.putBoolean("IsAutoLogin", autoLoginCheck.isChecked());
		editor.putBoolean("mIsRemeberPassword", rememberCheck.isChecked());
		editor.putString("originalvip", userInfo.getOriginalVip());
		editor.putString("imid", userInfo.getImId());
		// The IM password is stored as the MD5 of the typed password, the same digest that
		// performLogin sends.
		editor.putString("imidpwd",
				CryptoUtil.md5(passwordEdit.getText().toString()));
		editor.commit();
	}

	/**
	 * Returns 0 for null, "" or "0" and Integer.parseInt otherwise. So "7" gives 7, while a
	 * non-numeric string such as "7a" throws NumberFormatException to the caller.
	 */
	public int parseIntOrZero(String intStr) {
		if (intStr == null || "".equals(intStr) || "0".equals(intStr)) {
			return 0;
		} else {
			return Integer.parseInt(intStr);
		}
	}

	class LoginTask extends AsyncTask<String, Integer, UserInfo> {

		/**
		 * Kept from params so that handleResult can put the typed password on the returned user.
		 */
		private String password;// 保存密码

		@Override
		protected UserInfo doInBackground(String... params) {
			return performLogin(params);
		}

		@Override
		protected void onPostExecute(UserInfo userInfo) {
			handleResult(userInfo);
		}

		@Override
		protected void onPreExecute() {
			// The dialog is reused if it still exists, but handleResult sets it to null after each
			// result, so a new one is usually built. Because it is cancelable, the user can close
			// it while the request goes on.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(LoginActivity.this);
				progressDialog.setCancelable(true);
				progressDialog.setMessage("正在登录...");
			}
			progressDialog.show();
		}

		/**
		 * Expects the username in params[0] and the password in params[1], and any exception,
		 * including a failed request, leaves the result null.
		 */
		protected UserInfo performLogin(String... params) {
			UserInfo mInfo = null;
			JSONObject paramsJson = new JSONObject();
			try {
				paramsJson.put("sblx", "1");
				paramsJson.put("ver", "5.4");
				paramsJson.put("zone", AppConfig.cityZone);
				paramsJson.put("username", params[0]);
				password = params[1];
				paramsJson.put("password", CryptoUtil.md5(params[1]));
				mInfo = UserApi.fetchAccountInfo(paramsJson);
			} catch (Exception e) {
			}
			return mInfo;
		}

		protected void handleResult(UserInfo result) {
			// Returns before touching views or preferences if the activity is closing by the time
			// the request comes back.
			if (LoginActivity.this == null
					|| LoginActivity.this.isFinishing()) {
				return;
			}
			if (result != null) {
				// The order matters: the user is saved and made current before the IM auto-login
				// and before the caller receives result code 9.
				if ("1".equals(result.getStatus())) {
					result.setPassword(password);
					saveUserInfo(result);
					BaseApplication.getInstance().setUserInfo(result);
					BaseApplication.getInstance().notifyCityChange(
							result.getUserId());
					sessionManager.autoLogin();
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					Intent intent = getIntent();
					intent.putExtra("isLogin", true);
					setResult(9, intent);
					finish();
					
				} else if ("3".equals(result.getStatus())) {
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					Toast.makeText(getApplicationContext(),
							result.getMessage(), Toast.LENGTH_SHORT)
							.show();
				} else {
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					Toast.makeText(
							getApplicationContext(),
							"登录失败:"
									+ result.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				// A null result comes from a request that failed or threw in performLogin.
				Toast.makeText(getApplicationContext(), R.string.result_null,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private View.OnClickListener clickListener = new LoginClickListener(this);

}
