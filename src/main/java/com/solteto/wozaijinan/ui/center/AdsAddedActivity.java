/*
 * Screen for composing a platform activity post with a title, body text, a cover image, inline
 * content images and product links. Tapping the cover or content control sets the static pickMode
 * and opens a picker; the gallery or camera result goes to a crop screen, whose result (code 7) is
 * decoded, turned into bytes and sent by ImageUploadTask. A successful upload either stores the
 * cover's server file name or appends an image marker span to the body. A product list returned
 * with result code 10 inserts product links into the body. The upload button checks the form and
 * runs AdSubmitTask, which on success lowers the stored stock count, refreshes it from the server
 * and closes the screen.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdDetailParser;
import com.solteto.wozaijinan.api.AdGoodsApi;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.AdGoodsCount;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.life.ShopImageActivity;
import com.solteto.wozaijinan.util.CropImageUI;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.CommodityItemView;
import com.solteto.wozaijinan.widget.DrawableCenterTextView;
import com.solteto.wozaijinan.widget.KeyboardLayout;
import com.solteto.wozaijinan.widget.RoundedImageView;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsAddedActivity extends BaseActivity {
	/**
	 * Camera output URI chosen in launchImageSource; saved and restored across recreation so the
	 * camera result can still find the file after the activity is rebuilt.
	 */
	private Uri imageUri;
	/**
	 * Server file name of the cover, set only by a successful cover upload; the upload button
	 * refuses to submit while it is null.
	 */
	private String uploadedImageName;
	private TextView titleView;
	private Dialog photoDialog;
	private ImageView addImageView;
	private EditText contentEdit;
	private EditText titleEdit;
	private TextView selectPhotoView, takePhotoView, cancelView;
	private KeyboardLayout keyboardLayout;
	/**
	 * Static, so one value is shared by every instance and kept while the process lives; it is
	 * read when the picker opens, when results arrive and when an upload finishes, so it must not
	 * change between choosing an image and the end of its upload.
	 */
	private static int pickMode = 0;// 图片处理模式:0添加封面;1添加内容图
	LinearLayout contentInsertLayout;
	private Bitmap coverBitmap, contentBitmap;
	/**
	 * coverImageBytes is set before its upload starts, so a non-null value alone does not mean the
	 * cover reached the server.
	 */
	private byte[] coverImageBytes, contentImageBytes; // 封面和内容图片byte数组
	private SharedPreferences userPrefs;
	private LinearLayout deleteLayout;
	private RoundedImageView addSelectView;
	private DrawableCenterTextView commodityImgView;
	private DrawableCenterTextView postTakeView;
	private Button uploadButton, backButton;
	private ClickHandler clickHandler;
	UserInfo currentUser;// 当前用户
	List<String> shopImages;// 店铺主图
	List<String> commodities;// 商品ID
	List<String> commodityPrices;// 现价
	List<String> commodityOldPrices;// 原价
	List<String> commodityImages;// 商品封面图
	List<String> commodityNames;// 商品名称

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_ad_edit);

		initViews();
		if (savedInstanceState != null) {
			// Only imageUri is restored; every other field starts fresh from initViews.
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	// 连接UI元素
	public void initViews() {
		userPrefs = getSharedPreferences("user_pre", MODE_PRIVATE);

		shopImages = new ArrayList<String>();
		commodities = new ArrayList<String>();
		commodityPrices = new ArrayList<String>();
		commodityOldPrices = new ArrayList<String>();
		commodityImages = new ArrayList<String>();
		commodityNames = new ArrayList<String>();

		clickHandler = new ClickHandler();
		titleEdit = (EditText) findViewById(R.id.post_title);
		contentEdit = (EditText) findViewById(R.id.post_content);

		// 设置标题
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("平台活动添加");

		addImageView = (ImageView) findViewById(R.id.add_img);

		photoDialog = new Dialog(this, R.style.galleryDialog_style);
		photoDialog.setContentView(R.layout.select_photo_dialog);

		selectPhotoView = (TextView) photoDialog
				.findViewById(R.id.select_photo);
		takePhotoView = (TextView) photoDialog.findViewById(R.id.take_photo);
		cancelView = (TextView) photoDialog.findViewById(R.id.cancel_btn);
		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboardRelativeLayout);

		contentInsertLayout = (LinearLayout) findViewById(R.id.content_insert_layout);

		deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
		deleteLayout.setVisibility(View.GONE);
		addSelectView = (RoundedImageView) findViewById(R.id.add_select);
		commodityImgView = (DrawableCenterTextView) findViewById(R.id.commodity_img);
		postTakeView = (DrawableCenterTextView) findViewById(R.id.post_take);
		uploadButton = (Button) findViewById(R.id.upload_btn);
		backButton = (Button) findViewById(R.id.back_btn);

		commodityImgView.setOnClickListener(clickHandler);
		postTakeView.setOnClickListener(clickHandler);
		selectPhotoView.setOnClickListener(clickHandler);
		takePhotoView.setOnClickListener(clickHandler);
		addSelectView.setOnClickListener(clickHandler);
		uploadButton.setOnClickListener(clickHandler);
		cancelView.setOnClickListener(clickHandler);
		backButton.setOnClickListener(clickHandler);
		keyboardLayout.setOnkbdStateListener(new AdsAddedKeyboardListener(
				AdsAddedActivity.this));
	}

	/**
	 * 根据键盘显示状态改变插入工具条的显示状态
	 */
	public void updateInsertLayoutVisibility() {
		// The toolbar is shown only when the window's whole softInputMode equals ALWAYS_VISIBLE;
		// INVISIBLE rather than GONE keeps its space in the layout.
		if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) {
			contentInsertLayout.setVisibility(View.VISIBLE);
		} else {
			contentInsertLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 弹出获取图片菜单
	 */
	public void showPhotoPicker(Dialog myDialog) {
		Intent intent = new Intent(this, SelectPicPopupWindow.class);
		// Cover mode sends index 5 and content mode sends index 4; request code 7 is used, but the
		// outcome is handled by resultCode in onActivityResult.
		if (pickMode == 0) {
			intent.putExtra("index", 5);
		} else {
			intent.putExtra("index", 4);
		}
		startActivityForResult(intent, 7);// 带参数的返回
	}

	/**
	 * 获取图片
	 * 
	 * @param imageSource
	 *            1为图库，2为相机拍照
	 */
	public void launchImageSource(int imageSource) {
		// Source 1 opens any image picker with request code 1, source 2 opens the camera with
		// request code 2, and any other value does nothing.
		switch (imageSource) {
		case 1:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, 1);
			break;
		case 2:
			try {
				String catcheFilePath;
				Intent captureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Uses the camera folder when it exists, otherwise the cache folder stored under
				// "imageCatch"; in both cases imageUri is set so case 2 of onActivityResult can
				// read the photo when the camera returns no data.
				if (!new File("mnt/sdcard/DCIM/Camera").exists()) {
					catcheFilePath = BaseApplication.getInstance()
							.getCachedValue("imageCatch")
							+ File.separator
							+ AppUtils.generateImageFileName();
					imageUri = Uri.fromFile(new File(catcheFilePath));
					captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							imageUri);
				} else {
					catcheFilePath = "mnt/sdcard/DCIM/Camera/"
							+ AppUtils.generateImageFileName();
					imageUri = Uri.fromFile(new File(catcheFilePath));
					captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				}
				startActivityForResult(captureIntent, 2);
			} catch (Exception ex) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	/**
	 * 处理获取图片结果
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		final ContentResolver resolver = this.getContentResolver();
		final String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Bitmap img = null;
		// RESULT_OK results are told apart by requestCode (1 gallery, 2 camera), while crop
		// results (7) and product results (10) are told apart by resultCode, whatever the request
		// code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (null != imageReturnedIntent) {
					// With no returned intent, the previous imageUri is used as-is.
					imageUri = imageReturnedIntent.getData();
				}
				// Turns the content URI into a file path through the DATA column; a null cursor, a
				// missing column or an empty cursor leaves picturePath null and ends with an error
				// toast.
				Cursor cursor = resolver.query(imageUri, filePathColumn, null,
						null, null);
				String picturePath = null;
				if (cursor != null) {
					try {
						final int column_index = cursor
								.getColumnIndex(MediaStore.Images.Media.DATA);
						if (column_index != -1 && cursor.moveToFirst()) {
							picturePath = cursor.getString(column_index);
						}
					} finally {
						cursor.close();
					}
				}
				if (picturePath == null) {
					Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
					break;
				}
				// 对原始图片进行裁剪
				Intent cropIntentA = new Intent(this, CropImageUI.class);
				// Crop index 3 is used for the cover and 4 for content images, matching pickMode.
				if (pickMode == 0) {
					cropIntentA.putExtra("index", 3);
				} else {
					cropIntentA.putExtra("index", 4);
				}
				cropIntentA.putExtra("filepath", picturePath);
				startActivityForResult(cropIntentA, 7);
				break;
			case 2:
				// Prefers a URI from the camera; otherwise takes the thumbnail bitmap from the
				// "data" extra and keeps the EXTRA_OUTPUT imageUri set earlier. Both the bitmap,
				// possibly null, and the path go to the crop screen.
				if (null != imageReturnedIntent) {
					if (null != imageReturnedIntent.getData()) {
						imageUri = imageReturnedIntent.getData();
					} else {
						Bundle bundle = imageReturnedIntent.getExtras();
						if (null != bundle) {
							img = (Bitmap) bundle.getParcelable("data");
						}
					}
				}
				Intent cropIntent = new Intent(this, CropImageUI.class);
				if (pickMode == 0) {
					cropIntent.putExtra("index", 3);
				} else {
					cropIntent.putExtra("index", 4);
				}
				cropIntent.putExtra("bitmap", img);
				cropIntent.putExtra("filepath", imageUri.getPath().toString());
				startActivityForResult(cropIntent, 7);
				break;
			}

		} else if (resultCode == 7) {// 获取图片操作结果，有图片数据
			// 获取处理后的图片
			if (pickMode == 0) {// 封面图处理
				try {
					String imgpath = imageReturnedIntent
							.getStringExtra("path");
					coverBitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(imgpath, 250,
							360 * 960);
					// The bytes are kept both for the upload and for the form check on submit.
					coverImageBytes = ImageUtils.bitmapToBytes(coverBitmap);
					new ImageUploadTask().execute(coverImageBytes);
				} catch (OutOfMemoryError memory) {
					Toast.makeText(AdsAddedActivity.this, "图片太大了，内存溢出",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(AdsAddedActivity.this, "获取图片出错",
							Toast.LENGTH_LONG).show();
				}
			} else {// 内容图处理
				try {
					String imgpath = imageReturnedIntent
							.getStringExtra("path");
					contentBitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(imgpath, 400,
							810 * 960);
					contentImageBytes = ImageUtils.bitmapToBytes(contentBitmap);
					new ImageUploadTask().execute(contentImageBytes);
				} catch (OutOfMemoryError memory) {
					Toast.makeText(AdsAddedActivity.this, "图片太大了，内存溢出",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(AdsAddedActivity.this, "获取图片出错",
							Toast.LENGTH_LONG).show();
				}
			}
		} else if (resultCode == 10) {// 添加商品返回标示
			// The six lists replace the previous selection rather than adding to it, so
			// buildCommodityBitmap only sees the latest result.
			if (null != imageReturnedIntent) {
				shopImages = imageReturnedIntent
						.getStringArrayListExtra("shopImageStr");
				commodities = imageReturnedIntent
						.getStringArrayListExtra("commodityList");
				commodityPrices = imageReturnedIntent
						.getStringArrayListExtra("commodityPriceList");
				commodityOldPrices = imageReturnedIntent
						.getStringArrayListExtra("commodityOldList");
				commodityImages = imageReturnedIntent
						.getStringArrayListExtra("commodityImgList");
				commodityNames = imageReturnedIntent
						.getStringArrayListExtra("commodityNameList");

				// Entry i of each list describes the same product, so every list must be at least
				// as long as shopImages; for example, 3 shop images with only 2 names fails on the
				// third pass.
				for (int i = 0; i < shopImages.size(); i++) {
					CommodityItemView commodityItemView = new CommodityItemView(
							this);
					commodityItemView.setTexts(commodityOldPrices.get(i),
							commodityPrices.get(i), commodityNames.get(i));
					commodityItemView.insertProductLink(commodityImages.get(i),
							contentEdit, commodities.get(i), commodityItemView);
				}
			}
		}

	}

	/**
	 * 用商品图片、价格和名称生成图片
	 * 
	 * @param index
	 *            商品序号
	 * @return 生成的图片
	 */
	public Bitmap buildCommodityBitmap(int index) {
		// Lays the product photo, prices and name onto a view and renders it into a bitmap; index
		// must be valid in all four lists it reads.
		CommodityItemView commodityItemView = new CommodityItemView(this);
		commodityItemView.setCommodityPhoto(commodityImages.get(index));
		commodityItemView.setTexts(commodityOldPrices.get(index),commodityPrices.get(index), commodityNames.get(index));
		return ImageUtils.viewToBitmap(commodityItemView);
	}

	/**
	 * 用图片和标题创建SpannableString,图片按屏幕宽度缩放
	 */
	private SpannableString createInlineImageSpan(Bitmap image, String title) {
		// The image covers the whole title text, so the visible picture replaces the text while
		// getText().toString() still holds the title, such as the " [img:name] " marker.
		image = ImageUtils.scaleToScreenWidth(getApplicationContext(), image);
		SpannableString spString = new SpannableString(title);
		// Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text typed right after the span joins
		// it.
		spString.setSpan(new ImageSpan(getApplicationContext(), image), 0,
				title.length(), 33);
		return spString;
	}

	/**
	 * 用图片和标题创建SpannableString,图片宽度按EditText的宽度缩放
	 * 
	 * @param image
	 *            图片
	 * @param title
	 *            标题
	 * @return 创建的SpannableString
	 */
	private SpannableString createScaledImageSpan(Bitmap image, String title) {
		// The target width comes from the laid-out EditText, so this needs contentEdit to have
		// been measured; before layout getWidth returns 0.
		int toWidth = contentEdit.getWidth();
		image = ImageUtils.scaleToWidthAndCompress(getApplicationContext(),
				image, toWidth);
		int imageH = image.getHeight();
		int imageW = image.getWidth();

		Drawable drawable = ImageUtils.toDrawable(image);
		// ImageSpan draws a drawable at its bounds, so they are set to the scaled bitmap's size.
		drawable.setBounds(0, 0, imageW, imageH);

		SpannableString spString = new SpannableString(title);
		spString.setSpan(
				new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0,
				title.length(), 33);
		return spString;
	}

	/**
	 * 请求购买次数
	 */
	class StockCountTask extends AsyncTask<Void, Void, AdGoodsCount> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected AdGoodsCount doInBackground(Void... params) {
			// Reads the user's remaining ad count; a JSONException or a null API result returns
			// null, which leaves the stored count unchanged.
			JSONObject obj = new JSONObject();
			AdGoodsCount goodsCount = null;
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				obj.put("sblx", "1");
				obj.put("ver", "5.4");
				obj.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					obj.put("uid", currentUser.getUid());
					obj.put("shopid", currentUser.getShopId());
				} else {
					obj.put("uid", "");
					obj.put("shopid", "");
				}

				goodsCount = AdGoodsApi.fetchAdGoodsCount(obj);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return goodsCount;
		}

		@Override
		protected void onPostExecute(AdGoodsCount result) {
			super.onPostExecute(result);
			AdGoodsCount goodsCount = result;
			// Only retcode "1" writes the server's count to "adstockcount" in the user
			// preferences.
			if (goodsCount != null && "1".equals(goodsCount.getRetcode())) {
				SharedPreferences userPre = getSharedPreferences("user_pre",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = userPre.edit();
				editor.putInt("adstockcount", goodsCount.getAdStockCount());
				editor.commit();

			}

		}

	}

	/**
	 * 提交平台活动数据
	 */
	class AdSubmitTask extends AsyncTask<byte[], Void, JSONObject> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdsAddedActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			JSONObject obj = new JSONObject();
			// result starts as the request object, so if an exception skips the API call, the
			// request itself comes back; it has no retcode, so onPostExecute shows the failure
			// toast with an empty message.
			JSONObject result = obj;
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				obj.put("sblx", "1");
				obj.put("ver", "5.4");
				obj.put("zone", AppConfig.cityZone);
				obj.put("oper", AppConfig.statusPending);
				obj.put("adid", "");
				// uploadedImageName is the cover file name from ImageUploadTask; content images
				// travel inside the body text as " [img:name] " markers.
				obj.put("img", uploadedImageName);
				obj.put("title", titleEdit.getText());
				obj.put("content",
						new SpannableString(contentEdit.getText().toString()));
				if (currentUser != null) {
					obj.put("uid", currentUser.getUid());
					obj.put("token", currentUser.getToken());
					obj.put("shopid", currentUser.getShopId());
				} else {
					obj.put("uid", "");
					obj.put("token", "");
					obj.put("shopid", "");
				}
				result = AdDetailParser.requestAdDetail(obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				// Retcode "1" means success, "401" shows the sign-in prompt, and any other code
				// shows the server's retmsg.
				if ("1".equals(result.optString("retcode"))) {
					Toast.makeText(AdsAddedActivity.this, "平台活动已经提交",
							Toast.LENGTH_SHORT).show();
					SharedPreferences.Editor editor = userPrefs.edit();
					// Lowers the local count at once (a missing value 0 becomes -1);
					// StockCountTask then replaces it with the server count if its request
					// succeeds.
					int count = userPrefs.getInt("adstockcount", 0);
					editor.putInt("adstockcount", count - 1);
					editor.commit();
					new StockCountTask().execute();
					finish();
				} else if ("401".equals(result.optString("retcode"))) {
					AppUtils.showAuthDialog(AdsAddedActivity.this);// 显示请求授权提示框

				} else {
					Toast.makeText(AdsAddedActivity.this,
							"请求失败 : "+result.optString("retmsg"), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(AdsAddedActivity.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * 图片上传到服务器
	 */
	class ImageUploadTask extends AsyncTask<byte[], Void, JSONObject> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdsAddedActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			JSONObject resultJsonObject = new JSONObject();
			List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				httpParams.add(new BasicNameValuePair("sblx", "1"));
				httpParams.add(new BasicNameValuePair("ver", "5.4"));
				httpParams.add(new BasicNameValuePair("zone",
						AppConfig.cityZone));
				if (currentUser != null) {
					httpParams.add(new BasicNameValuePair("uid", currentUser
							.getUid()));
					httpParams.add(new BasicNameValuePair("token", currentUser
							.getToken()));
				} else {
					httpParams.add(new BasicNameValuePair("uid", ""));
					httpParams.add(new BasicNameValuePair("token", ""));
				}
				httpParams.add(new BasicNameValuePair("filename", ""));
				// The first byte array is sent Base64-encoded in DEFAULT mode, which breaks lines
				// every 76 characters.
				String imageStr = Base64.encodeToString(params[0], 0,
						params[0].length, Base64.DEFAULT);
				httpParams.add(new BasicNameValuePair("image", imageStr));
				httpParams.add(new BasicNameValuePair("type",
						AppConfig.categoryGoods));
				httpParams.add(new BasicNameValuePair("oper",
						AppConfig.statusPending));
				// The server's reply replaces the empty starting object; on an exception the empty
				// object is returned and reported as a failure.
				resultJsonObject = FileResultApi.requestRaw(httpParams);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return resultJsonObject;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			JSONObject reJsonObject = result;
			try {
				// Only retcode "1" has any effect. Any other code, or a result with no retcode,
				// such as the empty object doInBackground starts with, shows a failure message.
				if (reJsonObject != null
						&& "1".equals(reJsonObject.optString("retcode"))) {
					{
						// pickMode is read when the upload finishes, not when it started, so it
						// decides whether the returned name becomes the cover or a body image.
						if (pickMode == 0) {// 封面图处理
							uploadedImageName = reJsonObject
									.getString("filename");
							addImageView.setImageBitmap(coverBitmap);
						} else {// 内容图处理
							// The marker " [img:filename] " carries the server name into the
							// submitted text, and the newline keeps the next insertion on its own
							// line; a missing "filename" raises JSONException and shows the
							// failure toast.
							contentEdit
									.append(createInlineImageSpan(contentBitmap,
											" [img:"
													+ reJsonObject
															.getString("filename")
													+ "] "));
							contentEdit.append("\n");
						}
					}
				} else {
					Toast.makeText(AdsAddedActivity.this, "图片上传失败",
							Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(AdsAddedActivity.this, "图片上传失败",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	// 按钮监听
	private class ClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				onBackPressed();
				break;
			case R.id.post_take:
				// Content-image mode; the same mode is also put in the application cache under
				// "imageType".
				pickMode = 1;
				BaseApplication.getInstance().putCachedValue("imageType", Integer.valueOf(1));
				showPhotoPicker(photoDialog);
				break;
			case R.id.commodity_img:
				Intent shopImageIntent = new Intent(AdsAddedActivity.this,
						ShopImageActivity.class);
				// ShopImageActivity is expected to reply with result code 10 and the six product
				// lists.
				startActivityForResult(shopImageIntent, 10);
				break;
			case R.id.add_select:
				// Cover mode; it must be set before the picker opens so the crop index and upload
				// handling use the cover path.
				pickMode = 0;
				BaseApplication.getInstance().putCachedValue("imageType", Integer.valueOf(0));
				showPhotoPicker(photoDialog);
				break;
			case R.id.upload_btn:
				// Submits only with a non-empty title and body and a cover that was both prepared
				// and uploaded; a cover whose upload failed leaves uploadedImageName null and
				// blocks submission.
				if ("".equals(titleEdit.getText().toString())
						|| "".equals(contentEdit.getText().toString())
						|| null == coverImageBytes || null == uploadedImageName) {
					ToastUtils.showCenterToast(AdsAddedActivity.this, "提交的数据不能为空");
				} else {
					if (AppUtils
							.isNetworkConnected(AdsAddedActivity.this)) {
						new AdSubmitTask().execute();
					} else {
						ToastUtils.showCenterToast(AdsAddedActivity.this, "网络无连接，请检查");
					}
				}
				break;
			case R.id.cancel_btn:
				photoDialog.dismiss();
				break;
			case R.id.take_photo:
				// The source screen is started before the dialog is dismissed; the photo arrives
				// later through onActivityResult.
				launchImageSource(2);
				photoDialog.dismiss();
				break;
			case R.id.select_photo:
				launchImageSource(1);
				photoDialog.dismiss();
			}
		}
	}
}
