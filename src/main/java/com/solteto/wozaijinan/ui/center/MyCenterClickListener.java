/*
 * Dispatches clicks on the personal center screen by view id. The profile area opens user info or
 * login, depending on whether the application holds a user. The verification entry opens
 * authentication for eligible users. Logout clears the session and then either reopens login or
 * redraws the screen.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;

class MyCenterClickListener implements android.view.View.OnClickListener {

	final MyCenterActivity activity;

	MyCenterClickListener(MyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_to_userinfo:
			case R.id.center_img:
			case R.id.go_login_txt:
				//判断是否登录
				if (BaseApplication.getInstance().getUserInfo() != null) {//登录
					Intent intent = new Intent(activity, UserInfoActivity.class);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					// The login screen is started for a result with request code 9, so the
					// activity's result handling sees the return from login.
					activity.startActivityForResult(intent, 9);
				}
				break;
			case R.id.ceter_approve_txt:
			case R.id.ceter_approve_layout:
				// Authentication is available only for authstatus "0" or "3", and a missing value
				// counts as "0". Any other status makes the click do nothing.
				if ("0".equals(activity.userPrefs.getString("authstatus", "0"))
						|| "3".equals(activity.userPrefs.getString("authstatus", "0"))) {
					if (activity.userPrefs.getBoolean("isLogin", false)) {
						Intent intent = new Intent(activity, AuthenticationActivity.class);
						activity.startActivity(intent);
					} else {
						// When the isLogin preference is false, a dialog is shown instead of the
						// authentication screen.
						AppUtils.showAuthDialog(activity);
					}
				}
				break;
			case R.id.btn_logout:
				UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
				// The user id and token are read before the user is cleared below. With no user,
				// empty strings are sent.
				activity.new LogoutTask().execute(
						userInfo == null ? "" : userInfo.getUserId(),
						userInfo == null ? "" : userInfo.getToken());
				BaseApplication.getInstance().setUserInfo(null);
				BaseApplication.getInstance().logout();
				activity.appSession.clear();
				// With auto-login on, the login screen reopens at once. Otherwise the screen is
				// redrawn as logged out.
				if (activity.userPrefs.getBoolean("IsAutoLogin", false)) {
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivityForResult(intent, 9);
				} else {
					activity.updateUserInfo(false);
				}
				break;
			default:
				break;
		}
	}
}
