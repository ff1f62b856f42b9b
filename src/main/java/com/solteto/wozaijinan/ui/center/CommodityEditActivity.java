/*
 * Lets a shop user edit an existing product. On creation it loads the product named by the
 * launching intent's "merchanid" extra, fills the form, and lets the user change the fields,
 * category, color and style tags and image gallery before saving or deleting. Network work runs in
 * AsyncTask subclasses: the background step builds a JSON or form request, and the UI-thread step
 * updates the views. The gallery adapter reads the activity's images list directly, so each change
 * to that list is followed by notifyDataSetChanged. Images go from the picker or camera through a
 * crop screen back into onActivityResult, where they are compressed and uploaded, and the returned
 * FileResult joins the list.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CommodityResult;
import com.solteto.wozaijinan.data.FileResult;
import com.solteto.wozaijinan.data.GoodsDetailResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.api.AddMerchantParser;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.MerchantParser;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.CropImageUI;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.util.SaveImageDialog;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.ColorTagView;
import com.solteto.wozaijinan.widget.DecimalTextWatcher;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;
import com.solteto.wozaijinan.widget.StyleTagView;
import com.solteto.wozaijinan.widget.adapter.WheelAdapter;
import com.solteto.wozaijinan.widget.wheelview.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CommodityEditActivity extends BaseActivity {
	private TextView selectPhotoView;
	private TextView takePhotoView;
	private TextView cancelView;
	private TextView colorAddView;
	private TextView styleAddView;
	private TextView titleView;
	private ImageView addPhotoButton;
	private ImageView deleteImageButton;
	/**
	 * Target of the camera capture, set in pickPhoto before the camera starts, so that
	 * onActivityResult can still find the file when the camera returns no URI in its data.
	 */
	private Uri photoUri;
	/**
	 * Gallery contents in display order; the adapter reads this field on every call. It is
	 * replaced by the server's list when the product loads, and its URLs become the "img" array on
	 * save.
	 */
	private List<FileResult> images;
	private ImageGalleryAdapter galleryAdapter;
	private Button uploadButton;
	private Button deleteButton;
	private Button backButton;
	private EditText nameEdit;
	private EditText countEdit;
	private EditText colorEdit;
	private EditText sortBeginEdit;
	private EditText sortEndEdit;
	private EditText oldPriceEdit;
	private EditText priceEdit;
	private EditText styleEdit;
	private EditText descriptionEdit;
	private Dialog photoDialog;
	private ZqGallery photoGallery;
	private FrameLayout addPhotoLayout;
	private ActionClickListener clickListener;
	private Context context;
	/**
	 * Compressed bytes of the most recent cropped image, set in onActivityResult just before
	 * UploadImageTask starts; the upload task reads its length while encoding.
	 */
	private byte[] imageBytes;
	/**
	 * Set by selectCategory when a loaded category id matches a known main or sub category, and
	 * sent as "category" on save.
	 */
	String categoryId;
	String categoryName;
	TextView categoryView;
	UserInfo user;

	private static int pickMode = 0;
	/**
	 * Sent unchanged as the "type" field of the save request.
	 */
	private String type = "0";
	/**
	 * Filled from the "merchanid" extra when the delete button is pressed, before the confirmation
	 * dialog is shown.
	 */
	String merchantId = "";
	/**
	 * Outputs of setSortFromIndex, copied into the two sort fields after loading.
	 */
	int sortBegin;
	int sortEnd;

	LinearLayout colorLayout;
	LinearLayout styleLayout;

	/**
	 * Given to SaveImageDialog as the target for the delete confirmation, with code 458.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CommodityEditHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_commodity_edit);
		context = this;
		// initViews also starts the product load, so all views must already exist once
		// setContentView has run.
		initViews();
	}

	/**
	 * Binds every view, routes every clickable view to the one ActionClickListener, sets up the
	 * photo dialog and gallery, then starts LoadProductTask last, because its result handler
	 * writes into all of these views.
	 */
	public void initViews() {
		clickListener = new ActionClickListener();
		images = new ArrayList<FileResult>();
		galleryAdapter = new ImageGalleryAdapter(this);

		addPhotoLayout = (FrameLayout) findViewById(R.id.commodity_add_relativie);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addPhotoLayout
				.getLayoutParams();
		// Makes the photo area as tall as the screen is wide, so it is square and matches the
		// gallery cells, which getView also sizes to the screen width.
		params.height = AppUtils.getDisplayMetrics2(CommodityEditActivity.this).widthPixels;
		addPhotoLayout.setLayoutParams(params);

		deleteImageButton = (ImageView) findViewById(R.id.comm_image_delete);
		categoryView = (TextView) findViewById(R.id.fenlei_spinner);
		categoryView.setOnClickListener(clickListener);

		String[] shops = new String[BaseApplication.getInstance().getGoodsCategories().size()];
		for (int i = 0; i < application.getGoodsCategories()
				.size(); i++) {
			shops[i] = String.valueOf(application
					.getGoodsCategories().get(i)
					.get("categoryname"));
		}
		deleteButton = (Button) findViewById(R.id.commodity_delete_btn);
		backButton = (Button) findViewById(R.id.back_btn);
		colorAddView = (TextView) findViewById(R.id.color_add);
		styleAddView = (TextView) findViewById(R.id.style_add);
		colorLayout = (LinearLayout) findViewById(R.id.color_layout);
		styleLayout = (LinearLayout) findViewById(R.id.style_layout);
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText(context.getResources().getString(R.string.edit)
				+ context.getResources().getString(R.string.product_detail));
		uploadButton = (Button) findViewById(R.id.upload_btn);
		nameEdit = (EditText) findViewById(R.id.commodity_name_edittxt);
		priceEdit = (EditText) findViewById(R.id.zhekoujia_edittxt);
		oldPriceEdit = (EditText) findViewById(R.id.old_price_edittxt);
		priceEdit.addTextChangedListener(new DecimalTextWatcher());
		oldPriceEdit.addTextChangedListener(new DecimalTextWatcher());
		sortBeginEdit = (EditText) findViewById(R.id.sort_begin_edittxt);
		sortEndEdit = (EditText) findViewById(R.id.sort_end_edittxt);
		countEdit = (EditText) findViewById(R.id.count_edittxt);
		colorEdit = (EditText) findViewById(R.id.color_edittxt);
		styleEdit = (EditText) findViewById(R.id.style_edittxt);
		descriptionEdit = (EditText) findViewById(R.id.description_edittxt);

		photoGallery = (ZqGallery) findViewById(R.id.commodity_photo);

		addPhotoButton = (ImageView) findViewById(R.id.commodity_add_photo);

		// Separate dialog holding the choose, take and cancel entries; these are routed to
		// clickListener, which calls pickPhoto with 1 or 2 and then dismisses the dialog.
		photoDialog = new Dialog(this, R.style.galleryDialog_style);
		photoDialog.setContentView(R.layout.select_photo_dialog);
		selectPhotoView = (TextView) photoDialog
				.findViewById(R.id.select_photo);
		takePhotoView = (TextView) photoDialog.findViewById(R.id.take_photo);
		cancelView = (TextView) photoDialog.findViewById(R.id.cancel_btn);

		addPhotoButton.setOnClickListener(clickListener);
		selectPhotoView.setOnClickListener(clickListener);
		takePhotoView.setOnClickListener(clickListener);
		cancelView.setOnClickListener(clickListener);
		colorAddView.setOnClickListener(clickListener);

		styleAddView.setOnClickListener(clickListener);

		uploadButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		deleteImageButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		// The adapter is attached while images is still an empty list; the load result later
		// replaces the list and notifies the adapter.
		photoGallery.setAdapter(galleryAdapter);
		new LoadProductTask().execute();
	}

	/**
	 * Fills the given spinner with plain text rows from the array, using the platform's default
	 * spinner layouts for the closed item and the dropdown.
	 */
	public void setSpinnerData(Spinner spinner, String[] shops) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, shops);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	/**
	 * Opens SelectPicPopupWindow with index 4 under request code 7. The image comes back through
	 * onActivityResult's result-code-7 branch.
	 */
	public void showPhotoPicker(Dialog alertDialog) {

		Intent intent = new Intent(CommodityEditActivity.this,
				SelectPicPopupWindow.class);
		intent.putExtra("index", 4);
		startActivityForResult(intent, 7);

	}

	/**
	 * Source 1 opens a content picker for images (request 1). Source 2 opens the camera (request
	 * 2) with an output file. Any other value does nothing.
	 */
	public void pickPhoto(int source) {

		Intent intent;
		switch (source) {
		case 1:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/");
			startActivityForResult(intent, 1);
			break;
		case 2:
			try {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// Camera output goes into the DCIM/Camera folder when it exists; otherwise it goes
				// into the directory cached under "imageCatch". In both cases the file name comes
				// from AppUtils.generateImageFileName.
				if (new File("mnt/sdcard/DCIM/Camera").exists()) {
					String stringPhotoPathString = "mnt/sdcard/DCIM/Camera/"
							+ AppUtils.generateImageFileName();
					// Kept in the field because some camera apps return no data intent, and the
					// request-2 branch of onActivityResult then relies on this URI.
					photoUri = Uri.fromFile(new File(stringPhotoPathString));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				} else {
					String path = BaseApplication.getInstance().getCachedValue("imageCatch")
							+ File.separator
							+ AppUtils.generateImageFileName();
					photoUri = Uri.fromFile(new File(path));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				}
				
				// A failure to start the camera, such as no app handling the intent, shows a
				// message.
				startActivityForResult(intent, 2);
			} catch (Exception e) {
				Toast.makeText(this, "打开相机失败", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap imagePromote = null;
		getContentResolver();
		String[] filePathColumn = new String[] { MediaStore.Images.Media.DATA };
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// A picker result's URI replaces the field; with no data the previous photoUri is
				// queried instead.
				if (data != null) {
					photoUri = data.getData();
				}
				Uri selectedImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				// Resolves the content URI to a file path through MediaStore's DATA column,
				// because the crop screen is given a "filepath" extra rather than a URI.
				Cursor cursor = getContentResolver().query(photoUri, filePathColumn,
						null, null, null);
				String filePath;
				try {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					filePath = cursor.getString(column_index);
				} catch (Exception e) {
					Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
					// On a lookup failure the finally block still closes the cursor, and the break
					// skips the crop step, so nothing is uploaded.
					break;
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				// The crop screen gets the same index 4 as the picker and is started under request
				// 7, so its answer arrives back here.
				Intent intent = new Intent(this,
						CropImageUI.class);

				intent.putExtra("index", 4);
				intent.putExtra("filepath", filePath);
				startActivityForResult(intent, 7);

				break;
			case 2:

				// A returned URI takes precedence. Otherwise a thumbnail bitmap in the "data"
				// extra is passed along, and the path stays the one chosen in pickPhoto.
				if (data != null) {
					if (data.getData() != null) {
						photoUri = data.getData();
					} else {
						Bundle extras = data.getExtras();
						if (extras != null) {
							imagePromote = extras.getParcelable("data");
						}
					}
				}
				Intent cropIntent = new Intent(this,
						CropImageUI.class);
				cropIntent.putExtra("index", 4);
				cropIntent.putExtra("bitmap", imagePromote);
				// The crop screen gets both the optional thumbnail and the file path taken from
				// photoUri.
				cropIntent.putExtra("filepath", photoUri.getPath().toString());
				startActivityForResult(cropIntent, 7);

				break;
			default:
				break;
			}

		} else if(resultCode == 7){
			try {
				String path = data.getStringExtra("path");
				int size = 300;
				//压缩图片
				Bitmap bitmap = ImageUtils.decodeScaledBitmap(path, size, 720*720);
				//转化为字节数据
				imageBytes = com.solteto.wozaijinan.common.ImageUtils.bitmapToBytes(bitmap);
				
				// The bytes are both stored in imageBytes and passed as the task argument; the
				// task reads from both.
				new UploadImageTask().execute(imageBytes);
			} catch(OutOfMemoryError e){
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch(Exception e){
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			} 
		}
	}

	/**
	 * Adds one removable chip to the color row. The text is stored as the view's tag, which
	 * getColorTags reads back. The same text can be added more than once, because nothing checks
	 * for duplicates.
	 */
	public void addColorTag(String title) {
		ColorTagView view = new ColorTagView(this);
		view.setContent(title);
		view.setTag(title);
		// Each chip gets its own listener instance holding this activity; addStyleTag does the
		// same for the style row with its own listener class.
		view.setOnClickListener(new CommodityEditFirstRemoveListener(this));
		colorLayout.addView(view);
	}

	public void addStyleTag(String title) {
		StyleTagView view = new StyleTagView(this);
		view.setContent(title);
		view.setTag(title);
		view.setOnClickListener(new CommodityEditSecondRemoveListener(this));
		styleLayout.addView(view);
	}

	// 由两个排序输入框计算排序值，出错时用默认值
	public String getSortValue() {
		// Value sent when either field fails to parse, for example when it is empty or not a
		// number.
		String sort = "9999999";
		try {
			if (!"".equals(sortBeginEdit.getText())
					&& !"".equals(sortEndEdit.getText())) {
				// Inverse of setSortFromIndex for a second field of 1 or 2: sort = (begin - 1) * 2
				// + end. For example, begin 3 and end 2 give 2 * 2 + 2 = 6, and begin 3 and end 1
				// give 5.
				int begin = Integer.parseInt(sortBeginEdit.getText().toString()) - 1;
				int end = Integer.parseInt(sortEndEdit.getText().toString());
				sort = String.valueOf(begin * 2 + end);
			}
		} catch (Exception e) {
			Log.e("returnSort()", String.valueOf(e.getMessage()));
		}
		return sort;
	}
	
	/**
	 * Splits a stored sort value into the two-field form. Zero gives 1 and 1. Otherwise sortBegin
	 * = sort / 2 + sort % 2 and sortEnd = sort % 2, with 0 turned into 2. For example, 6 gives 3
	 * and 2, and 5 gives 2 + 1 = 3 and 1, so both match getSortValue.
	 */
	public void setSortFromIndex(int sort){
		if(sort == 0){
			sortBegin = 1;
			sortEnd = 1;
		} else{
			sortBegin = (sort/2 + (sort % 2));
			sortEnd = (sort % 2);
			if(sortEnd == 0){
				sortEnd = 2;
			}
		}
	}

	/**
	 * Joins the color chips' tags in row order, with commas only between items. Tags "red" and
	 * "blue" give "red,blue", and no chips give "". handleFetchResult splits on the same comma to
	 * rebuild the chips.
	 */
	public String getColorTags() {
		StringBuilder sb = new StringBuilder();
		if (colorLayout.getChildCount() == 0) {
			sb.append("");
		} else {
			for (int i = 0; i < colorLayout.getChildCount(); i++) {
				sb.append(colorLayout.getChildAt(i).getTag());
				if(i != colorLayout.getChildCount() - 1){
					sb.append(",");
				}
			}
		}
		return sb.toString();
	}

	public String getStyleTags() {
		StringBuilder sb = new StringBuilder();
		if (styleLayout.getChildCount() == 0) {
			sb.append("");
		} else {
			for (int i = 0; i < styleLayout.getChildCount(); i++) {
				sb.append(styleLayout.getChildAt(i).getTag());
				if(i != styleLayout.getChildCount() - 1){
					sb.append(",");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * One URL string per gallery image, in gallery order. An empty list gives an empty array,
	 * which the upload check rejects.
	 */
	public JSONArray getImagesJson() {
		JSONArray array = new JSONArray();
		for (int i = 0; i < images.size(); i++) {
			array.put(images.get(i).getUrl());
		}
		return array;
	}

	/**
	 * Looks the id up first among all subcategory lists by "listid", then among the main
	 * categories by "categoryid". A later match overwrites an earlier one, so a main-category
	 * match wins. With no match, both fields keep their previous values.
	 */
	private void selectCategory(String categoryId) {
		for (int i = 0; i < BaseApplication.getInstance()
				.getGoodsSubCategories().size(); i++) {
			List<HashMap<String, Object>> categories = (List<HashMap<String, Object>>) BaseApplication.getInstance()
					.getGoodsSubCategories().get(i);
			if (categories != null && categories.size() > 0) {
				for (int j = 0; j < categories.size(); j++) {
					if (categoryId.equals(String.valueOf(categories.get(j).get(
							"listid")))) {
						this.categoryId = categoryId;
						categoryName = String.valueOf(categories.get(j).get(
								"listname"));
					}
				}
			}
		}
		// The main-category scan runs even after a subcategory match and compares "categoryid"
		// against the same id.
		for (int i = 0; i < application.getGoodsCategories()
				.size(); i++) {
			if (categoryId.equals(String.valueOf(application
					.getGoodsCategories().get(i).get("categoryid")))) {
				this.categoryId = categoryId;
				categoryName = String.valueOf(application.getGoodsCategories()
						.get(i).get("categoryname"));
			}
		}
		// Shows whatever name was found, or the previous name if nothing matched.
		categoryView.setText(categoryName);
	}

	/**
	 * Builds a two-wheel picker: main category names on the left and the first category's
	 * subcategory names on the right. The confirm and scroll listeners receive both wheels, and
	 * the scroll listener also receives the whole subcategory table.
	 */
	public void showCategoryDialog() {
		// 对wheelview进行设置
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_commodity_catogry_layout, null);
		final CustomDialog dialog = new CustomDialog(this, view,
				R.style.dialog_style);
		Button cancelButton = (Button) view.findViewById(R.id.cancle_btn);
		Button okButton = (Button) view.findViewById(R.id.ok_btn);

		final WheelView mainCategories = (WheelView) view
				.findViewById(R.id.main_wheel);
		final WheelView subCategories = (WheelView) view
				.findViewById(R.id.sub_wheel);
		cancelButton.setOnClickListener(new CommodityEditDismissListener(this, dialog));

		okButton.setOnClickListener(new CommodityEditPickConfirmListener(this, mainCategories, subCategories, dialog));
		String[] categories = new String[BaseApplication.getInstance().getGoodsCategories()
				.size()];
		for (int i = 0; i < application.getGoodsCategories()
				.size(); i++) {
			categories[i] = String.valueOf(application.getGoodsCategories()
					.get(i).get("categoryname"));
		}

		// Rows are indexed like the main categories, so the i-th subcategory list must belong to
		// the i-th category. Row 0 is read below, so at least one category must exist.
		String[][] subCategoriesInfo = new String[application.getGoodsCategories()
				.size()][];
		for (int i = 0; i < BaseApplication.getInstance()
				.getGoodsSubCategories().size(); i++) {
			List<HashMap<String, Object>> categoryList = (List<HashMap<String, Object>>) BaseApplication.getInstance()
					.getGoodsSubCategories().get(i);
			String[] subTemps = new String[categoryList.size()];
			for (int j = 0; j < categoryList.size(); j++) {
				subTemps[j] = String.valueOf(categoryList.get(j).get(
						"listname"));
			}
			subCategoriesInfo[i] = subTemps;
		}

		WheelAdapter mainAdapter = new WheelAdapter<String>(this, categories);
		mainAdapter.setTextSize(18);
		mainCategories.setViewAdapter(mainAdapter);
		mainCategories.setCurrentItem(0);
		mainCategories.setVisibleItems(3);
		// The listener is given every row, so it can switch the right wheel's names when the main
		// wheel settles.
		mainCategories.addScrollingListener(new CommodityEditCategoryWheelListener(this, subCategoriesInfo, mainCategories, subCategories));
		// The right wheel starts on row 0 because the main wheel is set to item 0 above.
		WheelAdapter subAdapter = new WheelAdapter<String>(this,
				subCategoriesInfo[0]);
		subAdapter.setTextSize(18);
		subCategories.setVisibleItems(5);
		subCategories.setCurrentItem(0);
		subCategories.setViewAdapter(subAdapter);

		dialog.show();

	}

	/**
	 * Shows each FileResult's URL as a full-width square page. It reads the activity's images
	 * field on every call, so after that field is reassigned, notifyDataSetChanged is enough to
	 * show the new list.
	 */
	class ImageGalleryAdapter extends BaseAdapter {

		private Context context;

		private ImageLoaderHelper imageLoader;

		ViewHolder holder;

		public ImageGalleryAdapter(Context context) {
			this.context = context;
			imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpuzhaopai);
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_add_commodity_gallery, null);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.image_promote);
				holder.imageLayout = (LinearLayout) convertView
						.findViewById(R.id.image_layout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The cell's layout params are set on every bind, recycled or not, so each page is
			// screen-width square.
			holder.imageLayout.setLayoutParams(new Gallery.LayoutParams(
					AppUtils.getDisplayMetrics2(CommodityEditActivity.this).widthPixels,
					AppUtils.getDisplayMetrics2(CommodityEditActivity.this).widthPixels));
			imageLoader.displayImage(images.get(position).getUrl(), holder.imageView);
			return convertView;
		}

		class ViewHolder {

			ImageView imageView;
			LinearLayout imageLayout;
		}
	}

	/**
	 * Dispatches clicks by view id for every button and text view bound in initViews and the photo
	 * dialog; ids without a case are ignored.
	 */
	private class ActionClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				onBackPress();
				break;
			case R.id.post_take:
				pickMode = 1;
				showPhotoPicker(photoDialog);
				break;
			case R.id.commodity_add_photo:
				showPhotoPicker(photoDialog);
				break;
			case R.id.comm_image_delete:
				if (images != null && images.size() > 0) {
					// Removes the image currently centered in the gallery. When the last image
					// goes, the delete icon is hidden and the add button returns to its first-time
					// image.
					images.remove(photoGallery.getSelectedItemPosition());
					galleryAdapter.notifyDataSetChanged();
					if (images.size() == 0) {
						deleteImageButton.setVisibility(View.INVISIBLE);
						addPhotoButton.setImageResource(R.drawable.btn_tianjia3);
					} else {
						deleteImageButton.setVisibility(View.VISIBLE);
					}
				}
				break;
			case R.id.fenlei_spinner:
				showCategoryDialog();
				break;
			case R.id.color_add:
				if(!"".equals(colorEdit.getText().toString())){
					addColorTag(colorEdit.getText().toString());
				}
				break;
			case R.id.style_add:
				if(!"".equals(styleEdit.getText().toString())){
					addStyleTag(styleEdit.getText().toString());
				}
				break;
			case R.id.commodity_delete_btn:
				// The id is stored before the dialog opens. The actual delete request is made by
				// DeleteProductTask, which takes the id as its first argument.
				merchantId = getIntent().getStringExtra("merchanid");
				SaveImageDialog.showSaveImageDialog(
						context,
						handler,
						context.getResources().getString(
								R.string.confirm_to_delet_product),
						context.getResources().getString(R.string.ok),
						458);
				break;
			case R.id.upload_btn:
				// Every text field must be non-empty, with at least one color chip, one style chip
				// and one uploaded image. The empty-string checks compare text after toString, so
				// a field holding only spaces still passes here.
				if (!"".equals(nameEdit.getText().toString())
						&& !"".equals(categoryId)
						&& !"".equals(countEdit.getText().toString())
						&& !"".equals(sortBeginEdit.getText().toString())
						&& !"".equals(sortEndEdit.getText().toString())
						&& !"".equals(oldPriceEdit.getText().toString())
						&& !"".equals(priceEdit.getText().toString())
						&& !"".equals(getColorTags())
						&& !"".equals(getStyleTags())
						&& getImagesJson() != null
						&& getImagesJson().length() > 0
						&& !"".equals(descriptionEdit
								.getText().toString())) {
					// The trimmed name's length, as measured by AppUtils.getGbkByteLength, must be
					// between 2 and 36 inclusive. Otherwise the error is shown on the name field
					// and no request is sent.
					if (AppUtils.getGbkByteLength(nameEdit.getText().toString().trim()) < 2
							|| AppUtils.getGbkByteLength(nameEdit.getText().toString().trim()) > 36) {
						nameEdit.setError(context.getResources().getString(
								R.string.input_product_name_error));
						nameEdit.requestFocus();
					} else {
						new SaveProductTask().execute();
					}
				} else {
					ToastUtils.showBottomToast(getApplicationContext(),
							context.getResources().getString(R.string.write_all));
				}

				break;
			case R.id.cancel_btn:
				photoDialog.dismiss();
				break;
			case R.id.take_photo:
				pickPhoto(2);
				photoDialog.dismiss();
				break;
			case R.id.select_photo:
				pickPhoto(1);
				photoDialog.dismiss();
				break;
			default:
				break;
			}
		}
	}

	/*
	 * 上传图片
	 */
	class UploadImageTask extends AsyncTask<byte[], Void, FileResult> {
		/**
		 * Created on first use and shown while the upload runs. It cannot be cancelled by the
		 * user, and it is dismissed and cleared in handleUploadResult.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (null == progressDialog) {
				progressDialog = new ProgressDialog(CommodityEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage(context.getResources().getString(
						R.string.is_loading_data));
			}
			progressDialog.show();
		}

		@Override
		protected FileResult doInBackground(byte[]... params) {
			return uploadImage(params);
		}

		@Override
		protected void onPostExecute(FileResult result) {
			handleUploadResult(result);
		}

		/**
		 * Builds form pairs with the device type, version, city zone, user fields, file name,
		 * Base64 image data and the type and operation codes from AppConfig, then posts them
		 * through FileResultApi. Any exception is logged and null is returned, which the UI step
		 * treats as a failed upload.
		 */
		protected FileResult uploadImage(byte[]... params) {
			FileResult result = null;
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			try {
				nameValuePairs.add(new BasicNameValuePair("sblx", "1"));
				nameValuePairs.add(new BasicNameValuePair("ver",
						"5.4"));
				nameValuePairs
						.add(new BasicNameValuePair("zone",AppConfig.cityZone));
				UserInfo userinfo = BaseApplication.getInstance().getUserInfo();

				if (userinfo != null) {
					nameValuePairs.add(new BasicNameValuePair("uid", userinfo
							.getUid()));
					nameValuePairs.add(new BasicNameValuePair("token",
							userinfo.getToken()));
				} else {
					nameValuePairs.add(new BasicNameValuePair("uid", ""));
					nameValuePairs.add(new BasicNameValuePair("token", ""));
				}
				
				String uid = "0";
				String token = "1234567890abcdef";
				String filename = "";
				nameValuePairs.add(new BasicNameValuePair("uid", uid));
				nameValuePairs.add(new BasicNameValuePair("token", token));
				nameValuePairs
						.add(new BasicNameValuePair("filename", filename));
				nameValuePairs.add(new BasicNameValuePair("image", Base64
						.encodeToString(params[0], 0, imageBytes.length, Base64.DEFAULT)));
				nameValuePairs.add(new BasicNameValuePair("type",
						AppConfig.categorySkill));
				nameValuePairs.add(new BasicNameValuePair("oper",
						AppConfig.categoryTypeOne));
				// The background step ends here. Its FileResult goes to onPostExecute on the UI
				// thread, which is where the list and views are changed.
				result = FileResultApi.requestFileResult(nameValuePairs);
			} catch (Exception e) {
				Log.e("uploadImage", String.valueOf(e.getMessage()));
			}
			return result;
		}

		/**
		 * This runs on the UI thread. A result without a file name leaves the gallery unchanged
		 * and shows a message.
		 */
		protected void handleUploadResult(FileResult result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null && result.getFilename() != null) {
				images.add(result);
				galleryAdapter.notifyDataSetChanged();
				deleteImageButton.setVisibility(View.VISIBLE);
				addPhotoButton.setImageResource(R.drawable.jixutianjia);
			} else {
				Toast.makeText(CommodityEditActivity.this, "上传图片失败", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 获取商品详情
	 */
	class LoadProductTask extends
			AsyncTask<Void, Void, GoodsDetailResult> {

		/**
		 * Same lifecycle as the upload dialog: created lazily, not cancellable, dismissed when the
		 * result arrives.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (null == progressDialog) {
				progressDialog = new ProgressDialog(CommodityEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage(context.getResources().getString(
						R.string.is_loading_data));
			}
			progressDialog.show();
		}

		@Override
		protected GoodsDetailResult doInBackground(Void... param) {
			return fetchProduct(param);
		}

		@Override
		protected void onPostExecute(GoodsDetailResult result) {
			handleFetchResult(result);
		}

		/**
		 * Requests the product whose id is the intent's "merchanid" extra. Any exception is
		 * swallowed and yields null, which handleFetchResult reports with the result_null message.
		 */
		protected GoodsDetailResult fetchProduct(Void... params) {
			GoodsDetailResult result = null;
			JSONObject dataJson = null;
			try {
				dataJson = new JSONObject();
				dataJson.put("sblx", "1");
				dataJson.put("ver", "5.4");
				dataJson.put("zone", AppConfig.cityZone);
				dataJson.put("merchanid", getIntent()
						.getStringExtra("merchanid"));
				result = MerchantParser.getMerchant(dataJson);
			} catch (Exception e) {
			}
			return result;
		}

		/**
		 * Only return code "1" fills the form. Any other code shows no_data, and a null result
		 * shows result_null; in both cases the form stays empty.
		 */
		protected void handleFetchResult(GoodsDetailResult result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					deleteImageButton.setVisibility(View.VISIBLE);
					// The server's list replaces the one the adapter started with. Later uploads
					// append to this list, and a save sends its URLs.
					images = result.getImages();
					if (images == null || images.size() <= 0) {
						deleteImageButton.setVisibility(View.INVISIBLE);
					}
					galleryAdapter.notifyDataSetChanged();
					nameEdit.setText(result.getName());
					selectCategory(result.getCategory());
					countEdit.setText(result.getAmount());
					// The stored single sort number is split into the two fields, so a save
					// recombines them through getSortValue.
					setSortFromIndex(AppUtils.parseInteger(result.getSort()));
					sortBeginEdit.setText(String.valueOf(sortBegin));
					sortEndEdit.setText(String.valueOf(sortEnd));
					oldPriceEdit.setText(result.getOriginalPrice());
					priceEdit.setText(result.getPrice());
					descriptionEdit.setText(result.getDescription());
					// Colors and sizes arrive as comma-joined strings, the same format
					// getColorTags and getStyleTags produce, and each piece becomes one chip.
					String [] colors = result.getColor().split(",");
					for(int i = 0; i < colors.length; i++){
						addColorTag(colors[i]);
					}
					String [] styles = result.getSize().split(",");
					for(int j =0; j < styles.length; j++){
						addStyleTag(styles[j]);
					}
				} else {

					Toast.makeText(
							getApplicationContext(),
							context.getResources().getString(R.string.no_data),
							Toast.LENGTH_SHORT).show();
				}
			} else {

				Toast.makeText(
						getApplicationContext(),
						context.getResources().getString(R.string.result_null),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * 保存商品
	 */
	class SaveProductTask extends
			AsyncTask<String, Void, CommodityResult> {

		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (null == progressDialog) {
				progressDialog = new ProgressDialog(CommodityEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage(context.getResources().getString(
						R.string.is_loading_data));
			}
			progressDialog.show();
		}

		@Override
		protected CommodityResult doInBackground(String... param) {
			return submitProduct(param);
		}

		@Override
		protected void onPostExecute(CommodityResult result) {
			handleSubmitResult(result);
		}

		/**
		 * Builds the save request from the current form: user id, token and shop id (empty strings
		 * when no user is logged in), product id, field texts, category, combined sort value,
		 * comma-joined tags and the image URL array. It is sent through AddMerchantParser.
		 * Exceptions are swallowed and give null.
		 */
		protected CommodityResult submitProduct(String... params) {
			CommodityResult result = null;
			JSONObject dataJson = null;
			user = BaseApplication.getInstance().getUserInfo();
			try {
				dataJson = new JSONObject();
				dataJson.put("sblx", "1");
				dataJson.put("ver", "5.4");
				dataJson.put("zone", AppConfig.cityZone);

				if (user != null) {
					dataJson.put("uid", user.getUid());
					dataJson.put("token", user.getToken());
					dataJson.put("shopid", user.getShopId());
				} else {
					dataJson.put("uid", "");
					dataJson.put("token", "");
					dataJson.put("shopid", "");
				}
				dataJson.put("merchanid",
						getIntent().getStringExtra("merchanid"));
				dataJson.put("name", nameEdit.getText());
				dataJson.put("type", type);
				dataJson.put("category", categoryId);
				dataJson.put("amount", countEdit.getText());
				// 计算排序值
				dataJson.put("sort", getSortValue());
				dataJson.put("originalprice", oldPriceEdit.getText());
				dataJson.put("price", priceEdit.getText());
				dataJson.put("color", getColorTags());
				dataJson.put("size", getStyleTags());
				// A JSON array of image URLs rather than a joined string.
				dataJson.put("img", getImagesJson());
				dataJson.put("description", descriptionEdit.getText());
				// The same request format creates and edits a product; the "merchanid" field
				// carries the product being edited.
				result = AddMerchantParser.requestAddMerchant(dataJson);
			} catch (Exception e) {

			}
			return result;
		}

		/**
		 * Return code "1" closes the screen with result code 999, and "401" calls
		 * AppUtils.showAuthDialog. Any other code shows modify_fail, and a null result shows
		 * result_null; in both of those cases the form stays open.
		 */
		protected void handleSubmitResult(CommodityResult result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result != null) {
				if ("1".equals(result.getRetcode())) {

					Toast.makeText(
							getApplicationContext(),
							context.getResources().getString(
									R.string.modify_suc), Toast.LENGTH_SHORT)
							.show();
					// The launching intent itself carries "resultFlag" back to the caller with
					// result code 999.
					Intent intent = getIntent();
					intent.putExtra("resultFlag", true);
					setResult(999, intent);
					finish();
				} else {
					if ("401".equals(result.getRetcode())) {
						AppUtils.showAuthDialog(CommodityEditActivity.this);
					} else {
						Toast.makeText(
								getApplicationContext(),
								context.getResources().getString(
										R.string.modify_fail),
								Toast.LENGTH_SHORT).show();
					}

				}
			} else {

				Toast.makeText(
						getApplicationContext(),
						context.getResources().getString(R.string.result_null),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 删除商品
	 */
	class DeleteProductTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			return requestDelete(params);
		}

		@Override
		protected void onPostExecute(String result) {
			handleDeleteResult(result);
		}

		/**
		 * params[0] is the product id. The request carries the same device, zone and user fields
		 * as a save, and MerchantParser.getRetcode returns only the return code string, or null
		 * after a logged exception.
		 */
		protected String requestDelete(String... params) {
			String result = null;
			JSONObject dataJson = null;
			user = BaseApplication.getInstance().getUserInfo();
			try {
				dataJson = new JSONObject();
				dataJson.put("sblx", "1");
				dataJson.put("ver", "5.4");
				dataJson.put("zone", AppConfig.cityZone);

				if (user != null) {
					dataJson.put("uid", user.getUid());
					dataJson.put("shopid", user.getShopId());
					dataJson.put("token", user.getToken());
				} else {
					dataJson.put("uid", "");
					dataJson.put("shopid", "");
					dataJson.put("token", "");
				}
				dataJson.put("merchanid", params[0]);
				result = MerchantParser.getRetcode(dataJson);
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return result;
		}

		/**
		 * A null result gives no feedback at all. "1" closes the screen as a save does, "401"
		 * calls the auth dialog, and anything else shows del_fail.
		 */
		protected void handleDeleteResult(String result) {
			if (result != null) {
				if ("1".equals(result)) {
					ToastUtils.showCenterToast(CommodityEditActivity.this, context.getResources()
							.getString(R.string.del_suc));
					SharedPreferences pre = getSharedPreferences("user_pre",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pre.edit();
					// After a delete, the "merstockcount" counter in the "user_pre" preferences
					// goes up by one, starting from 0 when it is absent, and the change is
					// committed synchronously.
					editor.putInt("merstockcount", getSharedPreferences(
							"user_pre", Context.MODE_PRIVATE).getInt(
							"merstockcount", 0) + 1);
					editor.commit();
					// Success returns result code 999 with "resultFlag", the same signal a
					// successful save sends.
					Intent intent = getIntent();
					intent.putExtra("resultFlag", true);
					setResult(999, intent);
					finish();
				} else if("401".equals(result)){
					AppUtils.showAuthDialog(CommodityEditActivity.this);
				} else {
					ToastUtils
							.showCenterToast(CommodityEditActivity.this,context.getResources()
									.getString(R.string.del_fail));
				}
			}
		}
	}
}
