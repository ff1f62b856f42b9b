/*
 * Click listener that opens LoginActivity from the given context and then dismisses the dialog it
 * holds.
 */
package com.solteto.wozaijinan.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.LoginActivity;
import com.solteto.wozaijinan.util.CustomDialog;

/**
 * 跳转至登录页面，并关闭对话框
 */
final class LoginRedirectClickListener implements View.OnClickListener {
    final Context context;
    final CustomDialog dialog;

    LoginRedirectClickListener(Context context, CustomDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 跳转至登录页面
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an Activity can start an activity only with
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        
        dialog.dismiss();
    }
}
