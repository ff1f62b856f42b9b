/*
 * Handles every click on the registration screen by view id: back, SMS and voice code requests,
 * the agreement page, registering, and the photo dialog's three buttons. Code requests start
 * GetSmsService with the phone number and type "1", and registering runs the activity's
 * RegisterTask. Each network action first checks the phone format and the connection, and on a
 * failed check it shows a field error or a toast and stops.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.PhoneValidator;
import com.solteto.wozaijinan.service.GetSmsService;

class RegistrationClickListener implements View.OnClickListener {
    private final RegistrationActivity activity;
    RegistrationClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPress();
                break;
            case R.id.phone_sms_btn:
                // A malformed number gets an error on the phone field, which takes focus, before
                // any network check.
                if(!PhoneValidator.isValidPhone(activity.phoneEdit.getText()
                        .toString())){
                    activity.phoneEdit.setError(activity.getString(R.string.phone_error));
                    activity.phoneEdit.requestFocus();
                }
                else{
                    boolean isConnected = AppUtils.isNetworkConnected(activity);
                    if(!isConnected){
                        Toast.makeText(activity.getApplicationContext(),
                                "网络无连接，请重试", Toast.LENGTH_LONG).show();
                    } else{
                        // The SMS button is greyed and disabled before the service starts.
                        // RegistrationCountdownRunnable is what enables it again once its count
                        // reaches zero.
                        activity.smsButton.setEnabled(false);
                        activity.smsButton.setBackgroundDrawable(activity
                                .getResources().getDrawable(R.drawable.btn_12_gray));
                        Intent intent = new Intent(activity,
                                GetSmsService.class);
                        intent.putExtra("phonenumber", activity.phoneEdit.getText()
                                .toString());
                        intent.putExtra("type", "1");// 1是注册
                        activity.startService(intent);
                    }

                }
                break;
            // Same checks as the SMS case, but this adds sendway "voice" and leaves the SMS button
            // enabled.
            case R.id.get_voice_code:
                if(!PhoneValidator.isValidPhone(activity.phoneEdit.getText()
                        .toString())){
                    activity.phoneEdit.setError(activity.getString(R.string.phone_error));
                    activity.phoneEdit.requestFocus();
                }else{
                    boolean isConnected = AppUtils.isNetworkConnected(activity);
                    if(!isConnected){
                        Toast.makeText(activity.getApplicationContext(),
                                "网络无连接，请重试", Toast.LENGTH_LONG).show();
                    } else{
                        Intent intent = new Intent(activity,
                                GetSmsService.class);
                        intent.putExtra("phonenumber", activity.phoneEdit.getText()
                                .toString());
                        intent.putExtra("sendway", "voice");
                        intent.putExtra("type", "1");// 1是注册
                        activity.startService(intent);
                    }
                }
                break;
            case R.id.agreement_txt:
                Intent intent = new Intent(activity,
                        RegistrationProvisionsActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.btn_reg:
                // Checks run in order: empty phone, empty password, network, then phone format,
                // and only the first failure is reported. For example, an empty phone with no
                // network shows only the phone field error.
                if ("".equals(activity.phoneEdit.getText().toString())) {
                    activity.phoneEdit.setError("请填写手机号");
                    activity.phoneEdit.requestFocus();
                }
                else if ("".equals(activity.passwordEdit.getText().toString())) {
                    activity.passwordEdit.setError("请填写密码");
                    activity.passwordEdit.requestFocus();
                }
                else  {
                    boolean isConnected = AppUtils.isNetworkConnected(activity);
                    if(!isConnected){
                        Toast.makeText(activity.getApplicationContext(),
                                "网络无连接，请重试", Toast.LENGTH_LONG).show();
                    } else if (!PhoneValidator.isValidPhone(activity.phoneEdit.getText().toString())) {
                        activity.phoneEdit.setError(activity.getString(R.string.phone_error));
                        activity.phoneEdit.requestFocus();
                    } else {
                        // RegisterTask is the activity's inner class, so it is created through
                        // activity.new.
                        activity.new RegisterTask().execute();
                    }
                }
                break;
            case R.id.cancel_btn :
                activity.photoDialog.dismiss();
                break;
            case R.id.take_photo :

                // openImageSource gets 2 for taking a photo and 1 for picking one, and the dialog
                // is dismissed after either.
                activity.openImageSource(2);
                activity.photoDialog.dismiss();
                break;
            case R.id.select_photo :
                activity.openImageSource(1);
                activity.photoDialog.dismiss();
                break;
            default:
                break;
        }
    }}
