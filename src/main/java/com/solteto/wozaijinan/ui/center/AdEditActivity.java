/*
 * Loads one existing platform activity post for editing, lets the user change its title, cover
 * image and rich content, and then submits the edit or deletes the post. The ad id and type arrive
 * as intent extras, and LoadAdTask fetches the post and fills the views. Adding an image runs
 * through activities started for result: the picker or camera, then the crop screen, then
 * UploadImageTask. The static imageIndex decides whether the uploaded file becomes the cover or an
 * inline [img:...] span in the content. The cover's server file name is kept in imageName and sent
 * on submit. A successful submit or delete sets result 999 with resultFlag true and finishes.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.solteto.wozaijinan.api.ContentMidTask;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.ImageDownloader;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.data.MessageSegment;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.life.ShopImageActivity;
import com.solteto.wozaijinan.util.CropImageUI;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.CommodityItemView;
import com.solteto.wozaijinan.widget.DrawableCenterTextView;
import com.solteto.wozaijinan.widget.KeyboardLayout;
import com.solteto.wozaijinan.widget.RoundedImageView;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
  * Function:平台活动编辑
  */
public class AdEditActivity extends BaseActivity {
	private final String TAG = "AdEditActivity";
	//用户信息
	UserInfo currentUser = null;
	/**
	 * One shared listener for every clickable view. onClick dispatches on the view id, so a view
	 * registered in initViews only reacts if ClickHandler has a case for its id.
	 */
	private ClickHandler clickHandler;
	
	// 顶部布局
	private TextView titleName;
	// 发布[文本框，按钮]
	private EditText editTitle, editContent;
	/**
	 * img_add shows the cover image. delete_add is toggled opposite to addSelectRoundedImageView:
	 * the delete icon shows while a cover is set, and the add placeholder shows otherwise.
	 */
	private ImageView img_add, delete_add;
	// 编辑布局操作按钮
	private Button btn_upload, btn_delete, btn_back;
	//选择图像topPopupWindow
	private Dialog selectDialog, cropDialog;
	private TextView tv_takePhoto, tv_selectPhoto, tv_cancel;
	private Button cropCancelButton, cropOkButton;
	//软盘
	private KeyboardLayout settingRelativeLayout;
	/**
	 * Last state reported by the KeyboardLayout listener; updateContentLayoutVisibility reads it
	 * rather than taking a parameter.
	 */
	private int keyboardState;
	/**
	 * Row of insert buttons that is visible only while the soft keyboard is up.
	 */
	LinearLayout insertLinearLayout;
	private RoundedImageView addSelectRoundedImageView;
	private DrawableCenterTextView post_shopImage, post_take;
	// 图片用
	private Bitmap comodityBitmap, adBitmap;
	/**
	 * Encoded image bytes handed to UploadImageTask; only the first array passed to execute is
	 * sent.
	 */
	private byte[] mPostComodityBytes, mPostAdbytes;
	/**
	 * URI of the image being picked. For the camera it is the file given as EXTRA_OUTPUT, and for
	 * the gallery it is the picked content URI. onActivityResult reads it when the camera returns
	 * no data URI.
	 */
	private Uri orginalUri;
	//头像显示
	private ImageLoaderHelper imageLoader;

	//传递过来ad详情
	private String adId,adType,imageName;
	/**
	 * Starts as an empty AdInfo in initViews and is replaced by LoadAdTask's result. DeleteAdTask
	 * reads image, title and content from it, so a delete sends the loaded values, not the edited
	 * ones.
	 */
	private AdInfo adInfo;
	/**
	 * 0 means the picked image is the cover, and 1 means it goes into the content. ClickHandler
	 * sets it before the picker opens, and it is read again when the crop result and the upload
	 * result arrive. Because it is static, its value outlives a single instance of the activity.
	 */
	private static int imageIndex = 0;
	
	//显示从商店选择的商品
	List<String> shopImageStr, commodityList, commodityPriceList,commodityOldList,commodityImgList,commodityNameList;
	
	/**
	 * Reads the adid and adType extras before initViews, because initViews starts LoadAdTask,
	 * which sends both in its request. With no intent, a toast is shown and onBackPress is called,
	 * and initViews still runs afterwards.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_ad_edit);
		
		Intent intent = getIntent();
		if (intent != null) {
			adId = intent.getStringExtra("adid");
			adType=intent.getStringExtra("adType");
			
		} else {
			ToastUtils.showToast(this, "暂无数据");
			onBackPress();
		}
		initViews();
	}
	
	/**
	 * Function: 初始化视图
	 */
	public void initViews() {
		// Binds views, dialogs and listeners and starts loading the post. The six lists start
		// empty so these fields are non-null before a shop selection (result code 10) replaces
		// them.
		adInfo=new AdInfo();
		// The drawable given here is the placeholder the loader uses for the cover.
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpuzhaopai);
		shopImageStr =new ArrayList<String>();
		commodityList=new ArrayList<String>();
		commodityPriceList=new ArrayList<String>();
		commodityOldList=new ArrayList<String>();
		commodityImgList=new ArrayList<String>();
		commodityNameList=new ArrayList<String>();
		
