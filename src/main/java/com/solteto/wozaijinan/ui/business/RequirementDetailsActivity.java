/*
 * Shows one requirement's details, fetched by the id passed in the launching Intent, and lets the
 * viewer favourite it, call its phone number or open its message screen. onResume starts
 * RequirementDetailTask, which builds a JSON request off the UI thread, stores the returned
 * DemandDetail in requirement and fills the views through showDetail and showImages. goTel,
 * goMessage and the favourite click all read requirement and do nothing until a load has set it.
 * The progress dialog is created on the first load and reused by later ones.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DemandApi;
import com.solteto.wozaijinan.api.MarkApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.DemandDetail;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.RequirementMessageActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 需求详情
 */
public class RequirementDetailsActivity extends BaseActivity implements View.OnClickListener {

	// 需求标题
	private TextView titleText;

	private TextView telText;

	private TextView infoLabel;
	// 需求描述
	private TextView infoText;

	private TextView rewardText;

	private TextView endTimeLabel;
	// 截止时间
	private TextView endTimeText;

	private TextView imageLabel;
	// 需求id
	String requirementId;

	/**
	 * When true, the top-right button shows an edit icon and its clicks go to EditClickListener;
	 * otherwise it is a favourite button handled by onClick.
	 */
	private boolean editMode;
	// 加载进度对话框
	private ProgressDialog progressDialog;
	// 收藏与编辑图标
	private ImageView collectButton;

	/**
	 * Holds the last result of RequirementDetailTask, which is set even when the request failed or
	 * returned null.
	 */
	private DemandDetail requirement;

	private ImageLoaderHelper imageLoader;

	private LinearLayout imageContainer;

