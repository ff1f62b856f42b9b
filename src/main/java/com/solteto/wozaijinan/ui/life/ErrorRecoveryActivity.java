/*
 * Lets the user pick one error type from a string-array resource and report it for the item whose
 * id came in the launching intent. initViews loads the options, wires the submit and back buttons
 * to their listeners, and builds one radio button per option. SubmitErrorTask shows a progress
 * dialog and sends the report through CodeApi in the background. It then dismisses the dialog and
 * acts on the returned code on the main thread.
 */
package com.solteto.wozaijinan.ui.life;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.CodeApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.List;

import org.json.JSONObject;

public class ErrorRecoveryActivity extends BaseActivity {

    private TextView titleText;
    private Button submitButton;
    private Button backButton;
    private RadioGroup errorGroup;
    private String[] errorOptions;
    private List<String> errorList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_error_recovery);
        initViews();
    }

    public void initViews() {
        titleText=(TextView) findViewById(R.id.titlename_txt);
        titleText.setText("纠错");
        // Must be loaded before addErrorOptions, which builds the radio group from it.
        errorOptions = getResources().getStringArray(R.array.error_string);
        errorGroup = (RadioGroup) findViewById(R.id.error_group);
        submitButton = (Button) findViewById(R.id.submit_btn);
        backButton = (Button) findViewById(R.id.back_btn);
        submitButton.setOnClickListener(new RetryClickListener(this));
        backButton.setOnClickListener(new ErrorBackListener(this));
        addErrorOptions();
    }

    public void addErrorOptions() {
        for(int i=0;i<errorOptions.length;i++){
            // With two or more options, each becomes a radio button. With exactly one, no button
            // is added and submit is hidden. With none, the loop does not run.
            if(errorOptions.length>1){
                RadioButton rg = new RadioButton(this);
                // Ids are the 1-based option index, and this id is what submit sends as the type;
                // e.g. the third option gives 3.
                rg.setId(i+1);
                rg.setText(errorOptions[i]);
                rg.setTextSize(16);
                rg.setGravity(Gravity.CENTER);
                rg.setPadding(80, 0, 0, 0);
                rg.setButtonDrawable(getResources().getDrawable(R.drawable.radiogroup_checkbox));
                // The first option starts checked, so the group has a selection from the start.
                if(i==0){
                    rg.setChecked(true);
                }else{
                    rg.setChecked(false);
                }
                rg.setTextColor(getResources().getColorStateList(R.color.content_color));
                errorGroup.addView(rg);
            }else{
                submitButton.setVisibility(View.GONE);
            }


        }
    }

    class SubmitErrorTask extends AsyncTask<String, Void, String>{

        String resultText;
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            return submit(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showResult(result);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ErrorRecoveryActivity.this);
            progressDialog.setMessage("正在提交数据...");
            progressDialog.show();
        }

        protected String submit(String... params) {
            String code = null;
            new CodeApi();
            JSONObject obj = new JSONObject();
            UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
            try {

                obj.put("sblx", "1");
                obj.put("ver", "5.4");
                obj.put("zone", AppConfig.cityZone);
                // Without a signed-in user, uid and token are sent as empty strings.
                if (userInfo != null) {
                    obj.put("uid", userInfo.getUid());
                    obj.put("token", userInfo.getToken());
                } else {
                    obj.put("uid", "");
                    obj.put("token", "");
                }
                obj.put("id", getIntent().getStringExtra("id"));
                // The checked button's id, or -1 when nothing is checked.
                obj.put("type", errorGroup.getCheckedRadioButtonId());
                code = CodeApi.getCode(obj);
                return code;
            } catch (Exception e) {
            }
            // Reached only when building or sending failed; code is still null then, which
            // showResult treats as a failure.
            return code;
        }

        protected void showResult(String result) {
            if(progressDialog!=null){
                progressDialog.dismiss();
                progressDialog=null;
            }
            // Code "1" means success and closes the screen, and "401" opens the auth dialog.
            // Anything else, null included, shows the failure toast.
            if (result != null && "1".equals(result)) {
                Toast.makeText(getApplicationContext(), "上传纠错信息成功", Toast.LENGTH_SHORT).show();
                ErrorRecoveryActivity.this.finish();
            } else if ("401".equals(result)) {
                AppUtils.showAuthDialog(ErrorRecoveryActivity.this);
            } else {
                Toast.makeText(getApplicationContext(), "上传纠错信息失败", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
