/*
 * Shows one gift's name, gold price and photo, collects a phone number and address, and submits an
 * exchange request for that gift. onResume reads the "giftid" extra and runs
 * GiftBuyLoadDetailTask, which fills the views and stores giftGold. The submit button validates
 * the form and checks the "isLogin" flag in the "user_pre" preferences and the application's
 * UserInfo before it runs GiftExchangeTask with uid and token. Both tasks share the activity's
 * progressDialog: each creates it when it is null, and each onPostExecute dismisses it and sets it
 * back to null, so the next task builds a fresh one.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.GoodsDetailApi;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.api.VerifyCodeParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ExchangeResult;
import com.solteto.wozaijinan.data.Gift;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GiftBuyActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "GiftListAcitivity";
	private String giftId;
	private ProgressDialog progressDialog;

	private TextView titleText, nameText, goldsText;
	private ImageView photoImage;
	private Button backButton, submitButton;
	private EditText contactEdit, addressEdit;
	private ImageLoaderHelper imageLoader;
 UserInfo currentUser;
 /**
  * Gold price from the last successful detail load, used by GiftExchangeTask's success dialog; it
  * stays null if that load failed.
  */
 private String giftGold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_gift_detail_and_buy);
		initViews();
	}

	@Override
	public void onResume() {
		Intent intent = getIntent();
		// The extra is read on every resume rather than once, so the detail request below repeats
		// each time the screen returns to the foreground.
		giftId = intent.getStringExtra("giftid");
		if (giftId == null) {
			Toast.makeText(this, "未获取到礼品ID", Toast.LENGTH_LONG).show();
			finish();
		}
		// A new task object is needed on each resume because an AsyncTask instance can be executed
		// only once.
		GiftBuyLoadDetailTask task = new GiftBuyLoadDetailTask();
		task.execute();
		super.onResume();
	}

	public void initViews() {
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText(R.string.gift_list_confirm);
		nameText = (TextView) findViewById(R.id.gift_name);
		goldsText = (TextView) findViewById(R.id.gift_golds);
		photoImage = (ImageView) findViewById(R.id.login_photo_img);

		backButton = (Button) this.findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.gift_submit);
		submitButton.setOnClickListener(this);
		contactEdit = (EditText) findViewById(R.id.gift_contact);
		contactEdit.clearFocus();
		addressEdit = (EditText) findViewById(R.id.gift_address);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.gift_submit:
			// validateForm marks at most one field, so no login check and no request happen until
			// both fields pass.
			if (validateForm()) {
				SharedPreferences pref = getSharedPreferences(
						"user_pre", MODE_PRIVATE);
				// A missing flag reads as false, so a device with no stored login state gets the
				// auth dialog instead of a request.
				boolean isLogin = pref.getBoolean("isLogin", false);
				if (!isLogin) {
					AppUtils.showAuthDialog(GiftBuyActivity.this);
				} else {
					currentUser = BaseApplication.getInstance()
							.getUserInfo();
					String uid = currentUser.getUid();
					String token = currentUser.getToken();
					// A blank or whitespace-only uid counts as logged out even when the flag is
					// true; uid and token become params[0] and params[1] of the exchange task.
					if (uid != null && !uid.trim().equals("")) {
						new GiftExchangeTask().execute(uid, token);
					} else {
						AppUtils.showAuthDialog(GiftBuyActivity.this);
					}
				}
			}
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure, which gets the error and focus. Emptiness
	 * is tested on untrimmed text, while the address length uses trimmed text measured by
	 * AppUtils.getGbkByteLength, with both bounds of 4 and 72 allowed. The error text says a
	 * Chinese character counts as two, so two characters give 4 and pass, while "abc" gives 3 and
	 * fails. The contact field is only checked for being non-empty.
	 */
	private boolean validateForm() {

		boolean valid = false;
		if (contactEdit.getText().toString().equals("")) {
			contactEdit.setError("请输入联系电话");
			contactEdit.requestFocus();
		} else if (addressEdit.getText().toString().equals("")) {
			addressEdit.setError("请输入地址");
			addressEdit.requestFocus();
		} else if (AppUtils.getGbkByteLength(addressEdit.getText().toString()
				.trim()) < 4
				|| AppUtils.getGbkByteLength(addressEdit.getText().toString()
						.trim()) > 72) {
			addressEdit.setError("地址长度 4~72字符（一个汉字占两个字符）");
			addressEdit.requestFocus();
		} else {
			valid = true;
		}
		return valid;
	}

	private class GiftBuyLoadDetailTask extends AsyncTask<Void, Void, Gift> {

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(GiftBuyActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在发送请求");
			}
			progressDialog.show();
		}

		@Override
		protected Gift doInBackground(Void... params) {
			Gift gift = null;
			try {
				JSONObject json = new JSONObject();
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				json.put("giftid", giftId);
				gift = GoodsDetailApi.fetchGoodsDetail(json);
			} catch (Exception e) {
				Log.d("GiftListAcitivity", "doInBackground" + e.getMessage());
			}

			return gift;
		}

		@Override
		protected void onPostExecute(Gift gift) {
			if (GiftBuyActivity.this != null && !isFinishing()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}

				if (gift != null) {
					gift.setGiftId(giftId);

					nameText.setText(gift.getName());
					// Saved together with nameText so the exchange confirmation can quote both.
					giftGold = gift.getGold();
					String goldStr = getString(R.string.gift_gold, gift.getGold());
					goldsText.setText(goldStr);
					if (gift.getPhotoUrl() != null) {
						StringBuilder builder;
						try {
							builder = new StringBuilder(gift.getPhotoUrl());
							// Puts "-thumb" before the last dot, so "p/a.jpg" becomes
							// "p/a-thumb.jpg". With no dot, lastIndexOf gives -1, insert throws,
							// and the catch falls back to the unmodified URL.
							int start = builder.lastIndexOf(".");
							builder.insert(start, "-thumb");
						} catch (Exception e) {
							builder = new StringBuilder(gift.getPhotoUrl());
						}
						imageLoader.displayImageWithKey(gift.getPhotoUrl(),
								builder.toString(), photoImage, "3");
					}
				} else {
					Toast.makeText(GiftBuyActivity.this, "获取礼品详情失败", Toast.LENGTH_LONG)
							.show();
				}
			}

		}
	}

	class GiftExchangeTask extends AsyncTask<String, Void, ExchangeResult> {
		final GiftBuyActivity activity = GiftBuyActivity.this;

		@Override
		protected void onPreExecute() {

			if (progressDialog == null) {
				progressDialog = new ProgressDialog(GiftBuyActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在发送请求");
			}
			progressDialog.show();
		}

		@Override
		protected ExchangeResult doInBackground(String... params) {
			ExchangeResult result = null;
			try {
				// Phone and address are sent as the raw field text, untrimmed, although the
				// address length was checked on the trimmed form.
				List<org.apache.http.NameValuePair> pairs = new ArrayList<org.apache.http.NameValuePair>();
				pairs.add(new BasicNameValuePair("sblx", "1"));
				pairs.add(new BasicNameValuePair("ver", "5.4"));
				pairs.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				pairs.add(new BasicNameValuePair("uid", params[0]));
				pairs.add(new BasicNameValuePair("token", params[1]));
				pairs.add(new BasicNameValuePair("giftid", giftId));
				pairs.add(new BasicNameValuePair("phone", contactEdit.getText()
						.toString()));
				pairs.add(new BasicNameValuePair("address", addressEdit.getText()
						.toString()));
				result = VerifyCodeParser
						.requestVerifyCode(pairs);
			} catch (Exception e) {
				Log.d(TAG, "doInBackground" + e.getMessage());
			}
			return result;
		}

		@Override
		protected void onPostExecute(ExchangeResult result) {

			if (GiftBuyActivity.this == null || isFinishing()) {
				return;
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			// A null result means the request threw; code "1" is success, "401" reopens the auth
			// dialog, and any other code shows the server's message.
			if (result == null) {
				Toast.makeText(GiftBuyActivity.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			} else if ("1".equals(result.getCode())) {

				String verifyCode = result.getVerifyCode();
				// A non-empty verify code produces a non-cancelable dialog that quotes the gold,
				// the gift name and the code; an empty or missing code gives only a success toast.
				if (verifyCode != null && !"".equals(verifyCode)) {
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(
							R.layout.dialog_buy_gift, null);
					
					CustomDialog dialog = new CustomDialog(GiftBuyActivity.this,
							layout, R.style.dialog_style);
					dialog.setCancelable(false);
					dialog.show();
					Button ok = (Button) layout.findViewById(R.id.ok);
					TextView tvContent = (TextView) layout.findViewById(R.id.dialog_gift_content);
					tvContent.setText(getResources().getString(R.string.gift_buy_dialog, giftGold, nameText.getText()));
					TextView tvVerifyCode = (TextView) layout.findViewById(R.id.dialog_gift_verifycode);
					tvVerifyCode.setText(getResources().getString(R.string.gift_buy_verifycode_dialog, verifyCode));
					// The OK button's listener receives this task and the dialog.
					ok.setOnClickListener(new GiftBuyCancelListener(this, dialog));
				} else {
					Toast.makeText(GiftBuyActivity.this, "兑换成功",Toast.LENGTH_LONG)
							.show();
				}

			} else if ("401".equals(result.getCode())) {
				AppUtils.showAuthDialog(GiftBuyActivity.this);
			} else {
				Toast.makeText(GiftBuyActivity.this, "兑换失败 : " + result.getMessage(),
						Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Fetches the current user's profile behind its own progressDialog, which shadows the activity
	 * field. It stores the returned coin value under "coin" in "user_pre" and then finishes the
	 * activity.
	 */
	class GiftBuyRefreshTask extends AsyncTask<Void, Void, UserInfo> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(GiftBuyActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在刷新用户信息");
			}
			progressDialog.show();
		}

		@Override
		protected UserInfo doInBackground(Void... params) {
			UserInfo userInfo = null;
			JSONObject json = new JSONObject();
			// Assigns the activity's currentUser from the background thread; with no user, the
			// request carries an empty uid and token.
			currentUser = BaseApplication.getInstance()
					.getUserInfo();

			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					json.put("uid", currentUser.getUid());
					json.put("token", currentUser.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("byuid", "");
				json.put("byphone", "");
				json.put("byusername", "");
				userInfo = UserApi.fetchUserInfo(json);
			} catch (Exception e) {
				// On failure userInfo stays null, so onUserRefreshed skips the preference write
				// but still finishes the activity.
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return userInfo;
		}

		@Override
		protected void onPostExecute(UserInfo result) {
			onUserRefreshed(result);
		}

		protected void onUserRefreshed(UserInfo userInfo) {
			if (GiftBuyActivity.this != null && !isFinishing()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}

				if (userInfo != null) {
					SharedPreferences.Editor editor = getSharedPreferences(
							"user_pre",
							android.content.Context.MODE_PRIVATE).edit();
					editor.putString("coin", userInfo.getCoin());
					// commit writes synchronously, so the coin value is stored before finish runs.
					editor.commit();
				}
				finish();
			}
		}
	}

}
