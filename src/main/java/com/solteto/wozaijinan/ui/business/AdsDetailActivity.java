/*
 * Shows the details of one ad. On creation it sets up the listeners and the back button, then runs
 * a background task. The task builds a JSON request from the launching intent's adType and adId
 * extras plus the configured city zone, and fetches an AdInfo. On the UI thread, parseContent
 * splits the ad's bracketed content string into groups, and renderContent turns those groups into
 * views: full-width images, rows of product items, a shop button with a label, or plain text.
 * Product and shop views carry their id as a tag, which the click listeners pass to the product or
 * store screen.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdDetailParser;
import com.solteto.wozaijinan.api.LoadCommodityImageTask;
import com.solteto.wozaijinan.api.LoadCommodityTextTask;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.CommodityItemView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdsDetailActivity extends BaseActivity {
	private TextView titleText;
	/**
	 * Assigned on the background thread in doInBackground; onPostExecute reads its own parameter
	 * rather than this field.
	 */
	private AdInfo adInfo;
	private StoreClickListener storeListener;
	private ProductClickListener productListener;

	private LinearLayout contentLayout;
	/**
	 * Replaced with the output of parseContent once the ad has loaded.
	 */
	private List<List<String>> contentItems;

	private BackClickListener backListener;

	private ImageLoaderHelper imageLoader;

	private Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_detail);
		initViews();

	}

	public void initViews() {
		contentItems = new ArrayList<List<String>>();
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		backListener = new BackClickListener();
		storeListener = new StoreClickListener();
		productListener = new ProductClickListener();

		titleText = (TextView) findViewById(R.id.titlename_txt);
		contentLayout = (LinearLayout) findViewById(R.id.content);
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(backListener);

		// Started only after the views exist, because onPostExecute writes to titleText and
		// contentLayout.
		new LoadAdTask().execute();

	}

	class LoadAdTask extends AsyncTask<Void, Void, AdInfo> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// Created on the UI thread before the request runs and dismissed in onPostExecute
			// whether or not the load succeeded.
			progressDialog = new ProgressDialog(AdsDetailActivity.this);
			progressDialog.setMessage("正在加载数据...");
			progressDialog.show();
		}

		@Override
		protected AdInfo doInBackground(Void... params) {
			AdDetailParser adDetailParser = new AdDetailParser();
			JSONObject jobj = new JSONObject();
			try {
				// Only zone, type and id vary per request. If an extra is missing, getStringExtra
				// gives null, and JSONObject.put with a null value drops that key.
				jobj.put("sblx", "1");
				jobj.put("ver", "5.4");
				jobj.put("zone", AppConfig.cityZone);
				jobj.put("type", getIntent().getStringExtra("adType"));
				jobj.put("id", getIntent().getStringExtra("adId"));
				// Any exception here leaves adInfo at its previous value, which is null on the
				// first load, so onPostExecute then reports an empty result.
				adInfo = adDetailParser.getAdDetail(jobj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return adInfo;
		}

		protected void onPostExecute(AdInfo adInfo) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A null AdInfo and an AdInfo without content both fall back to the same default
			// title, but they show different toasts.
			if (adInfo != null) {
				if (adInfo.getContent() != null) {
					titleText.setText(adInfo.getTitle());
					contentItems = parseContent(adInfo.getContent());
					renderContent(contentItems);
				} else {
					titleText.setText("平台活动详情");
					Toast.makeText(AdsDetailActivity.this, "数据为空", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				titleText.setText("平台活动详情");
				Toast.makeText(AdsDetailActivity.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}

		};

	}

	// Splits bracketed content into groups: an image, a shop link, a run of
	// consecutive products, or plain text.
	@SuppressLint("DefaultLocale")
	public List<List<String>> parseContent(String content) {
		content = content.replace("]", "[");
		String[] contentArr = content.split("\\[");
		List<String> list = new ArrayList<String>();

		for (int i = 0; i < contentArr.length; i++) {
			// Drops the empty pieces that adjacent brackets such as "][" produce, so "mid:7" and
			// "mid:8" above become neighbours.
			if (!"".equals(contentArr[i])) {
				list.add(contentArr[i]);
			}
		}

		List<List<String>> result = new ArrayList<List<String>>();
		for (int i = 0; i < list.size(); i++) {
			List<String> _list = new ArrayList<String>();
			if (list.get(i).indexOf("img") != -1
					&& list.get(i).startsWith("img:http")) {

				if (isImageUrl(list.get(i))) {
					String img = list.get(i).substring(
							list.get(i).indexOf(":") + 1,
							list.get(i).indexOf(imageExtension(list.get(i)))
									+ imageExtension(list.get(i)).length());
					_list.add(img);
				} else {
					// Without any image extension, the whole segment is kept with its "img:"
					// prefix, and renderContent later shows it as plain text.
					_list.add(list.get(i));
				}
				result.add(_list);
			} else if (list.get(i).indexOf("sid") != -1
					&& list.get(i).startsWith("sid:")) {
				_list.add(list.get(i));
				result.add(_list);
			} else if (list.get(i).indexOf("mid") != -1
					&& list.get(i).startsWith("mid:")) {
				_list.add(list.get(i));

				// Advances i itself so that consecutive mid entries join one group. For the
				// example above this gives ["mid:7", "mid:8"], and the loop's own i++ then moves
				// past the last entry consumed.
				while (i < list.size() - 1
						&& list.get(i + 1).indexOf("mid") != -1
						&& list.get(i + 1).startsWith("mid:")) {
					_list.add(list.get(++i));
				}

				result.add(_list);
			} else {
				_list.add(list.get(i));
				result.add(_list);
			}
		}

		return result;
	}

	@SuppressLint("NewApi")
	public void renderContent(List<List<String>> contentList) {
		// Clears earlier views so that a repeated call replaces the content instead of appending
		// to it.
		if (contentLayout != null)
			contentLayout.removeAllViews();

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Image height equals the screen width, so with FIT_XY every image is stretched to a
		// square of the screen width.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getDisplayMetrics2(
						AdsDetailActivity.this).widthPixels);

		// Three product items share the screen width per row
		ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(((AppUtils
				.getDisplayMetrics2(AdsDetailActivity.this).widthPixels - AppUtils
				.dpToPx(AdsDetailActivity.this, 20.0F)) / 3),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		if (contentList != null)
			for (int i = 0; i < contentList.size(); i++) {
				List<String> list = contentList.get(i);
				if (list.get(0).indexOf("jpg") != -1
						|| list.get(0).indexOf("png") != -1
						|| ((list.get(0).indexOf("jpeg") != -1 || list.get(0)
								.indexOf("gif") != -1) && (list.get(0)
								.startsWith("http://") || list.get(0)
								.startsWith("https://")))) {

					ImageView imageView = new ImageView(AdsDetailActivity.this);
					// View ids reuse the group index, so ids are unique only among views made in
					// this pass.
					imageView.setId(i);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageLoader.displayImage(list.get(0), imageView);
					contentLayout.addView(imageView, layoutParams);
				} else if (list.get(0).indexOf("mid") != -1
						&& list.get(0).startsWith("mid")) {
					// A group of several products goes into one horizontal row, each item one
					// third of the screen width less 20dp.
					if (list.size() > 1) {
						LinearLayout linearLayout = new LinearLayout(
								AdsDetailActivity.this);
						linearLayout.setLayoutParams(fillParams);
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
						for (int j = 0; j < list.size(); j++) {
							CommodityItemView commodityItemView = new CommodityItemView(
									AdsDetailActivity.this);
							// The tag is the text after the first colon, for example "mid:7" gives
							// "7". ProductClickListener reads it, and the same id is passed to the
							// image task.
							commodityItemView.setTag(list.get(j).substring(
									list.get(j).indexOf(":") + 1,
									list.get(j).length()));
							commodityItemView
									.setOnClickListener(productListener);

							new LoadCommodityImageTask(AdsDetailActivity.this,
									commodityItemView).execute(list.get(j)
									.substring(list.get(j).indexOf(":") + 1,
											list.get(j).length()));
							linearLayout.addView(commodityItemView, lParams);

						}

						contentLayout.addView(linearLayout);
					} else {
						// A lone product is added straight to the content layout at the same
						// one-third width, without a row.
						CommodityItemView commodityItemView = new CommodityItemView(
								this);
						commodityItemView.setTag(list.get(0).substring(
								list.get(0).indexOf(":") + 1,
								list.get(0).length()));
						commodityItemView.setOnClickListener(productListener);

						new LoadCommodityImageTask(AdsDetailActivity.this,
								commodityItemView).execute(list.get(0)
								.substring(list.get(0).indexOf(":") + 1,
										list.get(0).length()));
						contentLayout.addView(commodityItemView, lParams);
					}
				} else if (list.get(0).indexOf("sid") != -1
						&& list.get(0).startsWith("sid")) {
					LinearLayout linearLayout = new LinearLayout(this);
					linearLayout.setLayoutParams(fillParams);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					Button button = new Button(this);
					button.setId(i);
					// The shop id after the colon is kept as the tag for StoreClickListener and is
					// also passed to the text task that fills in the button.
					button.setTag(list.get(0).substring(
							list.get(0).indexOf(":") + 1, list.get(0).length()));
					new LoadCommodityTextTask(AdsDetailActivity.this, button)
							.execute(list.get(0).substring(list.get(0).indexOf(
									":") + 1, list.get(0).length()));
					button.setPadding(20, 00, 00, 00);
					button.setTextColor(getResources().getColor(R.color.white));
					button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					button.setGravity(Gravity.CENTER);
					button.setBackgroundResource(R.drawable.shop_img);
					button.setLayoutParams(params);
					button.setOnClickListener(storeListener);

					TextView textView = new TextView(AdsDetailActivity.this);
					textView.setId(i);
					textView.setTextColor(getResources().getColor(
							R.color.content_title_color));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					textView.setText("进店了解更多详情:");

					// The label is added before the button so that it sits on the button's left.
					linearLayout.addView(textView);
					linearLayout.addView(button);
					contentLayout.addView(linearLayout);
				} else {
					TextView textView = new TextView(AdsDetailActivity.this);
					textView.setId(i);
					textView.setTextColor(getResources().getColor(
							R.color.content_title_color));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					textView.setText(list.get(0));
					// Text groups use wrap-content in both directions, unlike images, which take
					// the full width.
					ViewGroup.LayoutParams layoutParams_text = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					contentLayout.addView(textView, layoutParams_text);
				}

			}
	}

	public boolean isImageUrl(String content) {
		if (content.indexOf("jpg") != -1 || content.indexOf("png") != -1
				|| content.indexOf("jpeg") != -1
				|| content.indexOf("gif") != -1) {
			return true;
		}
		return false;
	}

	// Returns the image file extension found in the content, later checks winning
	public String imageExtension(String content) {
		// Empty when no extension is present. parseContent calls this only after isImageUrl has
		// returned true. For example, "a.jpeg.gif" yields "gif".
		String result = "";
		if (content.indexOf("jpg") != -1) {
			result = "jpg";
		}
		if (content.indexOf("png") != -1) {
			result = "png";
		}
		if (content.indexOf("jpeg") != -1) {
			result = "jpeg";
		}
		if (content.indexOf("gif") != -1) {
			result = "gif";
		}
		return result;
	}

	private class StoreClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(AdsDetailActivity.this,
					StoreActivity.class);
			// Concatenating with "" turns a missing tag into the string "null".
			intent.putExtra("shopid", view.getTag() + "");
			startActivity(intent);

		}
	}

	private class ProductClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(AdsDetailActivity.this,
					ProductDetailsActivity.class);
			intent.putExtra("productId", view.getTag() + "");
			startActivity(intent);

		}
	}

	private class BackClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {

			// This listener acts only for the back button's id; clicks from any other view are
			// ignored.
			switch (v.getId()) {
			case R.id.back_btn:
				onBackPress();
				break;
			default:
				break;
			}

		}

	}
}
