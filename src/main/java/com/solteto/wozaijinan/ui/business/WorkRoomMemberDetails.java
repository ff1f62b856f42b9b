/*
 * Shows the details of one work-room member, looked up by the "memberId" intent extra. onCreate
 * binds the views and then starts LoadMemberTask. The task shows a progress dialog, builds a JSON
 * request and calls MemberDetailApi.fetch on a background thread. Back on the UI thread it either
 * fills the views through showMemberInfo or shows a failure toast and closes the screen. The view
 * fields must be bound before the task finishes, because showMemberInfo writes into them.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MemberDetailApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import org.json.JSONObject;

public class WorkRoomMemberDetails extends BaseActivity implements View.OnClickListener {

	/**
	 * Sent as-is in the request; it is null when the starting intent carries no "memberId" extra.
	 */
	private String memberId;

	/**
	 * Created lazily in onPreExecute and reused after that; dismissProgress accepts it null or
	 * already hidden.
	 */
	private ProgressDialog progressDialog;

	private ImageLoaderHelper imageLoader;

	private ImageView imageView;

	private TextView nameView;

	private TextView styleView;

	private LinearLayout experienceLayout;

	private TextView experienceView;

	private LinearLayout phoneLayout;
	private TextView phoneView;

	private TextView descriptionView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_workroom_member_detail);

		memberId = getIntent().getStringExtra("memberId");

		initViews();
		// Must come after initViews, since onPostExecute writes into the view fields bound there.
		new LoadMemberTask().execute();
	}

	private void initViews() {
		imageLoader = new ImageLoaderHelper(R.drawable.shangpingmorentu1);
		imageView = (ImageView) findViewById(R.id.image);
		nameView = (TextView) findViewById(R.id.member_name);
		styleView = (TextView) findViewById(R.id.member_style);
		experienceLayout = (LinearLayout) findViewById(R.id.experience_layout);
		experienceView = (TextView) findViewById(R.id.member_experience);
		phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
		phoneView = (TextView) findViewById(R.id.member_phone);
		descriptionView = (TextView) findViewById(R.id.member_description);
	}

	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void showMemberInfo(CaseItem ci) {
		nameView.setText(ci.getName());
		styleView.setText(ci.getStyle());
		// The row shows only for non-blank text, so "  " hides it just as null does.
		if (ci.getExperience() != null && ci.getExperience().trim().length() != 0) {
			experienceLayout.setVisibility(View.VISIBLE);
			String[] workTimes = getResources().getStringArray(R.array.work_time_labels);
			// experience is either an index into the labels or free text
			try {
				// For "2", label index 2 is shown. For "abc", or for an index outside the label
				// array, an exception is thrown and caught below, so the raw text is shown.
				int workTimeI = Integer.parseInt(ci.getExperience());
				experienceView.setText(workTimes[workTimeI]);
			} catch (Exception e) {
				experienceView.setText(ci.getExperience());
			}
		} else {
			experienceLayout.setVisibility(View.GONE);
		}
		// Same blank rule as experience: null or whitespace-only hides the phone row.
		if (ci.getPhone() != null && ci.getPhone().trim().length() != 0) {
			phoneLayout.setVisibility(View.VISIBLE);
			phoneView.setText(ci.getPhone());
		} else {
			phoneLayout.setVisibility(View.GONE);
		}
		descriptionView.setText(ci.getDescription());
		imageLoader.displayImage(ci.getImageUrl(), imageView);
	}

	/**
	 * Loads the member off the UI thread; a null result is the only failure signal.
	 */
	private class LoadMemberTask extends AsyncTask<Void, Void, CaseItem> {
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						WorkRoomMemberDetails.this);
				progressDialog
						.setMessage(getString(R.string.xlistview_header_hint_loading));
			}
			progressDialog.show();
		}

		@Override
		protected CaseItem doInBackground(Void... params) {
			// The request holds fixed "sblx" and "ver" fields, the city zone, the uid only when a
			// user is logged in, and the member id.
			JSONObject jsonObject = new JSONObject();
			UserInfo info = BaseApplication.getInstance().getUserInfo();
			CaseItem ci = null;
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				if (info != null) {
					jsonObject.put("uid", info.getUid());
				}
				jsonObject.put("memberId", memberId);
				ci=MemberDetailApi.fetch(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ci;
		}

		@Override
		protected void onPostExecute(CaseItem result) {
			super.onPostExecute(result);
			// The dialog is dismissed on both paths; on failure a long toast is shown and the
			// activity finishes.
			if (result != null) {
				showMemberInfo(result);
				dismissProgress();
			} else {
				Toast.makeText(WorkRoomMemberDetails.this,
						"获取成员信息失败", Toast.LENGTH_LONG).show();
				dismissProgress();
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
