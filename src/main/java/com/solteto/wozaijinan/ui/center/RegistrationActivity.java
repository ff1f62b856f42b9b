/*
 * Runs the phone registration screen, where the user enters a phone number, password, SMS code and
 * optional referral code, and every click goes to one shared listener built with this activity. An
 * SmsObserver watches the SMS provider to fill the code field. GetSmsService reports back through
 * MessageHandler, which either starts the resend countdown or re-enables the SMS button and shows
 * an error toast. Avatar pictures come from the gallery or camera, pass through CropImageUI and
 * end up in avatarBitmap and avatarBytes. RegisterTask posts the form and shows the new account in
 * a dialog, while LoginTask signs in, stores the profile in the user_pre preferences and opens
 * MyCenterActivity.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AccountInfoJson;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.AccountInfo;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.service.GetSmsService;
import com.solteto.wozaijinan.util.CropImageUI;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImLoginManager;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.util.SmsObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegistrationActivity extends BaseActivity {

    Button registerButton, smsButton;
    private Button backButton;
    EditText phoneEdit, passwordEdit;
    private EditText smsCodeEdit;
    private EditText referralCodeEdit;

    private TextView selectPhotoText, takePhotoText, cancelPhotoText;

    private TextView agreementText;

    private TextView titleText; // title bar

    /**
     * Set by openImageSource for camera shots and by the gallery result, then read in
     * onActivityResult to find the picture to crop, so it has to keep its value between those two
     * calls.
     */
    private Uri imageUri; // Uri of a bitmap

    Dialog photoDialog;

    ProgressDialog progressDialog;

    private Context context = null;

    private ImLoginManager sessionManager = null;

    private CheckBox agreementCheckBox;
    LinearLayout voiceCodeLayout;
    private TextView voiceCodeText;

    /**
     * Filled only when a crop result (result code 7) decodes; it stays null until then and keeps
     * its previous value if decoding fails.
     */
    private byte[] avatarBytes;
    private Bitmap avatarBitmap;

    private SmsObserver smsObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_registration);

        context = RegistrationActivity.this;
        // Must run before the observer is built below, because it assigns smsCodeEdit, the field
        // the observer is given to fill; in the reverse order the observer would receive null.
        initViews();

        // 监听短信用来填充验证码
        Handler handler = new Handler();
        ContentResolver resolver = this.getContentResolver();
        smsObserver = new SmsObserver(this, handler, smsCodeEdit);
        resolver.registerContentObserver(Uri.parse("content://sms/"), true,
                smsObserver);

        // Kept for LoginTask, which calls autoLogin on it after a successful sign-in.
        sessionManager = BaseApplication.getInstance().getAppHelper();
    }

    @Override
    protected void onDestroy() {
        if (smsObserver != null) {
            // Unregistering stops the resolver from calling the observer after the screen is gone,
            // since the observer holds this activity and its code field.
            getContentResolver().unregisterContentObserver(smsObserver);
            smsObserver = null;
        }
        super.onDestroy();
    }

    public void initViews() {
        // Both handlers are created on the main thread, so messages from GetSmsService and the
        // posted countdown runnable execute on the UI thread and may touch views.
        messageHandler = new MessageHandler();
        handler = new Handler();
        GetSmsService.setHandler(messageHandler);

        // The photo chooser dialog is built once and reused, and its three options share
        // clickListener with the screen's buttons.
        photoDialog = new Dialog(this,
                R.style.galleryDialog_style);
        photoDialog.setContentView(R.layout.select_photo_dialog);

        selectPhotoText = (TextView) photoDialog.findViewById(R.id.select_photo);
        takePhotoText = (TextView) photoDialog.findViewById(R.id.take_photo);
        cancelPhotoText = (TextView) photoDialog.findViewById(R.id.cancel_btn);

        passwordEdit = (EditText) findViewById(R.id.edit_pass);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        voiceCodeLayout = (LinearLayout) findViewById(R.id.voice_code_layout);
        voiceCodeText = (TextView) findViewById(R.id.get_voice_code);
        voiceCodeText.setOnClickListener(clickListener);
        referralCodeEdit = (EditText) findViewById(R.id.edit_referral_code);
        smsCodeEdit = (EditText) findViewById(R.id.phone_sms_edit);
        registerButton = (Button) findViewById(R.id.btn_reg);
        backButton = (Button) findViewById(R.id.back_btn);
        agreementText = (TextView) findViewById(R.id.agreement_txt);

        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText("注册");

        smsButton = (Button) findViewById(R.id.phone_sms_btn);
        agreementCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
        agreementCheckBox.setOnCheckedChangeListener(new RegistrationAgreementCheckListener(this));

        takePhotoText.setOnClickListener(clickListener);
        selectPhotoText.setOnClickListener(clickListener);
        cancelPhotoText.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        smsButton.setOnClickListener(clickListener);
        agreementText.setOnClickListener(clickListener);

    }

    private MessageHandler messageHandler;

    final class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 means the code request went out, so the countdown runnable is posted on
            // handler. Any other value counts as failure: the SMS button is enabled again with its
            // normal background and msg.obj is shown, and a null obj prints as "null" because of
            // the string concatenation.
            switch (msg.what) {
                case 1:
                    handler.post(countdownRunnable);
                    break;
                default:
                    smsButton.setEnabled(true);
                    smsButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_12));
                    Toast.makeText(RegistrationActivity.this, msg.obj + "", Toast.LENGTH_LONG).show();
                    break;
            }
        }

    }

    /**
     * Shows the dialog first, then reads its window attributes and widens the window to the
     * display's full pixel width, keeping the other attributes.
     */
    public void showFullWidthDialog(Dialog dialog) {
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); // 宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * A field initializer, so the single listener already exists when initViews attaches it to
     * every clickable view; it is given this activity to act on.
     */
    private View.OnClickListener clickListener = new RegistrationClickListener(this);

    /**
     * 从图库或相机获取图片
     */
    public void openImageSource(int index) {
        Intent intent;
        // Index 1 picks from the gallery under request code 1, and index 2 captures with the
        // camera under request code 2; any other index does nothing. onActivityResult switches on
        // these request codes.
        switch (index) {
            case 1:

                intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 图库
                startActivityForResult(intent, 1);
                break;
            case 2:
                File path;
                try {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    path = new File("mnt/sdcard/DCIM/Camera");
                    // If the DCIM/Camera directory is missing, the photo goes into the app's
                    // cached image directory instead. Either way a fresh file name is generated
                    // and its Uri is kept in imageUri, because the camera writes to EXTRA_OUTPUT
                    // and may return no Uri of its own.
                    if (!path.exists()) {
                        String fileName = BaseApplication.getInstance().getCachedValue("imageCatch") + File.separator + AppUtils.generateImageFileName();
                        imageUri = Uri.fromFile(new File(fileName));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    } else {
                        String fileName = "mnt/sdcard/DCIM/Camera" + "/" + AppUtils.generateImageFileName();
                        imageUri = Uri.fromFile(new File(fileName));
                        // 指定照片保存路径（SD卡），若不指定，调用摄像头会返回一个缩略图
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    }
                    startActivityForResult(intent, 2);// 采用ForResult打开
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RegistrationActivity.this, "无法打开相机", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }

    }

    Handler handler;
    int countdownSeconds = 60;
    /**
     * Posted by MessageHandler once a code request succeeds; it is built with this activity and
     * runs on handler.
     */
    Runnable countdownRunnable = new RegistrationCountdownRunnable(this);

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap b = null;
        final ContentResolver resolver = getContentResolver();
        final String[] projection = { MediaStore.Images.Media.DATA };
        // RESULT_OK results from the gallery (1) or camera (2) are forwarded to CropImageUI under
        // request code 7. The crop screen's answer is recognised below by result code 7, not by
        // request code.
        if (resultCode == RESULT_OK) { // Activity.RESULT_OK
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // If data is null, the imageUri left from an earlier pick is queried
                        // instead.
                        imageUri = data.getData();
                    }
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // Resolves the picked Uri to a file path through the MediaStore DATA column,
                    // because CropImageUI is given a path, not a Uri.
                    Cursor cursor = getContentResolver().query(imageUri,
                            projection, null, null, null);
                    String path;
                    try {
                        int columnIndex = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                    } catch (Exception e) {
                        Toast.makeText(RegistrationActivity.this, "获取图片出错", Toast.LENGTH_LONG).show();
                        // The break leaves the switch without starting the crop, and the finally
                        // block still closes the cursor.
                        break;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    Intent intent = new Intent(this, CropImageUI.class);
                    intent.putExtra("filepath", path);
                    // Both sources pass the same index 4 and request code 7 to the crop screen.
                    intent.putExtra("index", 4);
                    startActivityForResult(intent, 7);
                    break;
                case 2:
                    // A Uri returned by the camera app is preferred. Without one, a thumbnail
                    // bitmap from the "data" extra is taken, and the imageUri set in
                    // openImageSource supplies the path.
                    if (data != null) {
                        if (data.getData() != null) {
                            imageUri = data.getData();
                        } else {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                b = (Bitmap) extras.getParcelable("data");
                            }
                        }
                    }
                    intent = new Intent(this, CropImageUI.class);
                    intent.putExtra("filepath", imageUri.getPath().toString());
                    intent.putExtra("index", 4);
                    intent.putExtra("bitmap", b);
                    startActivityForResult(intent, 7);
                    break;
                default:
                    break;
            }
        }else if(resultCode==7){
            try {
                // The cropped image's path comes back as the "path" extra, is decoded scaled and
                // then converted to bytes into avatarBytes.
                avatarBitmap = ImageUtils.decodeScaledBitmap(data.getStringExtra("path"),160,160*810);
                avatarBytes = com.solteto.wozaijinan.common.ImageUtils
                        .bitmapToBytes(avatarBitmap);
            }catch(OutOfMemoryError e){
                Toast.makeText(RegistrationActivity.this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
            }catch(Exception e){
                Toast.makeText(RegistrationActivity.this, "获取图片出错", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Logs in the user.
     */
    class LoginTask extends AsyncTask<String, Void, UserInfo> {

        @Override
        protected void onPreExecute() {
            // This is the activity-level dialog, so it is created on the first run and reused by
            // later LoginTask runs.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(RegistrationActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("登录中...");
            }
            progressDialog.show();
        }

        @Override
        protected UserInfo doInBackground(String... params) {
            return loginInBackground(params);
        }

        /**
         * Logs in with the given user name and password.
         */
        protected UserInfo loginInBackground(String... params) {
            // params[0] is the user name and params[1] the plain password, which is MD5-hashed
            // before it goes into the JSON request with device type, version and city zone. Any
            // exception, including a missing parameter, is printed and yields null.
            UserInfo userInfo = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sblx", "1");
                jsonObject.put("ver", "5.4");
                jsonObject.put("zone", AppConfig.cityZone);
                jsonObject.put("username", params[0]);
                jsonObject.put(
                        "password",
                        CryptoUtil.md5(params[1]));
                userInfo = UserApi
                        .fetchAccountInfo(jsonObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return userInfo;
        }

        @Override
        protected void onPostExecute(UserInfo result) {
            handleLoginResult(result);
        }

        protected void handleLoginResult(UserInfo result) {
            if (RegistrationActivity.this == null || RegistrationActivity.this.isFinishing()) {
                return;
            }

            if (progressDialog != null || (progressDialog.isShowing())) {
                progressDialog.dismiss();
            }

            // Status "1" is success: the profile is persisted and handed to the application, the
            // city change is announced for the user id, chat auto-login starts and
            // MyCenterActivity opens. Status "3" reports a banned account, and any other status
            // only closes the progress dialog.
            if (result != null) {
                if ("1".equals(result.getStatus())) { // 成功
                    saveUserInfo(result);
                    BaseApplication.getInstance().setUserInfo(result);
                    BaseApplication.getInstance().notifyCityChange(result.getUserId());
                    sessionManager.autoLogin();
                    Intent intent = new Intent(RegistrationActivity.this,
                            MyCenterActivity.class);
                    startActivity(intent);

                } else if ("3".equals(result.getStatus())) { // 帐号被查封
                    Toast.makeText(getApplicationContext(), "您的帐号已被查封", Toast.LENGTH_SHORT)
                            .show();
                }

            } else {
                // A null result means the request or its parsing failed.
                Toast.makeText(RegistrationActivity.this, R.string.result_null, Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Writes the profile into the user_pre preferences, the same file SettingActivity reads, and
     * marks isLogin true. imidpwd is the MD5 of whatever the password field holds now, so the
     * field must still contain the password used to log in. commit writes synchronously on the
     * calling thread.
     */
    public void saveUserInfo(UserInfo userInfo) {

        SharedPreferences sharedPreferences = getSharedPreferences("user_pre", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("userid", userInfo.getUserId());
        editor.putString("username", userInfo.getUsername());
        editor.putString("img", userInfo.getImg());
        editor.putString("account", userInfo.getAccount());
        editor.putString("gender", userInfo.getGender());
        editor.putString("authstatus", userInfo.getAuthStatus());
        editor.putString("shopid", userInfo.getShopId());
        editor.putString("shopname", userInfo.getShopName());
        editor.putString("workroomid", userInfo.getWorkroomId());
        editor.putString("coin", userInfo.getCoin());
        editor.putInt("level", userInfo.getLevel());
        editor.putString("balance", userInfo.getBalance());
        editor.putString("msgcount", userInfo.getMsgCount());
        editor.putString("favcount", userInfo.getFavCount());
        editor.putString("followcount", userInfo.getFollowCount());
        editor.putString("particount", userInfo.getParticipantCount());
        editor.putString("ordercount", userInfo.getOrderCountText());
        editor.putInt("orderCount", userInfo.getOrderCount());
        editor.putInt("couponCount", userInfo.getCouponCount());
        // These two counts arrive as text and are stored as ints through AppUtils.parseInteger.
        editor.putInt("adstockcount", AppUtils.parseInteger(userInfo.getAdStockCount()));
        editor.putInt("merstockcount", AppUtils.parseInteger(userInfo.getMerStockCount()));
        editor.putString("token", userInfo.getToken());
        editor.putBoolean("isLogin", true);
        editor.putString("originalvip", userInfo.getOriginalVip());
        editor.putString("imid", userInfo.getImId());
        editor.putString("imidpwd", CryptoUtil.md5(passwordEdit.getText().toString()));
        editor.commit();
    }

    /**
     * Registers a new account.
     */
    class RegisterTask extends AsyncTask<Void, Void, AccountInfo> {

        /**
         * A task-local dialog that shadows the activity's progressDialog; each RegisterTask
         * instance creates its own and clears it after dismissing.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(RegistrationActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在注册...");
            }
            progressDialog.show();
        }

        @Override
        protected AccountInfo doInBackground(Void... params) {
            return registerInBackground(params);
        }

        protected AccountInfo registerInBackground(Void... params) {
            // The form goes out as name-value pairs: the MD5-hashed password, plus the phone
            // number, referral code and SMS code as typed, with device type, version and city
            // zone. Any exception is swallowed and yields null, which the result handler reports
            // as result_null.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            AccountInfo accountInfo = null;
            try {
                nameValuePairs.add(new BasicNameValuePair("sblx", "1"));
                nameValuePairs.add(new BasicNameValuePair("ver",
                        "5.4"));
                nameValuePairs.add(new BasicNameValuePair("zone",
                        AppConfig.cityZone));
                nameValuePairs.add(new BasicNameValuePair("password", CryptoUtil.md5(passwordEdit.getText()
                        .toString())));
                nameValuePairs.add(new BasicNameValuePair("telephone", phoneEdit
                        .getText().toString()));
                nameValuePairs.add(new BasicNameValuePair("promcode",
                        referralCodeEdit.getText().toString()));
                nameValuePairs.add(new BasicNameValuePair("verificationcode",
                        smsCodeEdit.getText().toString()));

                accountInfo = AccountInfoJson.fetchAccountInfo(nameValuePairs);

            } catch (Exception e) {

            }
            return accountInfo;
        }

        @Override
        protected void onPostExecute(AccountInfo result) {
            handleRegisterResult(result);
        }

        protected void handleRegisterResult(AccountInfo result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (result != null) {
                // Success shows the server-assigned account in a dialog, while a failure toast
                // appends the server's message.
                if ("1".equals(result.getStatus())) { // 成功
                    Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
                    showRegisterSuccess(result.getAccount());

                } else { // 失败
                    Toast.makeText(getApplicationContext(), "注册失败:" + result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {// 返回为null
                Toast.makeText(getApplicationContext(), R.string.result_null, Toast.LENGTH_SHORT).show();
            }
        }

    }

    //function :showRegisterSuccess()
    //description :注册成功之后弹出对话框，显示注册得到的账号
    //@account:注册成功之后得到account
    public void showRegisterSuccess(String account) {
        LayoutInflater inflater_promotion = LayoutInflater.from(
                RegistrationActivity.this);
        View layout_register = inflater_promotion.inflate(
                R.layout.dialog_register_alert, null);
        // Built non-cancelable, so the user can leave only through the ok button, whose listener
        // receives the dialog and the account.
        final  CustomDialog dialog_register = new CustomDialog(RegistrationActivity.this, layout_register, R.style.dialog_style);
        TextView titleView = (TextView) layout_register.findViewById(R.id.regist_success);

        // The title text is formatted with the current city name from AppConfig.
        String regist_text = getString(R.string.center_regist_sucess_info,AppConfig.cityName);
        titleView.setText(regist_text);
        dialog_register.setCancelable(false);
        dialog_register.show();

        Button btn_comit = (Button) layout_register.findViewById(R.id.ok);
        TextView accountText = (TextView) layout_register
                .findViewById(R.id.num_txt);
        accountText.setText(getResources().getString(R.string.account_num, account));
        btn_comit.setOnClickListener(new RegistrationPasswordConfirmListener(this,dialog_register,account));
    }

}