		// Created before the setOnClickListener calls below, so each registration receives the
		// same listener instance.
		clickHandler = new ClickHandler();
		// 顶部布局
		editTitle = (EditText) this.findViewById(R.id.post_title);
		editContent = (EditText) this.findViewById(R.id.post_content);

		titleName = (TextView) findViewById(R.id.titlename_txt);
		titleName.setText("平台活动编辑");
		img_add = (ImageView) findViewById(R.id.add_img);
		delete_add = (ImageView) findViewById(R.id.delete_ad_img);
		// 对话框
		selectDialog = new Dialog(this, R.style.galleryDialog_style);
		selectDialog.setContentView(R.layout.select_photo_dialog);
		tv_selectPhoto = (TextView) selectDialog
				.findViewById(R.id.select_photo);
		tv_takePhoto = (TextView) selectDialog.findViewById(R.id.take_photo);
		tv_cancel = (TextView) selectDialog.findViewById(R.id.cancel_btn);
		
		cropDialog = new Dialog(this, R.style.galleryDialog_style);
		cropDialog.setContentView(R.layout.crop_photo_dialog);
		cropOkButton = (Button) cropDialog.findViewById(R.id.crop_ok_btn);
		cropCancelButton = (Button) cropDialog.findViewById(R.id.crop_cancel_btn);
		//软盘布局
		settingRelativeLayout =(KeyboardLayout) findViewById(R.id.keyboardRelativeLayout);
		insertLinearLayout = (LinearLayout) findViewById(R.id.content_insert_layout);		//软盘弹出后切换输入按钮布局
		addSelectRoundedImageView=(RoundedImageView) findViewById(R.id.add_select);
		post_shopImage=(DrawableCenterTextView)findViewById(R.id.commodity_img);
		post_take =(DrawableCenterTextView)findViewById(R.id.post_take);
		btn_upload = (Button) this.findViewById(R.id.upload_btn);
		btn_delete = (Button) this.findViewById(R.id.ad_delete_btn);
		btn_back = (Button) this.findViewById(R.id.back_btn);

		//事件监听
		cropCancelButton.setOnClickListener(clickHandler);
		cropOkButton.setOnClickListener(clickHandler);
		post_shopImage.setOnClickListener(clickHandler);
		post_take.setOnClickListener(clickHandler);
		tv_selectPhoto.setOnClickListener(clickHandler);
		tv_takePhoto.setOnClickListener(clickHandler);
		addSelectRoundedImageView.setOnClickListener(clickHandler);
		delete_add.setOnClickListener(clickHandler);
		btn_upload.setOnClickListener(clickHandler);
		tv_cancel.setOnClickListener(clickHandler);
		btn_delete.setOnClickListener(clickHandler);
		btn_back.setOnClickListener(clickHandler);

