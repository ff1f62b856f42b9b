/*
 * Builds the personal centre screen. onCreate loads the layout, opens the "user_pre" preferences
 * and the shared HTTP client's cookie store, then wires three listener objects to the header
 * views, the feature buttons and the menu rows. onResume and a return with request code 9 both
 * redraw the header through updateUserInfo, which reads the current UserInfo from BaseApplication
 * and the stored auth status. showLoginDialog inflates a CustomDialog whose two buttons get their
 * own listeners. LogoutTask posts the logout request off the main thread.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * 我的中心：用户头像和名称、认证状态、好友/发布/消息入口、菜单行和退出登录
 */
public class MyCenterActivity extends BaseActivity {

	/**
	 * Preferences file "user_pre"; updateUserInfo reads its "authstatus" key.
	 */
	SharedPreferences userPrefs;
	/** 与服务器的会话(cookie)，退出登录时清空 */
	CookieStore appSession;

	private ImageView avatarImage;
	private TextView nameText;
	private TextView approveText;
	private Button logoutButton;
	private ImageLoaderHelper imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter);
		userPrefs = getSharedPreferences("user_pre", MODE_PRIVATE);
		// The application's HTTP client is cast to DefaultHttpClient, so a client of another class
		// would throw ClassCastException here.
		appSession = ((DefaultHttpClient) BaseApplication.getInstance().getHttpClient()).getCookieStore();
		// The image loader gets the same drawable that updateUserInfo shows as the avatar when
		// logged out.
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);
		initViews();
	}

	private void initViews() {
		avatarImage = (ImageView) findViewById(R.id.center_img);
		nameText = (TextView) findViewById(R.id.go_login_txt);
		approveText = (TextView) findViewById(R.id.ceter_approve_txt);
		logoutButton = (Button) findViewById(R.id.btn_logout);

		// One listener instance is shared by the header area, avatar, name, approval text,
		// approval layout and logout button.
		View.OnClickListener clickListener = new MyCenterClickListener(this);
		findViewById(R.id.layout_to_userinfo).setOnClickListener(clickListener);
		avatarImage.setOnClickListener(clickListener);
		nameText.setOnClickListener(clickListener);
		approveText.setOnClickListener(clickListener);
		findViewById(R.id.ceter_approve_layout).setOnClickListener(clickListener);
		logoutButton.setOnClickListener(clickListener);

		View.OnClickListener featureListener = new MyCenterFeatureListener(this);
		findViewById(R.id.center_friend_btn).setOnClickListener(featureListener);
		findViewById(R.id.center_partake_btn).setOnClickListener(featureListener);
		findViewById(R.id.center_message_btn).setOnClickListener(featureListener);

		View.OnClickListener menuListener = new MyCenterMenuClickListener(this);
		// Only these seven row ids get the menu listener, so a new menu row needs its id added
		// here.
		int[] rows = { R.id.row0, R.id.row1, R.id.row2, R.id.row4, R.id.row7, R.id.row11, R.id.row8 };
		for (int row : rows) {
			findViewById(row).setOnClickListener(menuListener);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws on every return to the screen, so a login or logout done elsewhere shows up.
		// login is true only while the application holds a UserInfo.
		updateUserInfo(BaseApplication.getInstance().getUserInfo() != null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 9: back from the login screen
		if (requestCode == 9) {
			// resultCode is not checked, so a cancelled login also redraws, and updateUserInfo
			// then shows the logged-out state.
			updateUserInfo(BaseApplication.getInstance().getUserInfo() != null);
		}
	}

	/**
	 * Shows the logged-in user's name, avatar and authentication state, or the login prompt.
	 */
	void updateUserInfo(boolean login) {
		UserInfo user = BaseApplication.getInstance().getUserInfo();
		// Both the flag and a non-null UserInfo read just now are needed, so login true with no
		// user still takes the logged-out branch.
		if (login && user != null) {
			nameText.setText(user.getUsername());
			imageLoader.displayImage(user.getImg(), avatarImage);
			// Mapping of the stored string: "2" verified, "1" under review, "3" failed. The
			// default "0" and any other value show not verified.
			String status = userPrefs.getString("authstatus", "0");
			if ("2".equals(status)) {
				approveText.setText("已认证");
			} else if ("1".equals(status)) {
				approveText.setText("审核中");
			} else if ("3".equals(status)) {
				approveText.setText("认证失败");
			} else {
				approveText.setText("未认证");
			}
			logoutButton.setVisibility(View.VISIBLE);
		} else {
			// Logged-out state: login prompt text, default avatar, not verified, and the logout
			// button removed from the layout (GONE).
			nameText.setText("登录/注册");
			avatarImage.setImageResource(R.drawable.user_female);
			approveText.setText("未认证");
			logoutButton.setVisibility(View.GONE);
		}
	}

	// 登录弹框
	final void showLoginDialog() {
		// Inflated with no parent, so the layout root's own layout params are not applied;
		// CustomDialog then sets this view as its content.
		View loginView = LayoutInflater.from(this).inflate(R.layout.dialog_go_login, null);
		CustomDialog loginDialog = new CustomDialog(this, loginView, R.style.dialog_style);
		loginDialog.show();
		Button goLoginBtn = (Button) loginView.findViewById(R.id.go_login);
		Button cancelBtn = (Button) loginView.findViewById(R.id.login_cancle);
		// Each button listener is given the dialog instance as well as the activity.
		cancelBtn.setOnClickListener(new MyCenterDismissListener(this, loginDialog));
		goLoginBtn.setOnClickListener(new MyCenterLoginListener(this, loginDialog));
	}

	/**
	 * 通知服务器退出登录，params: uid, token
	 */
	class LogoutTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			// params[0] must be the uid and params[1] the token. With fewer than two arguments an
			// ArrayIndexOutOfBoundsException is thrown, and the catch below only logs it.
			try {
				JSONObject json = new JSONObject();
				// Every logout request carries the fixed fields sblx and ver, plus the zone from
				// AppConfig.cityZone.
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				json.put("uid", params[0]);
				json.put("token", params[1]);
				// The response is not read. A failure shows only as a debug log line.
				UserApi.sendUserRequest(json);
			} catch (Exception e) {
				Log.d("MyCenterActivity", "logout " + e.getMessage());
			}
			return null;
		}
	}
}
