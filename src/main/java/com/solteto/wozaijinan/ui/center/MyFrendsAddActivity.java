package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ContactApi;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.RoundedImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the profile of one user found by phone number, user name or user id, and sends a friend
 * request to that user.
 */
public class MyFrendsAddActivity extends BaseActivity {
	private RoundedImageView userPhoto;
	private ImageLoaderHelper avatarLoader;
	TextView nameText;
	private TextView phoneText,addressText,titleText;
	private String addressPrefix = "地址 : ";
	private String phonePrefix = "手机号 : ";
	private Button addButton;
	private Button backButton;
	UserInfo currentUser = null;
	
	private String requestType;
	private String addContent;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_add_frends);
		Intent intent=getIntent();
		// Read the extras before initViews, because initViews starts the lookup task that reads
		// requestType and addContent. If the extras are missing, both stay null.
		if(intent!=null){
			this.requestType= intent.getStringExtra("type");
			this.addContent = intent.getStringExtra("addcontent");
		}
		initViews();
	}
	
	public void initViews(){
		avatarLoader = new ImageLoaderHelper(R.drawable.user_female);
		userPhoto = (RoundedImageView) findViewById(R.id.frends_add_user_photo);
		nameText = (TextView) findViewById(R.id.frends_add_name);
		phoneText = (TextView) findViewById(R.id.frends_add_phone);
		addressText = (TextView) findViewById(R.id.frends_add_address);
		
		//titlebar
		titleText = (TextView)findViewById(R.id.titlename_txt);
		titleText.setText("添加");
		
		addButton =(Button)findViewById(R.id.add_frends_btn);
		backButton = (Button)findViewById(R.id.back_btn);
		
		addButton.setOnClickListener(new MyFrendsAddSearchListener(this));
		backButton.setOnClickListener(new MyFrendsAddBackListener(this));
		// The lookup starts as soon as the views exist, so the fields stay empty until it returns.
		new LoadUserInfoTask().execute();
	}
	
	void showAddDialog(String frendName){
	 	Dialog frendAddDialog = new Dialog(this, R.style.galleryDialog_style);
		frendAddDialog.setContentView(R.layout.dialog_add_friend);
		TextView friendName = (TextView)frendAddDialog.findViewById(R.id.friendname_txt);
		EditText addEdit = (EditText) frendAddDialog.findViewById(R.id.add_info_edit);
		friendName.setText(frendName);
		
		Button okBtn = (Button)frendAddDialog.findViewById(R.id.ok_btn);
		Button cancelBtn = (Button)frendAddDialog.findViewById(R.id.cancel_btn);
		okBtn.setOnClickListener(new MyFrendsAddSendListener(this, addEdit, frendAddDialog));
		cancelBtn.setOnClickListener(new MyFrendsAddCancelListener(this, frendAddDialog));
		frendAddDialog.show();
	}
	
	/**
	 * Looks up the target user in the background. Any exception gives null, which showUserInfo
	 * treats the same as an unknown user.
	 */
	class LoadUserInfoTask extends AsyncTask<Void,Void,UserInfo>{
		ProgressDialog progressDialog;
		@Override
		protected UserInfo doInBackground(Void... params) {
			return fetchUserInfo(params);
		}
		
		@Override
		protected void onPostExecute(UserInfo result){
			showUserInfo(result);
		}

		@Override
		protected void onPreExecute() {
			if(null == progressDialog){
				progressDialog = new ProgressDialog(MyFrendsAddActivity.this);
				// The dialog cannot be cancelled, so it stays up until showUserInfo dismisses it.
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在获取数据...");
			}
			progressDialog.show();
		}
		
		protected UserInfo fetchUserInfo(Void...args){
			JSONObject heads = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			UserInfo result = null;
			try {
				heads.put("sblx", "1");
				heads.put("ver","5.4");
				heads.put("zone", AppConfig.cityZone);
				
				// Without a logged-in user the request still goes out, with an empty uid and
				// token.
				if(currentUser!=null){
					heads.put("uid", currentUser.getUid());
					heads.put("token", currentUser.getToken());
				}else{
					heads.put("uid", "");
					heads.put("token", "");
				}
				// "0": by phone number, "1": by user name, "2": by user id
				if("0".equals(requestType)){
					heads.put("byuid", "");
					heads.put("byphone", addContent);
					heads.put("byusername", "");
				}else if("1".equals(requestType)){
					heads.put("byuid", "");
					heads.put("byphone", "");
					heads.put("byusername",addContent);
				}else if("2".equals(requestType)){
					heads.put("byuid", addContent);
					heads.put("byphone", "");
					heads.put("byusername", "");
				}
				result = UserApi.fetchProfile(heads);
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return result;
		}
		
		protected void showUserInfo(UserInfo info){
			if(progressDialog!=null){
				progressDialog.dismiss();
				progressDialog = null;
			}
			// Null means either no such user or a failed request. In both cases the screen closes
			// after the toast.
			if(info!=null){
				nameText.setText(info.getName());
				// A null phone or address shows as the text "null" after its prefix.
				phoneText.setText(phonePrefix + info.getPhone());
				addressText.setText(addressPrefix + info.getAddress());
				avatarLoader.displayImage(info.getPhotoUrl(), userPhoto);
			}else{
				ToastUtils.showBottomToast(MyFrendsAddActivity.this, "无此用户,请重新查询");
				finish();
			}
		}
		
	}
	
	/**
	 * Sends the friend request, with params[0] as the message text. It sends the same lookup keys
	 * as LoadUserInfoTask, so the request targets the user that was shown.
	 */
	class SubmitFriendTask extends AsyncTask<String, Void, JSONObject>{
		ProgressDialog progressDialog;
		@Override
		protected JSONObject doInBackground(String... params) {
			return submitRequest(params);
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
			handleSubmitResult(result);
		}
		
		@Override
		protected void onPreExecute(){
			if(progressDialog == null){
				progressDialog = new ProgressDialog(MyFrendsAddActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}
		
		protected JSONObject submitRequest(String... params){
			JSONObject result = null;
			JSONObject heads = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				heads.put("sblx", "1");
				heads.put("ver","5.4");
				heads.put("zone", AppConfig.cityZone);
				
				if(currentUser!=null){
					heads.put("uid", currentUser.getUid());
					heads.put("token", currentUser.getToken());
				}else{
					heads.put("uid", "");
					heads.put("token", "");
				}
				if("0".equals(requestType)){
					heads.put("byuid", "");
					heads.put("byphone", addContent);
					heads.put("byusername", "");
				}else if("1".equals(requestType)){
					heads.put("byuid", "");
					heads.put("byphone", "");
					heads.put("byusername",addContent);
				}else if("2".equals(requestType)){
					heads.put("byuid", addContent);
					heads.put("byphone", "");
					heads.put("byusername", "");
				}
				// Executing the task with no argument throws here, and the catch below turns that
				// into a null result.
				heads.put("content",params[0]);
				result = ContactApi.fetchRawResponse(heads);
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return result;
		}
		
		protected void handleSubmitResult(JSONObject result){
			// Once the activity is finishing nothing is shown, and the progress dialog is left as
			// it is.
			if(MyFrendsAddActivity.this == null || isFinishing()){
				return;
			}
			if(progressDialog!=null){
				progressDialog.dismiss();
				progressDialog = null;
			}
			if(result == null){
				Toast.makeText(MyFrendsAddActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
			}else{
				try {
					// Only retcode "1" counts as success and closes the screen. Any other code
					// shows the server's retmsg.
					if("1".equals(result.getString("retcode"))){
						ToastUtils.showBottomToast(MyFrendsAddActivity.this, "添加好友信息发送成功");
						finish();
					}
					else if("0".equals(result.getString("retcode"))){
						Toast.makeText(MyFrendsAddActivity.this, result.getString("retmsg"), Toast.LENGTH_LONG).show();
						onBackPress();
					}else{
						Toast.makeText(MyFrendsAddActivity.this, result.getString("retmsg"), Toast.LENGTH_LONG).show();
						onBackPress();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(MyFrendsAddActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

}
