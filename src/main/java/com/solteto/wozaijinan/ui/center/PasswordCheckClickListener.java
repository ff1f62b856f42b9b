/*
 * Click handler for the password-check dialog. It compares the typed password with "loginpass"
 * stored in the "user_pre" preferences. On a match, it opens the phone-update screen for a result
 * with request code 1 and closes the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.util.ToastUtils;

class PasswordCheckClickListener implements View.OnClickListener {

    private final UserInfoActivity activity;

    PasswordCheckClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String password = activity.checkPwdInput.getText().toString();
        // An empty entry shows a prompt toast and stops before any comparison.
        if ("".equals(password)) {
            ToastUtils.showBottomToast(activity, "请输入密码");
            return;
        }
        String localPassword = activity.getSharedPreferences("user_pre",
                Context.MODE_PRIVATE).getString("loginpass", "");
        // When nothing is stored, the default is empty and this test fails, so the error toast is
        // shown.
        if (!"".equals(localPassword) && password.equals(localPassword)) {
            Intent in = new Intent(activity, UpdatePhoneActivity.class);
            activity.startActivityForResult(in, 1);
            activity.checkPwdDialog.dismiss();
        } else {
            ToastUtils.showBottomToast(activity, "密码输入有误");
        }
    }
}
