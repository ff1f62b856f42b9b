/*
 * Routes clicks on the password-change screen. The back button returns through the activity. The
 * submit button runs three checks in order: no field empty, new and confirm entries equal, and
 * network connected. Only then does it start the activity's ChangePassTask. A failed check shows a
 * toast and returns without starting the task, and view ids other than these two do nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;

class AlertPassClickListener implements View.OnClickListener {

    private final AlertPassActivity activity;

    AlertPassClickListener(AlertPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPress();
                break;
            case R.id.btn_alert:
                // The check is against the raw text, so a field holding only spaces counts as
                // filled.
                if ("".equals(activity.oldPassEdit.getText().toString())
                        || "".equals(activity.newPassEdit.getText().toString())
                        || "".equals(activity.confirmPassEdit.getText().toString())) {
                    Toast.makeText(activity, "请填写全部信息", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Only the new and confirm entries are compared here; the old password is not
                // checked locally.
                if (!(activity.confirmPassEdit.getText().toString()).equals(activity.newPassEdit
                        .getText().toString())) {
                    Toast.makeText(activity, "两次密码输入不一样，请检查", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppUtils.isNetworkConnected(activity)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "网络无连接，请重试",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // ChangePassTask is an inner class of the activity, so it is built through
                // activity.new, and each valid click starts a fresh task.
                activity.new ChangePassTask().execute();
                break;

        }
    }
}
