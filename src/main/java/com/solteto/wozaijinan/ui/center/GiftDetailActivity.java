/*
 * Shows a gift's name, size, gold price and promotion images, decides whether the exchange button
 * can be used, and hands the gift id on to GiftBuyActivity. onCreate reads the "enable" and
 * "reason" extras, and onResume reads "giftid" and starts GiftDetailLoadTask. Its showGiftDetail
 * fills the text views, builds the gallery adapter and one dot per image through showDots, and
 * applies the user's VIP level, the VIP status and the enable flag to submitButton. The load task
 * creates the shared progressDialog when needed, and showGiftDetail dismisses it and clears it.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.GoodsDetailApi;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Gift;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.business.PromoteGalleryAdapter;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GiftDetailActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "GiftListAcitivity";
	private String giftId;
	private ProgressDialog progressDialog;

	private TextView titleText, nameText, sizeText, goldsText, vipInfoText;
	private Button backButton, submitButton;

	private ZqGallery promoteGallery;
	private LinearLayout dotsLayout;
	private PromoteGalleryAdapter promoteAdapter;

	/**
	 * showGiftDetail replaces this with the loaded gift's list, so it can become null; the dot
	 * count treats null as zero.
	 */
	private List<String> promoteImageUrls = new ArrayList<String>();
	/** 禁用原因 */
	private String disableReason;
	/** 是否可用 */
	private int enabled;
	/** 焦点标记 */
	List<ImageView> dotViews = new ArrayList<ImageView>();;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_gift_detail);
		Intent i = getIntent();
		// A missing "enable" extra defaults to 1, which showGiftDetail treats as exchangeable;
		// "reason" is displayed only when the value is anything else.
		enabled = i.getIntExtra("enable", 1);
		disableReason = i.getStringExtra("reason");
		initViews();
	}

	@Override
	public void onResume() {
		Intent intent = getIntent();
		// The extra is read on each resume, so the details, gallery and dots are rebuilt whenever
		// the screen returns.
		giftId = intent.getStringExtra("giftid");
		if (giftId == null) {
			Toast.makeText(this, "未获取到礼品ID", Toast.LENGTH_LONG).show();
			finish();
		}
		GiftDetailLoadTask task = new GiftDetailLoadTask();
		task.execute();
		super.onResume();
	}

	public void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		nameText = (TextView) findViewById(R.id.gift_name);
		sizeText = (TextView) findViewById(R.id.gift_size);
		goldsText = (TextView) findViewById(R.id.gift_golds);
		vipInfoText = (TextView) findViewById(R.id.vip_info);

		dotsLayout = (LinearLayout) findViewById(R.id.gallery_bottom);

		promoteGallery = (ZqGallery) findViewById(R.id.promote_gallery);
		promoteGallery
				.setOnItemSelectedListener(new GiftDetailPageSelectListener(this));

		backButton = (Button) this.findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.gift_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.gift_submit:

			Intent intent = new Intent(GiftDetailActivity.this,
					GiftBuyActivity.class);
			intent.putExtra("giftid", giftId);
			startActivity(intent);
			// Finishing here takes this screen off the back stack, so leaving GiftBuyActivity
			// returns past it.
			finish();
			break;
		}
	}

	private class GiftDetailLoadTask extends AsyncTask<Void, Void, Gift> {

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(GiftDetailActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在发送请求");
			}
			progressDialog.show();
		}

		@Override
		protected Gift doInBackground(Void... params) {
			Gift giftDetail = null;
			try {

				JSONObject json = new JSONObject();
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				json.put("giftid", giftId);
				giftDetail = GoodsDetailApi.fetchGoodsDetail(json);
			} catch (Exception e) {
				// Any failure leaves giftDetail null, and showGiftDetail reports that with a
				// toast.
				Log.d("GiftListAcitivity", "doInBackground" + e.getMessage());
			}
			return giftDetail;
		}

		@Override
		protected void onPostExecute(Gift gift) {
			showGiftDetail(gift);
		}

		protected void showGiftDetail(Gift gift) {
			if (GiftDetailActivity.this == null
					|| GiftDetailActivity.this.isFinishing()) {
				return;
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (gift != null) {
				gift.setGiftId(giftId);
				titleText.setText(gift.getName());
				nameText.setText(gift.getName());
				sizeText.setText(gift.getSize());
				String str = getString(R.string.gift_gold_details, gift.getGold());
				goldsText.setText(str);
				promoteImageUrls = gift.getPromoteImages();
				promoteAdapter = new PromoteGalleryAdapter(
						GiftDetailActivity.this, getApplicationContext(),
						promoteImageUrls);
				// The dots are built before the adapter is attached; a null image list gives zero
				// dots.
				showDots(promoteImageUrls == null ? 0 : promoteImageUrls
						.size());
				promoteGallery.setAdapter(promoteAdapter);

				// 根据用户VIP等级与礼品可兑换状态设置兑换按钮
				UserInfo currentUser = BaseApplication.getInstance().getUserInfo();
				// Traced example: level 2, status "0" and required level 3 disables the button and
				// shows the gift_buy_info text. Level 2 with status "1", or with a required level
				// of 2 or less, moves on to the enable flag. There, 1 hides the text and enables
				// the button, and any other value shows disableReason and disables it. A level of
				// 0 or below changes nothing, and a null user only hides the text, so in both
				// cases the button keeps its layout state.
				if (currentUser != null) {
					int userLevel = currentUser.getVipLevel();
					String userVipStatus = currentUser.getVipStatus();
					if (userLevel > 0) {
						if ("0".equals(userVipStatus)
								&& gift.getRequiredLevel() > userLevel) {

							vipInfoText.setVisibility(View.VISIBLE);
							vipInfoText
									.setText(getString(R.string.gift_buy_info,
											gift.getRequiredLevel()));

							// Each disabled branch also swaps in the btn_19 background; the
							// enabled branch sets no background.
							submitButton.setEnabled(false);
							submitButton.setBackgroundResource(R.drawable.btn_19);
						} else {
							// 商品是否可以兑换
							if (enabled == 1) {
								vipInfoText.setVisibility(View.GONE);
								submitButton.setEnabled(true);
							} else {
								vipInfoText.setVisibility(View.VISIBLE);
								vipInfoText.setText(disableReason);
								submitButton.setEnabled(false);
								submitButton.setBackgroundResource(R.drawable.btn_19);
							}
						}
					}
				} else {
					vipInfoText.setVisibility(View.GONE);
				}
			} else {
				Toast.makeText(GiftDetailActivity.this, "获取礼品详情失败",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Clears the list and the layout first, so a reload on resume replaces the dots instead of
	 * adding to them. Each dot is a 10 by 10 pixel image with 10 pixel margins on every side, and
	 * dotViews keeps the dots in index order.
	 */
	private void showDots(int size) {
		dotViews.clear();
		dotsLayout.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView iv = new ImageView(GiftDetailActivity.this);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
			params.setMargins(10, 10, 10, 10);
			iv.setLayoutParams(params);

			iv.setImageResource(R.drawable.tubiao_baidian);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			dotViews.add(iv);
			dotsLayout.addView(iv);
		}
	}

	/**
	 * Fetches the current user with its own progressDialog, writes the returned coin value into
	 * "user_pre" and finishes the activity, even when the fetch fails.
	 */
	class GiftDetailRefreshTask extends AsyncTask<Void, Void, UserInfo> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(GiftDetailActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在刷新用户信息...");
			}
			progressDialog.show();
		}

		@Override
		protected UserInfo doInBackground(Void... params) {
			UserInfo userInfo = null;
			JSONObject json = new JSONObject();
			UserInfo currentUser = BaseApplication.getInstance().getUserInfo();

			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				// With no logged-in user, the request carries an empty uid and token.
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
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return userInfo;
		}

		@Override
		protected void onPostExecute(UserInfo result) {
			onUserRefreshed(result);
		}

		protected void onUserRefreshed(UserInfo userInfo) {
			if (GiftDetailActivity.this != null
					&& !GiftDetailActivity.this.isFinishing()) {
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