		// Both keyboard states store the state first and then call updateContentLayoutVisibility,
		// which reads keyboardState. Any other state value only updates the field.
		settingRelativeLayout.setOnkbdStateListener(new     //设配键盘状态
	            KeyboardLayout.onKybdsChangeListener()
	         {
	        	//监听键盘状态 
	             public void onKeyBoardStateChange(int state)
	             {
	                 keyboardState = state;
	                 switch (state)
	                 {
	                     case KeyboardLayout.KEYBOARD_STATE_HIDE:
	                    updateContentLayoutVisibility();
	                    break;
	                     case KeyboardLayout.KEYBOARD_STATE_SHOW:
						//判断点击输入框时是否弹出软盘
	                    updateContentLayoutVisibility();
	                    break;
	                 }
	             }
	         });
		// Started last, after every view is bound, because its onPostExecute writes into
		// editTitle, img_add and editContent.
		new LoadAdTask().execute();
	}
	
	/**
	  * Function:     根据软键盘状态更新插入按钮布局的可见性
	  */
	public void updateContentLayoutVisibility() {
		if (keyboardState == KeyboardLayout.KEYBOARD_STATE_SHOW) {
			this.insertLinearLayout.setVisibility(View.VISIBLE);
		} else {
			this.insertLinearLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Function: 图片选择器弹出窗口
	 * @param dialog
	 */
	public void startPicSelector(Dialog dialog) {
		// Uses request code 7, the same code as the crop screen. onActivityResult then handles the
		// selector's result by its result code alone: a result code of 7 with a "path" extra is
		// decoded and uploaded.
		Intent intent = new Intent(this, SelectPicPopupWindow.class);
		// imageIndex 0 sends index 3 and any other value sends 4. The crop intents in
		// onActivityResult use the same mapping.
		if (imageIndex == 0) {
			intent.putExtra("index", 3);
		} else {
			intent.putExtra("index", 4);
		}
		startActivityForResult(intent, 7);
	}

	/**
	 * Function: 启动imgpicker获取图片
	 * @param actionId
	 */
	public void startImagePicker(int actionId) {
		// Action 1 opens a content picker for images, and action 2 opens the camera; any other
		// value does nothing. Each request code equals its action id, and these are matched by
		// cases 1 and 2 in onActivityResult.
		switch (actionId) {
		case 1:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/");
			startActivityForResult(intent, 1);
			break;
		case 2:
			try {
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// If the camera folder does not exist, the photo path is built under the cached
				// "imageCatch" directory; otherwise it is built inside the camera folder. In both
				// branches orginalUri is stored before launch, so the file path is still known
				// when the camera returns without a data URI.
				if (!(new File("mnt/sdcard/DCIM/Camera")).exists()) {
					String photo = BaseApplication.getInstance().getCachedValue("imageCatch") + File.separator + AppUtils.generateImageFileName();
					orginalUri = Uri.fromFile(new File(photo));
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							orginalUri);
				} else {
					String photo = "mnt/sdcard/DCIM/Camera/"
							+ AppUtils.generateImageFileName();
					orginalUri = Uri.fromFile(new File(photo));
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, orginalUri);
				}
				startActivityForResult(cameraIntent, 2);
			} catch (Exception e) {
				Toast.makeText(this, "打开相机失败", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	
	/**
	 * Function: 处理选图、拍照、裁剪及选择商品的返回结果
	 * 
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// bm stays null unless the camera returns a thumbnail in the "data" extra.
		Bitmap bm = null;
		Intent intent;
		ContentResolver resolver = getContentResolver();
		String[] proj = { Media.DATA };
		// With RESULT_OK, only request codes 1 and 2 are handled. Result codes 7 (crop or
		// selector) and 10 (shop goods) are checked instead of RESULT_OK, whatever the request
		// code was.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 1:
				if (data != null) {
					orginalUri = data.getData();
				}
				// Looks up the file path for the picked URI through the MediaStore DATA column,
				// because the crop screen takes a file path, not a URI.
				Cursor cursor = resolver.query(orginalUri, proj, null, null,
						null);
				String path = null;
				if (cursor != null) {
					try {
						int column_index = cursor.getColumnIndex(Media.DATA);
						// A negative column index means the provider has no DATA column. path then
						// stays null and the toast below ends this case.
						if (column_index >= 0 && cursor.moveToFirst()) {
							path = cursor.getString(column_index);
						}
					} finally {
						// Closing in finally releases the cursor even if reading the column
						// throws.
						cursor.close();
					}
				}
				if (path == null) {
					Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
					break;
				}

				// The crop screen reports back with request code 7, and its result is handled in
				// the result-code-7 branch.
				intent = new Intent(this, CropImageUI.class);
				if (imageIndex == 0) {
					intent.putExtra("index", 3);
				} else {
					intent.putExtra("index", 4);
				}
				intent.putExtra("filepath", path);
				startActivityForResult(intent, 7);
				break;
			case 2:
				// A data URI wins over a thumbnail. If there is neither, orginalUri still points
				// to the EXTRA_OUTPUT file chosen in startImagePicker.
				if (data != null) {
					if (data.getData() != null) {
						orginalUri = data.getData();
					} else {
						Bundle extras = data.getExtras();
						if (extras != null) {
							bm = (Bitmap) extras.getParcelable("data");
						}
					}
				}

				intent = new Intent(this, CropImageUI.class);
				if (imageIndex == 0) {
					intent.putExtra("index", 3);
				} else {
					intent.putExtra("index", 4);
				}
				intent.putExtra("bitmap", bm);
				// getPath on a file URI gives the filesystem path, which the crop screen takes as
				// "filepath".
				intent.putExtra("filepath", orginalUri.getPath().toString());
				startActivityForResult(intent, 7);
				break;
			}
		else if (resultCode == 7) {
			if (imageIndex == 0) {
				try {
					adBitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(
							data.getStringExtra("path"), 250, 345600);
					mPostAdbytes = ImageUtils.bitmapToBytes(adBitmap);
					new UploadImageTask().execute(mPostAdbytes);
				} catch (OutOfMemoryError e) {
					Toast.makeText(this,
							"图片太大了，内存溢出", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(this,
							"获取图片出错", Toast.LENGTH_LONG).show();
				}
			} else {
				try {
					comodityBitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(data.getStringExtra("path"),
							300, 777600);
					mPostComodityBytes = ImageUtils.bitmapToBytes(comodityBitmap);
					new UploadImageTask().execute(mPostComodityBytes);
				} catch (OutOfMemoryError e) {
					Toast.makeText(this,
							"图片太大了，内存溢出", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(this,
							"获取图片出错", Toast.LENGTH_LONG).show();
				}
			}
		}else if(resultCode==10){
				if (data != null) {
					shopImageStr=data.getStringArrayListExtra("shopImageStr");
					commodityList=data.getStringArrayListExtra("commodityList");
					commodityPriceList = data.getStringArrayListExtra("commodityPriceList");
					commodityOldList = data.getStringArrayListExtra("commodityOldList");
					commodityImgList = data.getStringArrayListExtra("commodityImgList");
					commodityNameList = data.getStringArrayListExtra("commodityNameList");
					for (int i = 0; i< shopImageStr.size(); i++) {
						CommodityItemView commodityListAdapter=new CommodityItemView(this);
						//动态改变tag标签文本
						commodityListAdapter.setTexts(commodityOldList.get(i), commodityPriceList.get(i), commodityNameList.get(i));
						commodityListAdapter.insertProductLink(commodityImgList.get(i),editContent, commodityList.get(i),commodityListAdapter);
					}
				}
		}
	}
	
	/**
	 * Function: 把商品图转换成Bitmap
	 * @param position
	 * @return
	 */
	public Bitmap buildCommodityBitmap(int position) {
		// Renders a goods card to a bitmap by filling a CommodityItemView from the lists and
		// drawing it with viewToBitmap. position must be valid in all four lists it reads.
		CommodityItemView layout =new CommodityItemView(this);
		layout.setCommodityPhoto(commodityImgList.get(position));
		layout.setTexts(commodityOldList.get(position), commodityPriceList
				.get(position), commodityNameList.get(position));
		Bitmap bitmap = ImageUtils.viewToBitmap(layout);
		return bitmap;
	}
	
	/**
	 * Function: 确定删除
	 */
	public void showDeleteConfirm() {
		// Builds the delete confirmation from dialog_save_image. AdEditConfirmListener handles the
		// confirm button and DialogDismissListener2 handles cancel, and both are given this
		// dialog.
		LayoutInflater inflater = LayoutInflater.from(this);
		View saveImage = inflater
				.inflate(R.layout.dialog_save_image, null);
		final CustomDialog dialog = new CustomDialog(this,
				saveImage, R.style.dialog_style);
		dialog.show();
		TextView dailogText = (TextView) saveImage
				.findViewById(R.id.delete_txt);
		dailogText.setText("确定要删除此平台活动吗");
		Button cancle = (Button) saveImage.findViewById(R.id.save_cancle);
		Button enter = (Button) saveImage.findViewById(R.id.save_enter);
		// 确定按钮enter
		enter.setText("确定");
		enter.setOnClickListener(new AdEditConfirmListener(this,dialog));
		cancle.setOnClickListener(new DialogDismissListener2(this,dialog));
	}

	/**
	  * Function:     根据bitmap生成SpannalString
	  * @param bitmap
	  * @param source
	  * @return
	  */
	private SpannableString buildImageSpan(Bitmap bitmap, String source) {
		// Scales the bitmap to screen width and spans the image over the entire source text. The
		// text stays "[img:...]" underneath, so editContent.getText().toString() still carries the
		// marker that submit sends.
		bitmap = ImageUtils.scaleToScreenWidth(getApplicationContext(), bitmap);
		SpannableString spannable = new SpannableString(source);
		spannable.setSpan(new ImageSpan(getApplicationContext(), bitmap), 0,
				source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	  * Function:     根据bitmap生成按输入框宽度缩放的SpannalString
	  * @param bitmap
	  * @param source
	  * @return
	  */
	private SpannableString buildScaledImageSpan(Bitmap bitmap, String source) {
		// Scales the bitmap to editContent's current width. The drawable's bounds are set to the
		// bitmap size because an ImageSpan draws a drawable at its bounds, and the image sits on
		// the text baseline.
		bitmap = ImageUtils.scaleToWidthAndCompress(getApplicationContext(),
				bitmap, editContent.getWidth());
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Drawable drawable = ImageUtils.toDrawable(bitmap);
		drawable.setBounds(0, 0, width, height);
		SpannableString spannable = new SpannableString(source);
		spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0,
				source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	  * Function:     显示平台活动的图片、标题和正文
	  * @param title
	  * @param img
	  * @param content
	  */
	public void showAdInfo(String title,String img,String content) {
		/*显示图片*/
			imageLoader.displayImage(img, img_add);		
			// 取消添加图片背定框，显示为默认框
			delete_add.setVisibility(View.VISIBLE);
			// Same swap as after a successful cover upload: the delete icon is shown and the add
			// placeholder is hidden.
			addSelectRoundedImageView.setVisibility(View.GONE);


		editTitle.setText(title);
		//字符串转模型集合，并取图片
		List<MessageSegment> parsedMessages = AppUtils.parseMessageSegments(content);
		// Segments are appended after whatever editContent already holds; nothing is cleared
		// first.
		appendContent(parsedMessages);		
	}
	
	/**
	  * Function:     遍历正文，以字符或图片的形式显示在EditView中
	  * @param parsedMessages
	  */
	public void appendContent(List<MessageSegment> parsedMessages) {
		// i counts "mid" segments, and every third one is followed by a newline. For example, with
		// mid segments at positions 0, 1 and 2, a newline is appended after the third and i resets
		// to 0.
		int i = 0;
		for (int j = 0; j < parsedMessages.size(); j++) {
			if ("img".equals(parsedMessages.get(j).getType())) {
				// The placeholder text is appended now, and an Object span marks its range. The
				// span tracks the range even if the user edits around it before the download
				// finishes. If the placeholder is deleted, the span goes too, getSpanStart returns
				// -1, and start < 0 skips the replacement.
				final String src = "[img:" + parsedMessages.get(j).getValue()+ "]";
				final String url = ""+parsedMessages.get(j).getValue();
				final Object mark = new Object();
				int start = editContent.getText().length();
				editContent.append(src);
				editContent.getText().setSpan(mark, start, start + src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				new AsyncTask<Void, Void, Bitmap>() {
					@Override
					protected Bitmap doInBackground(Void... params) {
						try {
							// A download error returns null, so the plain "[img:...]" text stays
							// in place.
							return ImageDownloader.downloadBitmap(url);
						} catch (Exception e) {
							return null;
						}
					}

					@Override
					protected void onPostExecute(Bitmap bm) {
						int start = editContent.getText().getSpanStart(mark);
						int end = editContent.getText().getSpanEnd(mark);
						// The mark is removed before either return, so no stray marker spans stay
						// in the text.
						editContent.getText().removeSpan(mark);
						if (bm == null || start < 0) {
							return;
						}
						try {
							// Replaces the range with an image span over the same src text, so the
							// submitted text is unchanged while an image is shown. An exception
							// here leaves the placeholder text.
							editContent.getText().replace(start, end, buildImageSpan(bm, src));
						} catch (Exception e) {
						}
					}
				}.execute();
			} else if ("mid".equals(parsedMessages.get(j).getType())) {
				// A "mid" segment is handed to ContentMidTask with its value passed twice, along
				// with editContent and this activity.
				new ContentMidTask(this, editContent,this).execute(
						parsedMessages.get(j).getValue() + "",parsedMessages.get(j).getValue() + "");
				i++;
				if (i == 3) {
					editContent.append("\n");
					i = 0;
				}
			} else {
				// Any other segment type is appended as plain text.
				editContent.append(parsedMessages.get(j).getValue());
			}
		}
	}
	
	/**
	  * 内部类：加载平台活动详情异步任务
	  */
	class LoadAdTask extends AsyncTask<Void, Void, AdInfo> {
		/**
		 * Each task instance owns its dialog, so the null check always creates a new one. Being
		 * non-cancelable, it blocks the screen until onPostExecute dismisses it.
		 */
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
		}
		
		@Override
		protected AdInfo doInBackground(Void... params) {
			return loadAdInfo(params);
		}
		
		protected AdInfo loadAdInfo(Void... params) {
			new AdInfo();
			JSONObject inputJson = new JSONObject();
			try {
				// sblx "1", ver "5.4" and the city zone appear in every request this activity
				// sends. type and id come from the launching intent.
				inputJson.put("sblx", "1");
				inputJson.put("ver", "5.4");
				inputJson.put("zone", AppConfig.cityZone);
				inputJson.put("type",adType);
				inputJson.put("id", adId);
				// The result is stored in adInfo as well as returned, and DeleteAdTask reads it
				// later. On an exception adInfo keeps its earlier value, so the result is null
				// only if getAdDetail returned null.
				adInfo = AdDetailParser.getAdDetail(inputJson);
			} catch (Exception e) {
				Log.e(TAG + "--------->>>>OnAdInfoTask", String.valueOf(e.getMessage()));
			}
			return adInfo;
		}
		
		@Override
		protected void onPostExecute(AdInfo resultInfo) {
			onAdInfoLoaded(resultInfo);		
		}

		/**
		 * retCode "1" fills the screen and copies the image into imageName, so submitting without
		 * changing the cover still sends the existing cover. Any other code shows retMsg and
		 * leaves through onBackPress, which includes the empty AdInfo kept after an exception. A
		 * null result shows result_null and stays on screen.
		 */
		protected void onAdInfoLoaded(AdInfo resultInfo) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			progressDialog = null;
			if (resultInfo != null) {
				if ("1".equals(resultInfo.getRetCode())) {
					imageName=resultInfo.getImage();
					showAdInfo(resultInfo.getTitle(), resultInfo.getImage(), resultInfo.getContent());
				} else {
					Toast.makeText(AdEditActivity.this,"请求失败 : "+resultInfo.getRetMsg() , Toast.LENGTH_SHORT).show();
					onBackPress();
				}
			} else {
				Toast.makeText(AdEditActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}
	};
	
	/**
	  * 内部类：平台活动编辑，点击提交方法
	  */
	class SubmitAdTask extends AsyncTask<Void, Void, JSONObject> {
		/**
		 * Sends the edited post; onSubmitResult reacts to the returned retcode.
		 */
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}
		
		@Override
		protected JSONObject doInBackground(Void... params) {
			return submitAd(params);
		}
		
		protected JSONObject submitAd(Void... params) {
			JSONObject resultJson=new JSONObject();
			JSONObject inputJson = new JSONObject();
			// The user is read at submit time. With no user, empty uid, token and shopid are sent.
			currentUser=BaseApplication.getInstance().getUserInfo();
			try {
				inputJson.put("sblx", "1");
				inputJson.put("ver", "5.4");
				inputJson.put("zone", AppConfig.cityZone);
				// Submit and delete both post through requestAdDetail; statusPaid here and
				// statusShipped in DeleteAdTask set the oper field of the two requests.
				inputJson.put("oper", AppConfig.statusPaid);
				inputJson.put("adid", adId);
				inputJson.put("img", imageName);
				// The Editable and the SpannableString are not JSON types, so JSONObject
				// serializes them through toString. Only the plain text is sent, including any
				// [img:...] markers under image spans.
				inputJson.put("title",editTitle.getText());
				inputJson.put("content",new SpannableString(editContent.getText().toString()));
				if (currentUser != null) {
					inputJson.put("uid", currentUser.getUid());
					inputJson.put("token", currentUser.getToken());
					inputJson.put("shopid", currentUser.getShopId());
				}else{
					inputJson.put("uid", "");
					inputJson.put("token", "");
					inputJson.put("shopid", "");
				}
				resultJson = AdDetailParser.requestAdDetail(inputJson);

			} catch (Exception e) {
				// A null result makes onSubmitResult show result_null instead of a server message.
				resultJson = null;
				Log.e(TAG, String.valueOf(e.getMessage()));
			}
			return resultJson;
		}
		
		@Override
		protected void onPostExecute(JSONObject resultJson) {
			onSubmitResult(resultJson);		
		}

		/**
		 * retcode "0" means failure, "1" means success, and "401" opens the auth dialog; any other
		 * code shows retmsg. On success resultFlag is added to the launching intent, which is
		 * returned with result code 999 before finishing.
		 */
		protected void onSubmitResult(JSONObject serverData) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			progressDialog = null;
			if (serverData != null) {
				if ("0".equals(serverData.optString("retcode"))) {
					Toast.makeText(AdEditActivity.this,
							"平台活动提交失败", Toast.LENGTH_SHORT).show();
				}else if ("1".equals(serverData.optString("retcode"))) {
					Toast.makeText(AdEditActivity.this,
							"平台活动修改成功", Toast.LENGTH_SHORT).show();
					Intent intent=getIntent();
					intent.putExtra("resultFlag", true);
					setResult(999,intent);
					finish();
				} else if ("401".equals(serverData.optString("retcode"))) {
					AppUtils.showAuthDialog(AdEditActivity.this);
			    }else{	
					Toast.makeText(AdEditActivity.this,
							"请求失败 : " + serverData.optString("retmsg"), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(AdEditActivity.this,
						R.string.result_null, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	/**
	  * 内部类：平台活动编辑上传图片异步任务
	  */
	class UploadImageTask extends AsyncTask<byte[], Void, JSONObject> {
		/**
		 * Uploads one encoded image. imageIndex is read when the upload finishes to decide whether
		 * the file becomes the cover or a content image.
		 */
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}
		
		@Override
		protected JSONObject doInBackground(byte[]... params) {
			return uploadImage(params);
		}
		
		/**
		 * On an exception this returns the empty JSONObject, not null. getString("retcode") then
		 * throws in onImageUploaded, and the "数据异常" toast is shown.
		 */
		protected JSONObject uploadImage(byte[]... params) {
			JSONObject postRetuen = new JSONObject();
			List<BasicNameValuePair> postData=new ArrayList<BasicNameValuePair>();
			currentUser=BaseApplication.getInstance().getUserInfo();
			try {
				postData.add(new BasicNameValuePair("sblx", "1"));
				postData.add(new BasicNameValuePair("ver", "5.4"));
				postData.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					postData.add(new BasicNameValuePair("uid", currentUser.getUid()));
					postData.add(new BasicNameValuePair("token", currentUser.getToken()));
				}else{
					postData.add(new BasicNameValuePair("uid", ""));
					postData.add(new BasicNameValuePair("token", ""));
				}
				postData.add(new BasicNameValuePair("filename", ""));
				// The bytes are sent as a Base64 form field, not as a multipart file. The filename
				// field is left empty, and the server's chosen name comes back in the response.
				postData.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, params[0].length, Base64.DEFAULT)));
				postData.add(new BasicNameValuePair("type", AppConfig.categoryGoods));
				postData.add(new BasicNameValuePair("oper", AppConfig.statusPending));
				postRetuen = FileResultApi.requestRaw(postData);	
			}catch(Exception e){
				e.printStackTrace();
			}
			return postRetuen;
		}
		
		@Override
		protected void onPostExecute(JSONObject resultJson) {
			onImageUploaded(resultJson);
		}

		/**
		 * On "1", imageIndex 0 stores the returned filename as imageName and shows adBitmap.
		 * Otherwise comodityBitmap is appended as a span over " [img:filename] " followed by a
		 * newline. "0" and null both ask for a retry, "401" opens the auth dialog, and other codes
		 * show nothing.
		 */
		protected void onImageUploaded(JSONObject resultJson) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			progressDialog = null;
			try {
				if (resultJson != null) {
					if ("0"
							.equals(resultJson.getString("retcode"))) {
						ToastUtils.showToast(AdEditActivity.this, "上传失败，请重试");
					} else if ("1".equals(resultJson.getString("retcode"))) {
						if (imageIndex == 0) {
							imageName=resultJson.getString("filename");
							img_add.setImageBitmap(adBitmap);
							// 取消添加图片背定框，显示为默认框
							delete_add.setVisibility(View.VISIBLE);
							addSelectRoundedImageView.setVisibility(View.GONE);
						} else {
							editContent
							.append(buildImageSpan(
									comodityBitmap,
									" [img:"
											+ resultJson.getString("filename")
											+ "] "));
							// 追加换行显示
							editContent.append("\n");
						}
					} else if ("401".equals(resultJson.getString("retcode"))) {
						AppUtils.showAuthDialog(AdEditActivity.this);
					}
				} else {
					ToastUtils.showToast(AdEditActivity.this, "上传失败，请重试");
				}
			} catch (JSONException e) {
				ToastUtils.showToast(AdEditActivity.this,"数据异常");
				Log.e(TAG, String.valueOf(e.getMessage()));
			}
		}
	}
	
	/**
	  * 内部类：平台活动删除异步任务
	 */
	class DeleteAdTask extends AsyncTask<String, Void, String> {
		/**
		 * Deletes the post using the values loaded by LoadAdTask and returns only the retcode
		 * string.
		 */
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AdEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在删除数据...");
			}
			progressDialog.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			return deleteAd(params);
		}
		
		protected String deleteAd(String... params) {
			String statusRetcode = null;
			JSONObject requestJson = new JSONObject();
			currentUser=BaseApplication.getInstance().getUserInfo();
			try {
				requestJson.put("sblx", "1");
				requestJson.put("ver", "5.4");
				requestJson.put("zone", AppConfig.cityZone);
				requestJson.put("oper",AppConfig.statusShipped);
				requestJson.put("adid",adId);
				requestJson.put("img",adInfo.getImage());
				requestJson.put("title",adInfo.getTitle());
				requestJson.put("content",adInfo.getContent());
				if (currentUser != null){
					requestJson.put("token",currentUser.getToken());
					requestJson.put("uid",currentUser.getUid());
					requestJson.put("shopid", currentUser.getShopId());
				}else{
					requestJson.put("token","");
					requestJson.put("uid","");
					requestJson.put("shopid", "");
				}
				JSONObject resultJson = AdDetailParser.requestAdDetail(requestJson);
			    // A response without retcode, or any request failure, leaves statusRetcode null.
			    statusRetcode=resultJson.getString("retcode");
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return statusRetcode;
		}
		
		@Override
		protected void onPostExecute(String statusRetcode) {
			onDeleteResult(statusRetcode);		
		}

		/**
		 * A null retcode only dismisses the dialog, and no message is shown.
		 */
		protected void onDeleteResult(String statusRetcode) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			progressDialog = null;
			if (statusRetcode != null) {
				if ("1".equals(statusRetcode)) {
					ToastUtils.showToast(AdEditActivity.this, "删除成功");
					SharedPreferences prefs = getSharedPreferences("user_pre", MODE_PRIVATE);
					SharedPreferences.Editor spEditor =prefs.edit();
					// On success, adstockcount in "user_pre" is raised by one, counting from 0 if
					// absent. commit writes synchronously before the activity finishes.
					spEditor.putInt("adstockcount", getSharedPreferences("user_pre",MODE_PRIVATE).getInt("adstockcount", 0)+1);
					spEditor.commit();
					Intent intent=getIntent();
					intent.putExtra("resultFlag", true);
					setResult(999,intent);
					finish();		
				}else if ("401".equals(statusRetcode)) {
					AppUtils.showAuthDialog(AdEditActivity.this);
				} else {
					ToastUtils.showToast(AdEditActivity.this, "删除失败");
				}
			}
		}
	}

	/**
	 * 点击事件处理
	 */
	private class ClickHandler implements View.OnClickListener {
		/**
		 * Routes every registered click by view id. The photo options dismiss selectDialog right
		 * after starting their action.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:	//后退
				onBackPress();
				break;
			case R.id.post_take:	//编辑平台活动，选择图片添加到文本中
				// imageIndex must be set before the picker opens, because the crop and upload
				// callbacks read it to decide where the image goes.
				imageIndex=1;
				startPicSelector(selectDialog);
				break;
			case R.id.commodity_img:	//选择门店商品
				// ShopImageActivity's goods list arrives in onActivityResult under result code 10.
				Intent intent=new Intent(AdEditActivity.this,ShopImageActivity.class);
				startActivityForResult(intent, 10);
				break;
			case R.id.add_select:
				imageIndex=0;	//编辑平台活动界面，编辑头像
				startPicSelector(selectDialog);
				break;
			case R.id.delete_ad_img:	//删除平台活动头像
				// Clearing imageName to "" blocks submitting until a new cover is uploaded,
				// because upload_btn requires a non-empty imageName.
				mPostAdbytes=null;
				imageName="";
				img_add.setImageBitmap(null);
				if (comodityBitmap != null && !comodityBitmap.isRecycled()) {
					comodityBitmap.recycle();
					comodityBitmap = null;
				}
				// 取消添加图片背定框，显示为默认框
				delete_add.setVisibility(View.GONE);
				addSelectRoundedImageView.setVisibility(View.VISIBLE);
				break;
			case R.id.ad_delete_btn:			//平台活动删除按钮
				showDeleteConfirm();
				break;
			case R.id.upload_btn:   //平台活动提交
				// Submits only if the title, the content text and imageName are all non-empty, and
				// then only with a network connection.
				SpannableString postString = new SpannableString(
						editContent.getText().toString());
				if (!"".equals(editTitle.getText().toString())&&!"".equals(postString.toString())&&!"".equals(imageName)) {
					if (AppUtils.isNetworkConnected(AdEditActivity.this)) {
						new SubmitAdTask().execute();
					}else{
						ToastUtils.showToast(AdEditActivity.this, "网络无连接，请检查");
					}
				}else{
					ToastUtils.showToast(AdEditActivity.this, "提交的数据不能为空");
				}
				break;
			case R.id.cancel_btn:
				selectDialog.dismiss();
				break;
			case R.id.take_photo:
				startImagePicker(2);
				selectDialog.dismiss();
				break;
			case R.id.select_photo:
				startImagePicker(1);
				selectDialog.dismiss();
				break;
			}
		}
	}
}
