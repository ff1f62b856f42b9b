/*
 * Shows a platform activity ad in read-only form, using the "adid" and "adType" intent extras.
 * initViews binds and disables the editors, hides the delete and image-picker controls, and starts
 * LoadAdTask. The task fetches the ad through AdDetailParser. onAdLoaded then acts on the returned
 * status: show the ad, report that there is no data, or back out. showAd loads the header image
 * and sets the title. The content string goes to appendContent, which builds the body in
 * contentEdit, starting a task for each img or mid item and appending text directly.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdDetailParser;
import com.solteto.wozaijinan.api.LoadImageSpanTask;
import com.solteto.wozaijinan.api.ContentMidTask;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.data.ContentItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdDetailsActivity extends BaseActivity {

	public static final String[] IMAGE_EXTENSIONS = { "jpg", "gif", "jpeg",
			"png" };

	private BackClickListener backListener;

	private ImageLoaderHelper imageLoader;

	private Button backButton;

	private Button editButton;

	private TextView titleView;

	private LinearLayout deleteLayout;

	private Bitmap bitmap;

	private byte[] imageBytes;

	private ImageView adImageView;

	private EditText titleEdit;
	private EditText contentEdit;

	private RoundedImageView selectImageView;

	List<String> imageUrls;
	List<String> midUrls;

	private int imageCount;

	String adType;
	String adId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_ad_add);
		Intent intent = getIntent();
		if (intent != null) {
			// Both values are read later by LoadAdTask as "id" and "type" in the request.
			adId = intent.getStringExtra("adid");
			adType = intent.getStringExtra("adType");
		} else {
			ToastUtils.show(this, "暂无数据");
			onBackPress();
		}
		initViews();
	}

	public void initViews() {

		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpuzhaopai);
		imageUrls = new ArrayList<String>();
		midUrls = new ArrayList<String>();

		backListener = new BackClickListener();
		titleEdit = (EditText) findViewById(R.id.post_title);// 标题
		contentEdit = (EditText) findViewById(R.id.post_content);// 内容

		// The editors are disabled, so the content is only ever appended by code, never typed.
		titleEdit.setEnabled(false);
		contentEdit.setEnabled(false);

		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("平台活动查看");
		editButton = (Button) findViewById(R.id.edit_btn);
		adImageView = (ImageView) findViewById(R.id.add_img);
		deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
		// The delete and image-select controls are hidden on this viewing screen.
		deleteLayout.setVisibility(View.GONE);
		selectImageView = (RoundedImageView) findViewById(R.id.add_select);
		selectImageView.setVisibility(View.GONE);

		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(backListener);
		editButton.setOnClickListener(new EditClickListener(this));
		// Started last, after every view is bound, because onAdLoaded writes into titleEdit,
		// contentEdit and adImageView.
		new LoadAdTask().execute();
	}

	class LoadAdTask extends AsyncTask<Void, Void, AdInfo> {

		/**
		 * Owned by the task rather than the activity. It is not cancellable, so it stays up until
		 * onAdLoaded dismisses it.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdDetailsActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
		}

		@Override
		protected AdInfo doInBackground(Void... params) {
			// The empty AdInfo is replaced by the parser's result. Any exception sets it to null,
			// and onAdLoaded reports that as an empty result and finishes.
			AdInfo adInfo = new AdInfo();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				jsonObject.put("type", adType);
				jsonObject.put("id", adId);
				adInfo = AdDetailParser.getAdDetail(jsonObject);
			} catch (Exception e) {
				adInfo = null;
				Log.e("AdEditActivity--------->>>>OnAdInfoTask", String.valueOf(e.getMessage()));
			}
			return adInfo;
		}

		@Override
		protected void onPostExecute(AdInfo result) {
			onAdLoaded(result);
		}

		protected void onAdLoaded(AdInfo adInfo) {
			// Dismissed and cleared before any branch runs, so every outcome closes the dialog.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (adInfo != null) {
				// "1" shows the ad. "2" toasts that there is no data but keeps the screen open.
				// Any other status toasts the returned message and backs out.
				if ("1".equals(adInfo.getStatus())) {
					showAd(adInfo.getTitle(), adInfo.getImageUrl(),
							adInfo.getContent());
				} else if ("2".equals(adInfo.getStatus())) {
					Toast.makeText(AdDetailsActivity.this, "暂无数据",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(AdDetailsActivity.this,
							"请求失败 : " + adInfo.getMessage(), Toast.LENGTH_SHORT)
							.show();
					onBackPress();
				}
			} else {
				Toast.makeText(AdDetailsActivity.this, R.string.result_null,
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	public void showAd(String title, String imageUrl, String content) {

		imageLoader.displayImage(imageUrl, adImageView);
		titleEdit.setText(title);
		// The parsed items are appended in order, so the body follows the content string's
		// sequence.
		List<ContentItem> items = AppUtils.parseContentList(content);
		appendContent(items);
	}

	public void appendContent(List<ContentItem> items) {
		// Counts mid items across the whole list, and text or img items between them do not reset
		// it. For mid, text, mid, mid, the newline is appended after the third mid.
		int midCount = 0;
		for (int i = 0; i < items.size(); i++) {
			if ("img".equals(items.get(i).getType())) {
				// The item value is passed as both task arguments.
				new LoadImageSpanTask(AdDetailsActivity.this, contentEdit,
						AdDetailsActivity.this, "1").execute(new String[] {
						items.get(i).getValue(), items.get(i).getValue() });
			} else if ("mid".equals(items.get(i).getType())) {
				new ContentMidTask(AdDetailsActivity.this, contentEdit,
						AdDetailsActivity.this).execute(new String[] {
						String.valueOf(items.get(i).getValue()),
						String.valueOf(items.get(i).getValue()) });
				// line break after every third "mid" item
				midCount++;
				if (midCount == 3) {
					contentEdit.append("\n");
					midCount = 0;
				}
			} else {
				// Any type other than img or mid is appended as plain text.
				contentEdit.append(items.get(i).getValue());
			}
		}
	}

	/**
	 * Responds only to back_btn and ignores clicks from any other view.
	 */
	private class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				onBackPress();
				break;
			}
		}

	}
}
