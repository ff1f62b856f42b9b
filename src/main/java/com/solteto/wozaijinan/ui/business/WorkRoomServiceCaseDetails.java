/*
 * Shows one service case, looked up by the "serviceCaseId" intent extra. LoadServiceCaseTask
 * fetches it in the background through LoadCaseApi. On success the name and info are filled in and
 * one ImageView is added for each non-empty URL in the case's comma-separated image string. Each
 * image's view id is its position in the imageUrls list. Tapping an image opens DragImageActivity
 * with the whole list and that position, so the list and the view ids must stay in step.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.LoadCaseApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CaseInfo;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.DragImageActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class WorkRoomServiceCaseDetails extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Sent as "caseId" in the request.
	 */
	private String caseId;

	private ProgressDialog progressDialog;

	private ImageLoaderHelper imageLoader;

	private TextView nameView;
	
	private LinearLayout imageContainer;

	private TextView infoView;

	/**
	 * Grows only in addImages, in display order, and is passed whole to DragImageActivity. The
	 * addImages parameter has the same name, which is why it is reached there through
	 * this.imageUrls.
	 */
	final ArrayList<String> imageUrls = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_workroom_service_case_detail);

		caseId = getIntent().getStringExtra("serviceCaseId");

		initViews();
		new LoadServiceCaseTask().execute();
	}

	private void initViews() {
		imageLoader = new ImageLoaderHelper(R.drawable.shangpingmorentu1);
		nameView = (TextView) findViewById(R.id.service_case_name);
		infoView = (TextView) findViewById(R.id.service_case_info);
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
	}

	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void showCaseInfo(CaseInfo ci) {
		nameView.setText(ci.getName());
		infoView.setText(ci.getInfo());
		// Splitting "a,b" gives two entries. An empty string splits to [""], which addImages
		// skips, so no images are shown.
		addImages(ci.getImages().split(","));
	}
	
	private void addImages(String[] imageUrls){
		// One LayoutParams instance is shared by every image view and keeps each image centred in
		// the container.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		for (int i = 0; i < imageUrls.length; i++) {
			String imageUrl=imageUrls[i];
			// An empty entry is skipped; it is neither stored nor shown, and later entries still are.
			// For ["a", "", "b"], the list becomes ["a", "b"] and two views are added.
			if ("".equals(imageUrl)) {
				continue;
			}
			this.imageUrls.add(imageUrl);//把图片装入原图集合
			ImageView imageView =new ImageView(WorkRoomServiceCaseDetails.this);
			// The view id is the URL's position in the list; onClick sends it back as "selectPosition".
			imageView.setId(this.imageUrls.size() - 1);
			imageView.setOnClickListener(WorkRoomServiceCaseDetails.this);
			imageView.setLayoutParams(lp);
			// The 20-pixel top padding separates the stacked images.
			imageView.setPadding(0, 20, 0, 0);
			imageView.setScaleType(ScaleType.FIT_XY);
			imageLoader.displayImage(imageUrl, imageView);
			imageContainer.addView(imageView);
		}

	}

	private class LoadServiceCaseTask extends AsyncTask<Void, Void, CaseInfo> {
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						WorkRoomServiceCaseDetails.this);
				progressDialog
						.setMessage(getString(R.string.xlistview_header_hint_loading));
			}
			progressDialog.show();
		}

		@Override
		protected CaseInfo doInBackground(Void... params) {
			JSONObject jsonObject = new JSONObject();
			// Unlike the member screen, uid is always sent here, as an empty string when no user
			// is logged in.
			UserInfo info = BaseApplication.getInstance().getUserInfo();
			CaseInfo ci = null;
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				if (info != null) {
					jsonObject.put("uid", info.getUid());
				}else {
					jsonObject.put("uid", "");
				}
				jsonObject.put("caseId", caseId);
				ci=LoadCaseApi.fetch(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ci;
		}

		@Override
		protected void onPostExecute(CaseInfo result) {
			super.onPostExecute(result);
			// Results that arrive after the activity has started finishing are dropped, so no
			// views are touched and no toast is shown.
			if (WorkRoomServiceCaseDetails.this == null
					|| WorkRoomServiceCaseDetails.this.isFinishing()) {
				return;
			}

			// The dialog is dismissed on both paths; a null result shows a long toast and closes
			// the screen.
			if (result != null) {
				showCaseInfo(result);
				dismissProgress();
			} else {
				Toast.makeText(WorkRoomServiceCaseDetails.this, "获取案例信息失败",
						Toast.LENGTH_LONG).show();
				dismissProgress();
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(WorkRoomServiceCaseDetails.this, DragImageActivity.class);
		intent.putExtra("imgList", imageUrls);
		//系统从0开始计数
		intent.putExtra("selectPosition", v.getId());	
		startActivity(intent);
	}
}