	/**
	 * Refreshed from BaseApplication at the start of each network request in both tasks.
	 */
	UserInfo user = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_business_requirement_detail);
		// Both Intent extras must be read before initViews, because initViews picks the button's
		// icon and click handler from editMode.
		requirementId = getIntent().getStringExtra("requirmentId");
		editMode = getIntent().getBooleanExtra("isEdit", false);
		initViews();

	}

	/**
	 * 初始化界面组件
	 */
	private void initViews() {
		imageLoader = new ImageLoaderHelper(R.drawable.shangpingmorentu1);
		collectButton = (ImageView) findViewById(R.id.collect);
		if (editMode) {
			collectButton.setBackgroundResource(R.drawable.btn_bianji);
			collectButton.setOnClickListener(new EditClickListener(this));
		} else {
			collectButton.setBackgroundResource(R.drawable.btn_footershoucang);
			collectButton.setOnClickListener(this);
		}
		titleText = (TextView) findViewById(R.id.requirement_title);
		infoLabel = (TextView) findViewById(R.id.requirement_info_label);
		infoText = (TextView) findViewById(R.id.requirement_info);
		rewardText = (TextView) findViewById(R.id.reward_txt);
		endTimeLabel = (TextView) findViewById(R.id.end_time_label);
		endTimeText = (TextView) findViewById(R.id.end_time);
		telText = (TextView) findViewById(R.id.tel_txt);
		imageLabel = (TextView) findViewById(R.id.image_label);
		imageContainer = (LinearLayout) findViewById(R.id.container);
	}

	private void showDetail(DemandDetail demand) {
		titleText.setText(demand.getTitle());
		// The description label and text are hidden together when the description is null or only
		// whitespace, so no empty heading is left on screen.
		if (demand.getInfo() == null || "".equals(demand.getInfo().trim())) {
			infoLabel.setVisibility(View.GONE);
			infoText.setVisibility(View.GONE);
		}else{
			infoText.setVisibility(View.VISIBLE);
			infoLabel.setVisibility(View.VISIBLE);
		}
		infoText.setText(demand.getInfo());
		// A negotiable value of 1 shows a negotiable-price text instead of an amount; any other
		// value prints the reward followed by the currency unit.
		if(demand.getNegotiable()==1){
			rewardText.setText("悬赏金额 : " + "面议");
		}else{
			rewardText.setText("悬赏金额:   " + demand.getReward() + "元");
		}
		// The end time follows the same rule as the description: a null or blank value hides both
		// the label and the value.
		if (demand.getEndTime() == null || "".equals(demand.getEndTime().trim())) {
			endTimeText.setVisibility(View.GONE);
			endTimeLabel.setVisibility(View.GONE);
		}else{
			endTimeText.setVisibility(View.VISIBLE);
			endTimeLabel.setVisibility(View.VISIBLE);
		}
		endTimeText.setText(demand.getEndTime());
		telText.setText(demand.getTel());
		String[] images = demand.getImages();
		showImages(images);
	}

	/**
	 * Rebuilds the thumbnail row from scratch on each call, so repeated loads from onResume never
	 * stack duplicate images.
	 */
	private void showImages(final String[] images) {
		imageContainer.removeAllViews();

		if (images == null || images.length == 0) {
			imageLabel.setVisibility(View.GONE);
			return;
		} else {
			imageLabel.setVisibility(View.VISIBLE);
		}
		final ArrayList<String> list = new ArrayList<String>();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 50), AppUtils.dpToPx(this, 50));
		layoutParams.gravity = Gravity.CENTER;
		// Creates one 50dp ImageView per path, all sharing the same LayoutParams object with 10px
		// side margins; each view's id is its index in the array.
		for (int i = 0; i < images.length; i++) {
			String path = images[i];
			// An empty path ends the loop, so entries after the first empty one are never shown;
			// for ["a.jpg", "", "b.jpg"] only a.jpg appears.
			if ("".equals(path))
				break;
			list.add(path);
			ImageView imageView = new ImageView(this);
			imageView.setId(i);
			// Every listener gets the same list instance, which keeps growing as the loop runs, so
			// by the time the user taps, each listener sees all shown paths.
			imageView.setOnClickListener(new ImageClickListener(this, list));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			try {
				// 缩略图地址：在扩展名前插入 -thumb
				StringBuilder thumbnail = new StringBuilder(path);
				// Inserts the suffix before the last dot, so "img/p1.jpg" becomes
				// "img/p1-thumb.jpg". A path with no dot makes lastIndexOf return -1 and insert
				// throw; the catch then skips loading, but the empty ImageView is still added.
				thumbnail.insert(thumbnail.lastIndexOf("."), "-thumb");
				imageLoader.displayImageWithKey(path, thumbnail.toString(), imageView,"0");
			} catch (Exception e) {
			}
			imageContainer.addView(imageView);
		}
	}

	/**
	 * 隐藏进度框
	 */
	private void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 获取单个需求详情
	 */
	private class RequirementDetailTask extends AsyncTask<Void, Void, DemandDetail> {

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(RequirementDetailsActivity.this);
				progressDialog.setMessage(getString(R.string.xlistview_header_hint_loading));
			}
			progressDialog.show();
		}

		@Override
		protected DemandDetail doInBackground(Void... params) {

			return requestDetail(params);
		}

		@Override
		protected void onPostExecute(DemandDetail result) {

			handleDetail(result);
			super.onPostExecute(result);
		}

		/**
		 * Runs on the background thread. Any exception from building the JSON or from DemandApi is
		 * printed and null is returned, which handleDetail treats as an empty result.
		 */
		protected DemandDetail requestDetail(Void... params) {
			DemandDetail info = null;
			JSONObject jsonObject = new JSONObject();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				// Without a logged-in user, uid is sent as an empty string rather than left out.
				if (null != user) {
					jsonObject.put("uid", user.getUid());
				} else {
					jsonObject.put("uid", "");
				}
				jsonObject.put("demandId", requirementId);
				info = DemandApi.getDemandDetail(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return info;
		}

		/**
		 * A retcode of "1" shows the detail and "401" sends the user to login. Any other code, or
		 * a null result, shows a toast and closes the activity.
		 */
		protected void handleDetail(DemandDetail result) {
			requirement = result;
			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					showDetail(result);
					hideProgress();
				} else if ("401".equals(result.getRetcode())) {
					AppUtils.toLogin(RequirementDetailsActivity.this);
				} else {
					Toast.makeText(RequirementDetailsActivity.this, "请求失败 : " + result.getRetmsg(), Toast.LENGTH_LONG).show();
					hideProgress();
					RequirementDetailsActivity.this.finish();
				}

			} else {
				Toast.makeText(RequirementDetailsActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
				hideProgress();
				RequirementDetailsActivity.this.finish();
			}
		}
	}

	/**
	 * Dials the number from the loaded detail and is ignored before the first load.
	 */
	public void goTel(View v) {
		if (requirement != null) {
			AppUtils.dialPhone(this, requirement.getTel());
		}
	}

	/**
	 * Opens the message screen for this requirement, passing the sender id stored in the user_pre
	 * preferences, or an empty string if none is stored.
	 */
	public void goMessage(View v) {
		if (null != requirement) {
			Intent intent = new Intent(this, RequirementMessageActivity.class);
			SharedPreferences sp = getSharedPreferences("user_pre", MODE_PRIVATE);
			String mfromId = sp.getString("userid", "");
			intent.putExtra("requirementId", requirement.getId());
			intent.putExtra("fromId", mfromId);
			intent.putExtra("requirementTitle", requirement.getTitle());
			intent.putExtra("requirementPrice", requirement.getReward());
			// The bottom area is shown only when the stored user id differs from the requirement's
			// member id, that is, when the viewer did not post it.
			intent.putExtra("showBottom", !mfromId.equals(requirement.getMemberId()));
			intent.putExtra("showAll", false);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect:
			if (requirement != null) {
				// This is ignored until a detail has loaded. In edit mode this path is not
				// reached, because the button has a different listener.
				new RequirementOperationTask("fav").execute();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends a mark operation on this requirement to MarkApi off the UI thread; operation is sent
	 * as "oper" and also picks the toast text.
	 */
	class RequirementOperationTask extends AsyncTask<String, Void, JSONObject> {
		private String operation;

		public RequirementOperationTask(String operation) {
			super();
			this.operation = operation;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			return requestOperation(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleResponse(result);
		}

		protected JSONObject requestOperation(String... params) {
			JSONObject resultJsonObject = null;
			user = BaseApplication.getInstance().getUserInfo();

			try {
				JSONObject paramsJsonObject = new JSONObject();
				paramsJsonObject.put("sblx", "1");
				paramsJsonObject.put("ver", "1.1");
				paramsJsonObject.put("zone", AppConfig.cityZone);
				// uid and token are sent as empty strings when no user is logged in.
				if (null != user) {
					paramsJsonObject.put("uid", user.getUid());
					paramsJsonObject.put("token", user.getToken());
				} else {
					paramsJsonObject.put("uid", "");
					paramsJsonObject.put("token", "");
				}
				//收藏需求的时候，传入的type值为6
				paramsJsonObject.put("type", "6");
				paramsJsonObject.put("id", requirementId);
				paramsJsonObject.put("oper", operation);

				resultJsonObject = MarkApi.submitMark(paramsJsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return resultJsonObject;
		}

		protected void handleResponse(JSONObject jsonObject) {
			if (jsonObject != null) {
				// Both "1" (just favourited) and "2" (already favourited) disable the button so
				// the request cannot be repeated; for operations other than "fav" the toast text
				// stays empty.
				if ("1".equals(jsonObject.optString("retcode"))) {
					String msg = "";
					if ("fav".equals(operation)) {
						msg = "收藏成功";
					}
					collectButton.setEnabled(false);
					Toast.makeText(RequirementDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();

				} else if ("2".equals(jsonObject.optString("retcode"))) {
					String msg = "";
					if ("fav".equals(operation)) {
						msg = "您已收藏过此需求";
					}
					collectButton.setEnabled(false);
					Toast.makeText(RequirementDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
				} else if ("401".equals(jsonObject.optString("retcode"))) {
					AppUtils.toLogin(RequirementDetailsActivity.this);
				} else {
					Toast.makeText(RequirementDetailsActivity.this, "请求失败 : " + jsonObject.optString("retmsg"), Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(RequirementDetailsActivity.this, R.string.result_null, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new detail request starts on every resume, including the first start, so the page
		// reloads each time it returns to the foreground.
		new RequirementDetailTask().execute();
	}
}
