/*
 * Lets the user add one team member: name, job, phone, description, an experience label picked
 * from a spinner, and an optional photo. A chosen photo is scaled in onActivityResult and sent
 * Base64-encoded by ImageUploadTask, which keeps the file name the server returns. Either add
 * button checks the name and starts AddMemberTask. That task posts the form fields with that file
 * name and the stored workroom id, then messages the handler on success. Both tasks copy the
 * current login into the shared userInfo field and send empty uid and token when no user is logged
 * in.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ApiClient3;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBusinessTeamAddActivity extends BaseActivity {


    private static final String TAG = "MyBusinessTeamAddActivity";
    private TextView nameEdit;
    private TextView desEdit;
    private TextView jobEdit;
    private TextView teleEdit;
    private Button addOkButton;
    private Button addNextButton;
    private ImageView imageButton;
    private TextView titleText;
    Spinner workTimeSpinner;


    private ButtonClickListener clickListener;
    private Bitmap bitmap;
    /**
     * Scaled image bytes kept from onActivityResult until onUploadResult, which rebuilds the
     * preview bitmap from them only after the server accepts the upload.
     */
    private byte[] imageBytes;

    private ArrayAdapter<CharSequence> timeAdapter = null;
    /**
     * Server-side name of the last accepted photo. It is null until an upload returns retcode "1"
     * and again after resetForm, and it is sent as the photo parameter whatever its value.
     */
    private String uploadedFileName = null;

    /**
     * Set by the click handler before each add request: 0 for add_ok, 1 for add_next. It lives on
     * the activity, so it outlasts the task started right after it.
     */
    int nextStep = 0;


    /**
     * Overwritten by each background task from the application's current user, so it reflects the
     * login state at the time of the latest request.
     */
    UserInfo userInfo = null;

    // Receives the message sent after a member was added successfully
    private Handler handler = new TeamAddHandler(this);

    class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // Opens the picture picker; its answer comes back through onActivityResult, which
                // starts the upload.
                case R.id.team_image_btn: {
                    Intent intent = new Intent(MyBusinessTeamAddActivity.this, SelectPicPopupWindow.class);
                    intent.putExtra("index", 4);
                    startActivityForResult(intent, 7);
                    break;
                }

                case R.id.add_ok: {
                    nextStep = 0;
                    // Nothing is sent while the name is empty; validateName marks the field and
                    // focuses it instead.
                    if (validateName()) {
                        new AddMemberTask().execute();
                    }
                    break;
                }

                case R.id.add_next: {
                    nextStep = 1;
                    if (validateName()) {
                        new AddMemberTask().execute();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Runs one photo upload: the dialog is shown on the UI thread, the request runs in the
     * background, and onUploadResult handles the reply back on the UI thread.
     */
    class ImageUploadTask extends AsyncTask<byte[], Void, JSONObject> {
        ProgressDialog progressDialog;

        @Override
        protected JSONObject doInBackground(byte[]... bytes) {
            return uploadImage(bytes);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            onUploadResult(jsonObject);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A dialog is built only when none exists. onUploadResult dismisses it and sets it to
            // null, so every run shows its own dialog.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(MyBusinessTeamAddActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在上传图片...");
            }
            progressDialog.show();
        }

        protected JSONObject uploadImage(byte[]... bytes) {

            FileResultApi uploadApi = new FileResultApi();
            JSONObject resultJson = new JSONObject();
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // Read on the worker thread at send time, so a logout before the upload starts sends
            // empty credentials.
            userInfo = BaseApplication.getInstance().getUserInfo();
            try {
                params.add(new BasicNameValuePair("sblx", "1"));
                params.add(new BasicNameValuePair("ver", "1.1"));
                params.add(new BasicNameValuePair("zone", AppConfig.cityZone));

                if (userInfo != null) {
                    params.add(new BasicNameValuePair("uid", userInfo.getUid()));
                    params.add(new BasicNameValuePair("token", userInfo.getToken()));
                } else {
                    params.add(new BasicNameValuePair("uid", ""));
                    params.add(new BasicNameValuePair("token", ""));
                }
                params.add(new BasicNameValuePair("filename", ""));
                // Only the first array passed to execute is encoded; execute(imageBytes) passes
                // exactly one.
                params.add(new BasicNameValuePair("image", Base64.encodeToString(bytes[0], 0, bytes[0].length, Base64.DEFAULT)));
                params.add(new BasicNameValuePair("type", AppConfig.UPLOAD_TYPE));
                params.add(new BasicNameValuePair("oper", AppConfig.UPLOAD_OPER));

                resultJson = uploadApi.requestRaw(params);
            } catch (Exception e) {
                e.printStackTrace();
                resultJson = null;
            }
            // When the upload throws or fails, this is null, and onUploadResult shows an error.
            return resultJson;
        }

        protected void onUploadResult(JSONObject result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            try {
                // Only retcode "1" changes state: the file name is kept and the preview replaced.
                // Any other code leaves the old picture and shows nothing, and a missing key
                // throws JSONException, caught below.
                if (result != null) {
                    String retcode = result.getString("retcode");
                    if ("1".equals(retcode)) {
                        uploadedFileName = result.getString("filename");
                        bitmap = ImageUtils.bytesToBitmap(imageBytes);
                        imageButton.setImageBitmap(bitmap);
                    }
                } else {
                    Toast.makeText(MyBusinessTeamAddActivity.this,
                            R.string.result_null, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the add-member request from the current form and reports the outcome with a toast.
     */
    class AddMemberTask extends AsyncTask<Void, Void, ApiResult> {
        ProgressDialog progressDialog;
        /**
         * Created per task instance, and each click makes a new task, so parameters never pile up
         * across submissions.
         */
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        ApiResult result = new ApiResult();

        @Override
        protected ApiResult doInBackground(Void... voids) {
            userInfo = BaseApplication.getInstance().getUserInfo();

            try {
                params.add(new BasicNameValuePair("sblx", "1"));
                params.add(new BasicNameValuePair("ver", "1.1"));
                params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if (userInfo != null) {
                    params.add(new BasicNameValuePair("token", userInfo.getToken()));
                    params.add(new BasicNameValuePair("uid", userInfo.getUid()));
                } else {
                    params.add(new BasicNameValuePair("token", ""));
                    params.add(new BasicNameValuePair("uid", ""));
                }

                params.add(new BasicNameValuePair("id", ""));
                // The id saved under "workroomid" in the "user_pre" preferences goes out as
                // skillId; an empty string is sent when none was stored.
                SharedPreferences pref = getSharedPreferences("user_pre", MODE_PRIVATE);
                String id = pref.getString("workroomid", "");
                params.add(new BasicNameValuePair("skillId", id));

                params.add(new BasicNameValuePair("name", nameEdit.getText().toString()));
                params.add(new BasicNameValuePair("photo", uploadedFileName));
                params.add(new BasicNameValuePair("job", jobEdit.getText().toString()));
                // String.valueOf turns the selected label into text. With no selection it yields
                // the string "null" rather than throwing.
                params.add(new BasicNameValuePair("experience", String.valueOf(workTimeSpinner.getSelectedItem())));
                params.add(new BasicNameValuePair("tel", teleEdit.getText().toString()));
                params.add(new BasicNameValuePair("description", desEdit.getText().toString()));

                result = ApiClient3.addTeamMember(params);
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                // A null result makes onPostExecute show the generic result_null toast instead of
                // a server message.
                result = null;
            }

            return result;
        }

        @Override
        protected void onPostExecute(ApiResult result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (null != result) {
                String retCode = result.getRetCode();
                // On "1" the user gets a toast, then what = 1 is posted to the handler. Any other
                // code shows the server's retMessage after a fixed prefix.
                if ("1".equals(retCode)) {
                    ToastUtils.showToast(MyBusinessTeamAddActivity.this, "成员添加成功");
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.showToast(MyBusinessTeamAddActivity.this, "请求失败 : " + result.getRetMessage());
                }
            } else {
                Toast.makeText(MyBusinessTeamAddActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(MyBusinessTeamAddActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在添加成员...");
            }
            progressDialog.show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_team_add);

        // Order matters: initListeners attaches timeAdapter and sets listeners on views, so
        // initAdapters and initViews must have run first.
        initAdapters();
        initViews();
        initListeners();
    }

    public void initViews() {

        workTimeSpinner = (Spinner) this.findViewById(R.id.work_time);

        imageButton = (ImageView) this.findViewById(R.id.team_image_btn);
        nameEdit = (TextView) this.findViewById(R.id.team_add_name);
        desEdit = (TextView) this.findViewById(R.id.team_add_des);
        jobEdit = (TextView) this.findViewById(R.id.team_add_zhiwei);
        teleEdit = (TextView) this.findViewById(R.id.team_add_tele);

        addOkButton = (Button) this.findViewById(R.id.add_ok);
        addNextButton = (Button) this.findViewById(R.id.add_next);
        titleText = (TextView) this.findViewById(R.id.titlename_txt);
        titleText.setText("添加成员");
    }

    public void initAdapters() {

        timeAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.work_time_labels,
                R.layout.spinner_item_layout);

        timeAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.work_time_labels,
                R.layout.spinner_item_layout);

        timeAdapter.setDropDownViewResource(R.layout.spinner_checked_text);
    }

    /**
     * Returns RESULT_OK with the launching intent plus addTeamNumber = true. onBackPressed below
     * returns the same intent without that extra.
     */
    @Override
    public void onBackPress(View v) {

        Intent intent = getIntent();
        intent.putExtra("addTeamNumber", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }

    public void initListeners() {

        clickListener = new ButtonClickListener();
        imageButton.setOnClickListener(clickListener);
        addOkButton.setOnClickListener(clickListener);
        addNextButton.setOnClickListener(clickListener);

        workTimeSpinner.setAdapter(timeAdapter);
        // Starts on the first label, so experience has a value whenever the label array is
        // non-empty.
        workTimeSpinner.setSelection(0);
        workTimeSpinner.setOnItemSelectedListener(new WorkTimeSelectedListener(this));
    }

    public void resetForm() {
        nameEdit.setText("");
        desEdit.setText("");
        jobEdit.setText("");
        teleEdit.setText("");
        // Clearing the file name keeps the next member from reusing the previous photo; the image
        // view is reset to the placeholder drawable to match.
        uploadedFileName = null;

        workTimeSpinner.setSelection(0);
        imageButton.setImageDrawable(getResources().getDrawable(R.drawable.tianjiazhaopian));
    }

    /**
     * Only an exactly empty string fails. A name made of one space passes and is sent as is.
     */
    public boolean validateName() {
        boolean ok = true;
        if ("".equals(nameEdit.getText().toString())) {
            ok = false;
            nameEdit.setError("不能为空");
            nameEdit.requestFocus();
        }
        return ok;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picture picker answers with result code 7 and the chosen file path
        if (resultCode == 7) {
            try {
                // A null data intent throws here and lands in the generic catch, which shows the
                // read-error toast.
                String imageFilePath = data.getStringExtra("path");
                // The picked file is scaled with these two limits before it becomes bytes.
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
                bitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(imageFilePath, 250, 230400);
                imageBytes = ImageUtils.bitmapToBytes(bitmap);
                new ImageUploadTask().execute(imageBytes);
            } catch (OutOfMemoryError e) {
                Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Same empty-string check as validateName, for any EditText. Both return paths give the same
     * answer: false only when the text is exactly empty, with the error and focus set on that
     * field.
     */
    public boolean validateField(EditText field) {
        boolean ok = true;
        if ("".equals(field.getText().toString())) {
            ok = false;
            field.setError("不能为空");
            field.requestFocus();
            return ok;
        }
        return ok;
    }

    public void destroyActivity() {
        super.onDestroy();

    }
}
