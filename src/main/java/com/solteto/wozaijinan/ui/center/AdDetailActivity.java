/*
 * Shows one platform activity in detail. onCreate reads the "adid" and "adType" extras, and
 * initViews binds the views and starts AdDetailTask. The task requests the detail with the city
 * zone, type and id off the main thread. On the main thread, showResult closes the progress dialog
 * and then either fills the image, title and content through showAd or reports the failure.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdDetailParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.PostContentLayout;

import org.json.JSONObject;

public class AdDetailActivity extends BaseActivity {

	String adId;
	String adType;
	// UI references.
	private Button editButton;
	private TextView titleText;

	private ImageView adImage;

	private ImageLoaderHelper imageLoader;

	// 标题
	private TextView postTitle;

	// 内容
	private PostContentLayout contentLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_ad_detail);

		adId = getIntent().getStringExtra("adid");
		adType = getIntent().getStringExtra("adType");
		// finish() does not end onCreate, so initViews still runs and the task still starts when
		// either extra is missing.
		if (adId == null || adType == null)
			finish();
		initViews();
	}

	public void initViews() {
		// 图片加载器
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpuzhaopai);
		// UI名称初始化区域
		postTitle = (TextView) findViewById(R.id.post_title);
		contentLayout = (PostContentLayout) findViewById(R.id.content);

		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("平台活动查看");
		editButton = (Button) findViewById(R.id.edit_btn);

		adImage = (ImageView) findViewById(R.id.add_img);

		editButton.setOnClickListener(new AdDetailEditListener(this));

		// 加载数据
		new AdDetailTask().execute();
	}

	public void showAd(String title, String url, String content) {

		imageLoader.displayImage(url, adImage);
		postTitle.setText(title);

		contentLayout.setContent(content, 0);
	}

	class AdDetailTask extends AsyncTask<Void, Void, AdInfo> {

		/**
		 * Created lazily in onPreExecute and set back to null in showResult, so a later run builds
		 * a fresh dialog.
		 */
		ProgressDialog progressDialog;

		@Override
		protected AdInfo doInBackground(Void... params) {
			return loadAdDetail(params);
		}

		protected AdInfo loadAdDetail(Void... params) {
			new AdInfo();
			AdInfo result = null;
			JSONObject requestJson = new JSONObject();
			try {
				requestJson.put("sblx", "1");
				requestJson.put("ver", "5.4");
				requestJson.put("zone", AppConfig.cityZone);

				// A missing type or id is sent as an empty string instead of leaving the key out.
				requestJson.put("type", adType != null ? adType : "");
				requestJson.put("id", adId != null ? adId : "");

				// 获取活动详情
				result = AdDetailParser.getAdDetail(requestJson);

			} catch (Exception e) {
				// Any failure, whether building the request or in the parser, leaves result null,
				// which showResult treats as an empty reply and closes the screen.
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdDetailActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(final AdInfo result) {

			showResult(result);
		}

		protected void showResult(final AdInfo result) {

			// The dialog is closed before the finishing check, so it is dismissed even when no
			// result is shown.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			// Skips all toasts and view updates once the activity is finishing.
			if (AdDetailActivity.this == null
					|| AdDetailActivity.this.isFinishing())
				return;

			if (result != null) {

				// Result code "1" shows the detail, and "2" only toasts that there is no data
				// while leaving the screen open. Any other code toasts the server message and
				// calls onBackPress.
				if ("1".equals(result.getResultCode())) {
					// 显示活动详情
					showAd(result.getTitle(), result.getImageUrl(), result.getContent());
				} else if ("2".equals(result.getResultCode())) {
					Toast.makeText(AdDetailActivity.this, "暂无数据",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(AdDetailActivity.this, "请求失败 : "
							+ result.getResultMessage(), Toast.LENGTH_SHORT).show();
					onBackPress();
				}
			} else {
				// A null result shows the generic empty-result message and closes the screen.
				Toast.makeText(AdDetailActivity.this, R.string.result_null,
						Toast.LENGTH_SHORT).show();

				finish();
			}
		}
	}

}
