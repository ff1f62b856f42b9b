/*
 * Lets a user compose a forum post with a title and a body, embed pictures, shop product links and
 * a shop badge in the body, optionally pick a board, and submit the post to the server. Picked
 * pictures and products come back through onActivityResult from the picker and shop screens.
 * Pictures are uploaded on background tasks, and a successful upload becomes an ImageSpan over a
 * bracketed text token that insertSpannable places at the cursor. On submit the body is sent as
 * plain text, so the server receives the tokens while the editor shows images. Board names come
 * from BaseApplication, and CategoryLoadTask fetches them first when they are absent.
 */
package com.solteto.wozaijinan.ui.life;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.BoardListJson;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.api.RawApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.Category;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.CommodityItemView;
import com.solteto.wozaijinan.widget.DrawableCenterTextView;
import com.solteto.wozaijinan.widget.KeyboardLayout;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PostingActivity extends BaseActivity {
	
	private EditText titleEdit,contentEdit;
	private DrawableCenterTextView shopImageButton,goShopButton,takePhotoButton;
	private Button uploadButton;
	private TextView titleNameText;
	private Button backButton;
	private ClickHandler clickHandler;
	/**
	 * Filled from the shop screen's result and read together at the same index, so entry i of each
	 * list belongs to the same product.
	 */
	List<String> shopImageList;
	List<String> commodityList;
	/** 商品现价 */
	List<String> commodityPriceList;
	List<String> commodityOldPriceList;
	/** 商品图片 */
	List<String> commodityImageList;
	List<String> commodityNameList;
	private KeyboardLayout keyboardLayout;
	/**传过来的帖子类型*/
	String categoryType;
	LinearLayout contentInsertLayout;
	/** 发帖内容 */
	StringBuilder contentBuilder;
	
	private final String TAG = "PostingActivity";
	/**
	 * Keeps the last picked picture from the moment its upload starts until the upload callback
	 * draws it into the image span.
	 */
	private Bitmap selectedBitmap = null;
	
	UserInfo currentUser = null;
	/** 顶部的标题 */
	private String titleName = "";
	/** 类别*/
	private Spinner categorySpinner;
	private LinearLayout categoryLayout;
	private boolean showCategorySpinner = false;
	
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_life_jinanba_posting);
		// Sent unchanged as the "type" field of the post request.
		this.categoryType = getIntent().getStringExtra("categoryType");
		this.showCategorySpinner = getIntent().getBooleanExtra("showCategorySpinner", false);
		titleName = getIntent().getStringExtra("titleName");
		// Without a "titleName" extra, the header falls back to the default label.
		if(titleName==null){
			titleName = "发帖";
		}
		initViews();
	}
	

	@SuppressLint("NewApi")
	private void initViews(){
		// Looked up before the board spinner is set up, because setupCategorySpinner toggles this
		// layout's visibility.
		categoryLayout = (LinearLayout)findViewById(R.id.category_layout);
		// When no board names are cached yet, the spinner is set up later by CategoryLoadTask's
		// callback, and only if that load returns a non-empty list.
		if(BaseApplication.getInstance().getAreaNames()==null){
			CategoryLoadTask task = new CategoryLoadTask();
			task.execute();
		}else{
			setupCategorySpinner();
		}
		
		shopImageList = new ArrayList<>();
		commodityList = new ArrayList<>();
		commodityPriceList = new ArrayList<>();
		commodityOldPriceList = new ArrayList<>();
		commodityImageList = new ArrayList<>();
		commodityNameList = new ArrayList<>();
		contentBuilder = new StringBuilder();
		clickHandler = new ClickHandler();
		uploadButton = (Button)findViewById(R.id.upload_btn);
		backButton = (Button)findViewById(R.id.back_btn);
		keyboardLayout = (KeyboardLayout)findViewById(R.id.keyboardRelativeLayout);
		contentInsertLayout = (LinearLayout)findViewById(R.id.content_insert_layout);
		contentEdit = (EditText)findViewById(R.id.post_content);
		// The touch and keyboard listeners receive the activity itself, so they can call its
		// public methods such as insertSpannable and openPicPicker.
		contentEdit.setOnTouchListener(new PostingTouchListener(this));
		titleEdit = (EditText)findViewById(R.id.post_title);
		shopImageButton = (DrawableCenterTextView)findViewById(R.id.shop_img);
		goShopButton = (DrawableCenterTextView)findViewById(R.id.go_shop);
		takePhotoButton = (DrawableCenterTextView)findViewById(R.id.post_take);
		titleNameText = (TextView)findViewById(R.id.titlename_txt);
		titleNameText.setText(titleName);
		shopImageButton.setOnClickListener(clickHandler);
		goShopButton.setOnClickListener(clickHandler);
		takePhotoButton.setOnClickListener(clickHandler);
		uploadButton.setOnClickListener(clickHandler);
		backButton.setOnClickListener(clickHandler);
		keyboardLayout.setOnkbdStateListener(new PostingKeyboardListener(this));
		
		
	}
	
	/**
	 * 设置板块下拉列表。
	 */
	private void setupCategorySpinner(){
		categorySpinner = (Spinner)findViewById(R.id.category_sp);
		// The layout is hidden unless the launching intent asked for the spinner, but the adapter
		// is still filled in both cases.
		if(showCategorySpinner){
			categoryLayout.setVisibility(View.VISIBLE);
			categorySpinner.setOnItemSelectedListener(
					new PostingSpinnerListener(this));
			categorySpinner.setSelection(0, true);
		}else{
			categoryLayout.setVisibility(View.GONE);
		}
		setSpinnerData(categorySpinner, BaseApplication.getInstance().getAreaNames());
	}
	
	@SuppressLint("NewApi")
	@Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
		
        // Only non-OK results are handled: the branches test resultCode, so the launched screens
        // must finish with 10 or 7, and RESULT_OK is ignored.
        if (resultCode != RESULT_OK) {
			if(resultCode==10){
				if(data!=null){
					// Each call replaces the lists with the ones carried by the returned intent,
					// so earlier picks are no longer held in these fields.
					shopImageList = data.getStringArrayListExtra("shopImageStr");
					commodityList = data.getStringArrayListExtra("commodityList");
					commodityPriceList = data.getStringArrayListExtra("commodityPriceList");
					commodityOldPriceList = data.getStringArrayListExtra("commodityOldList");
					commodityImageList = data.getStringArrayListExtra("commodityImgList");
					commodityNameList = data.getStringArrayListExtra("commodityNameList");

					// The loop runs to shopImageList's size and indexes the other five lists with
					// the same i, so each of them must hold at least that many entries.
					for(int i=0;i<shopImageList.size();i++){
						CommodityItemView itemView = new CommodityItemView(this);
						itemView.setTexts(commodityOldPriceList.get(i), commodityPriceList.get(i), commodityNameList.get(i));
						itemView.insertProductLink(commodityImageList.get(i), contentEdit, commodityList.get(i),itemView);
					}

				}
			}
            else if(resultCode==7){
					try{
					String path = data.getStringExtra("path");
					// The decoded bitmap is kept for both branches, because the span drawn after
					// either upload uses it.
					selectedBitmap = ImageUtils.decodeScaledBitmap(data.getStringExtra("path"), 360, 460800);
					// GIFs are uploaded as the original file by path, which keeps their content.
					// Other formats are re-encoded from the decoded bitmap and sent as bytes.
					if(path.endsWith(".gif")){
						GifUploadTask task = new GifUploadTask(data.getStringExtra("path"));
						task.execute();
					}else{
						this.imageBytes = com.solteto.wozaijinan.common.ImageUtils.bitmapToBytes(selectedBitmap);
						ImageUploadTask task = new ImageUploadTask();
						task.execute(imageBytes);
					}
				}catch(OutOfMemoryError o){
					Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
				}catch(Exception e){
					Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
				}
            }
        }
    }
	
	
	
	
	
	/**上传的图片字节*/
	private byte[] imageBytes;
	
	
	
	/**
	 * Sends one picture as Base64 text in a form field and, on success, inserts a span showing the
	 * picture into the body.
	 */
	class ImageUploadTask extends AsyncTask<byte[],Void,JSONObject>{
		
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(PostingActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			// The dialog is shown only while the activity is not finishing, because showing a
			// dialog on a finishing activity can fail.
			if(PostingActivity.this!=null&&!PostingActivity.this.isFinishing()){
				progressDialog.show();
			}
		}

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			return buildImageParams(params);
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
			onImageUploaded(result);
		}
		
		protected JSONObject buildImageParams(byte[]... params){
			// Starts as null: if the request throws, null reaches onImageUploaded, which shows
			// the failure toast and closes the dialog.
			JSONObject obj = null;
			List<NameValuePair> _params= new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try{
				_params.add(new BasicNameValuePair("sblx", "1"));
	            _params.add(new BasicNameValuePair("ver","5.4"));
	            _params.add(new BasicNameValuePair("zone",AppConfig.cityZone));
	            if (currentUser != null) {
	                _params.add(new BasicNameValuePair("uid",
	                        currentUser.getUserId()));
	                _params.add(new BasicNameValuePair("token",
	                        currentUser.getToken()));
	            } else {
	                _params.add(new BasicNameValuePair("uid", ""));
	                _params.add(new BasicNameValuePair("token", ""));
	            }
				_params.add(new BasicNameValuePair("filename", ""));
				// The whole array from params[0] is encoded with DEFAULT flags, so the output
				// contains line breaks every 76 characters.
				String fbase64=Base64.encodeToString(params[0], 0, params[0].length,Base64.DEFAULT);
				_params.add(new BasicNameValuePair("image", fbase64));
				_params.add(new BasicNameValuePair("type", AppConfig.categoryGoods));
				_params.add(new BasicNameValuePair("oper", AppConfig.statusPending));
				obj = FileResultApi.requestRaw(_params);
			}catch(Exception e){
				e.printStackTrace();
			}
			return obj;
		}
		
		/**
		 * "0" shows the server's message and "1" inserts the picture with its returned filename.
		 * Any other code, or a missing key that throws JSONException, only closes the dialog.
		 */
		protected void onImageUploaded(JSONObject result){
			try {
				if(result!=null){
					if("0".equals(result.getString("retcode"))){
						Toast.makeText(PostingActivity.this, 
								result.getString("retmsg"), 
								Toast.LENGTH_LONG)
							.show();
					}else if("1".equals(result.getString("retcode"))){
						SpannableString spannableString = createImageSpan(selectedBitmap, " [img:"+result.getString("filename")+"] ");
						insertSpannable(spannableString);
					}
				}else{
					Toast.makeText(PostingActivity.this, "上传图片失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			// Runs after every branch, including a JSON error, so the non-cancelable dialog never
			// stays open.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}
	
	/**
	 * Uploads a GIF file through HttpJsonClient.uploadFile. The reply names the stored picture in
	 * "url", where ImageUploadTask reads "filename".
	 */
	class GifUploadTask extends AsyncTask<Void,Void,JSONObject>{
		
		String path = "";
		public GifUploadTask(String path){
			this.path = path;
		}
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(PostingActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			if(PostingActivity.this!=null&&!PostingActivity.this.isFinishing()){
				progressDialog.show();
			}
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject result = null;
			try {
				result = HttpJsonClient.uploadFile(PostingActivity.this, path);
			} catch (Exception e) {
	
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
			onGifUploaded(result);
		}
		
		protected void onGifUploaded(JSONObject result){
			try {
				if(result!=null){
					if("0".equals(result.getString("retcode"))){
						Toast.makeText(PostingActivity.this, 
								result.getString("retmsg"), 
								Toast.LENGTH_LONG)
							.show();
					}else if("1".equals(result.getString("retcode"))){
						SpannableString spannableString = createImageSpan(selectedBitmap, " [img:"+result.getString("url")+"] ");
						insertSpannable(spannableString);
					}
				}else{
					Toast.makeText(PostingActivity.this, "上传图片失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}
	
	/**
	 * Makes the whole placeholder text render as the picture, scaled to screen width, while the
	 * EditText still holds the text itself.
	 */
	@SuppressLint("NewApi")
	private SpannableString createImageSpan(Bitmap bitmap,String txt){
		bitmap = com.solteto.wozaijinan.common.ImageUtils.scaleToScreenWidth(getApplicationContext(), bitmap);
		SpannableString spannableString = new SpannableString(txt);
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		Drawable drawable = com.solteto.wozaijinan.common.ImageUtils.toDrawable(bitmap);
		// Bounds start 30 px from the left, so a 600 px wide picture spans x from 30 to 630.
		drawable.setBounds(30, 
				0, 
				width+30, 
				height);
		spannableString.setSpan(new ImageSpan(drawable,
				ImageSpan.ALIGN_BASELINE),
		        0,
		        txt.length(),
		        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	/**
	 * Inserts a " [sid:<shopid>] " token shown as the shop image with the shop name drawn on it.
	 * The token and the name are both read from the "user_pre" preferences.
	 */
	private void insertShopNameSpan(){
		String tmpId = " [sid:" + this.getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopid", "") + "] ";
		SpannableString txt = new SpannableString(" [sid:" + this.getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopid", "") + "] ");
		
		Bitmap bp = drawShopNameOnBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.shop_img)).getBitmap(), this.getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopname", ""));
		
		txt.setSpan(new ImageSpan(getApplicationContext(),bp), 0, tmpId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		insertSpannable(txt);
	}
	
	/**
	 * Inserts the span at the cursor, nudged so it does not land just inside a bracket. With "["
	 * just before the cursor it goes one place earlier. With "]" just before it, it goes one place
	 * later, capped at the text length.
	 */
	public void insertSpannable(SpannableString txt){
		
		Editable editable = contentEdit.getText();
		int startPos = contentEdit.getSelectionStart();
		if(startPos>0){
			if("[".equals(contentEdit.getText().toString().substring(startPos-1, startPos))){
				startPos--;
			}else if("]".equals(contentEdit.getText().toString().substring(startPos-1, startPos))){
				// With text "ab]" and the cursor at 3, min(4, 3) keeps the position at 3, so the
				// insert stays inside the text.
				startPos = Math.min(startPos + 1, editable.length());
			}
		}
		
		// An out-of-range position, such as -1 with no cursor, makes insert throw, so the text
		// goes to the start instead.
		try {
			editable.insert(startPos, txt);
		} catch (Exception e) {
			startPos = 0;
			editable.insert(startPos, txt);
		}
		contentEdit.setText(editable);
		// Puts the cursor right after the inserted token. For example, inserting a 12-character
		// token at position 5 leaves the cursor at 17.
		contentEdit.setSelection(startPos+txt.length());
	}
	
	@SuppressLint("ResourceAsColor")
	private Bitmap drawShopNameOnBitmap(Bitmap source,String shopName){
		// A name longer than 6 characters keeps its first 6 plus "...", so an 8-character name
		// becomes 9 characters.
		if(shopName.length()>6){
			shopName = shopName.substring(0, 6)+"...";
		}
		  int w = source.getWidth(), h = source.getHeight();
		  Bitmap dest = Bitmap.createBitmap(w, h , Bitmap.Config.ARGB_8888);
		  Canvas canvas = new Canvas(dest);
		  Paint paint = new Paint();
		  canvas.drawBitmap(source, 0f, 0f,  paint );
		 paint.setARGB(255, 255, 255, 255);  
		  paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.shopname_txtsize));
		  // Integer division fixes the baseline. For a 100 px tall image, h/5*3 is 60, and x is a
		  // quarter of the width.
		  canvas.drawText(shopName, w/4, h/5*3, paint );
		  canvas.save(Canvas.ALL_SAVE_FLAG);
		  canvas.restore();
		  return dest;
	}
	
	
	
	
	/**
	 * UI上的按钮或者布局控件的点击事件处理器
	 * 
	 */
	private class ClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Both shop actions require a non-empty "shopid" in "user_pre". Without one they only
			// show the toast that no shop is registered.
			if(v.getId()==R.id.shop_img){
				String shopId = getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopid","");
				if("".equals(shopId)){
					ToastUtils.showBottomToast(PostingActivity.this, "您还没有注册店铺");
				}else{
					Intent intent = new Intent(PostingActivity.this,
							ShopImageActivity.class);
					// The same numbers, 10 here and 7 in openPicPicker, are the result codes
					// onActivityResult branches on.
					startActivityForResult(intent, 10);
				}	
			}else if(v.getId()==R.id.post_take){
				openPicPicker();
			}else if(v.getId()==R.id.go_shop){
				String shopId = getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopid","");
				if("".equals(shopId)){
					ToastUtils.showBottomToast(PostingActivity.this, "您还没有注册店铺");
				}else{
					insertShopNameSpan();
				}
			}
			else if(v.getId()==R.id.upload_btn){
				// 判断标题
				if ("".equals(titleEdit.getText().toString())) {
					titleEdit.setError("请输入标题");
					titleEdit.requestFocus();
				}else if(AppUtils.getGbkByteLength(titleEdit.getText().toString().trim())<8 || 
						AppUtils.getGbkByteLength(titleEdit.getText().toString().trim())>36){
					titleEdit.setError("帖子标题长度 8~36字符（一个汉字占两个字符）");
					titleEdit.requestFocus();
				}else{
					//判断帖子内容
					if ("".equals(contentEdit.getText().toString())) {
						contentEdit.setError("请输入帖子内容");
						contentEdit.requestFocus();
					} else {
						// 未登录时
						if (!getSharedPreferences("user_pre", MODE_PRIVATE)
								.getBoolean("isLogin", false)) {
							AppUtils.showAuthDialog(PostingActivity.this);
						} else {
							// 上传发帖信息
							PostTask task = new PostTask();
							task.execute();
						}
					}
				}
			}else if(v.getId()==R.id.back_btn){
				onBackPress();
			}
		}

	}
	
	public void openPicPicker(){
		Intent intent = new Intent(PostingActivity.this,SelectPicPopupWindow.class);
        // Opens the picture picker with an "index" of 9. Its result returns through the resultCode
        // 7 branch.
        intent.putExtra("index",9);
        startActivityForResult(intent, 7);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 根据数组数据设置下拉列表内容
	 * 
	 * @param sp
	 * @param arrayString
	 */
	public void setSpinnerData(Spinner sp, String[] arrayString) {
		// A null or empty array returns early and leaves the spinner without an adapter.
		if(arrayString==null||arrayString.length==0){
			return;
		}
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, arrayString);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(adapter);
	}
	/**
	 * 发布帖子线程
	 */
	class PostTask extends AsyncTask<byte[], Void, JSONObject> {
		ProgressDialog progressDialog;

		@Override
		protected JSONObject doInBackground(byte[]... params) {

			return buildPostParams(params);
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(PostingActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			onPostResult(result);
		}

		protected JSONObject buildPostParams(final byte[]... params) {
			JSONObject obj = null;
			List<NameValuePair> _params = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				_params.add(new BasicNameValuePair(
						"sblx", "1"));
				_params.add(new BasicNameValuePair("ver",
						"5.4"));
				_params.add(new BasicNameValuePair("zone",
						AppConfig.cityZone));
				_params.add(new BasicNameValuePair("mainpostid",""));
				_params.add(new BasicNameValuePair("postid",""));
				_params.add(new BasicNameValuePair("title",titleEdit.getText().toString()));
				
				// Calling toString drops the spans, so the body is sent with its bracketed
				// [img:...] and [sid:...] tokens as plain text.
				SpannableString spannableString = new SpannableString(contentEdit.getText().toString());
				_params.add(new BasicNameValuePair("content",
						spannableString.toString()));

				// With no cached user, empty uid and token are still sent, so the field set stays
				// the same.
				if (currentUser != null) {
					_params.add(new BasicNameValuePair("uid",
							currentUser.getUserId()));
					_params.add(new BasicNameValuePair("token",
							currentUser.getToken()));
				} else {
					_params.add(new BasicNameValuePair("uid",
							""));
					_params.add(new BasicNameValuePair("token",
							""));
				}
				_params.add(new BasicNameValuePair("type",categoryType));
				obj = RawApi.getRawResponse(_params);

			} catch (Exception e) {
				obj = null;
				Log.e(TAG, "" + e.getMessage());
			}
			return obj;

		}

		protected void onPostResult(JSONObject result) {
			// When the activity is finishing, the result is ignored and no toast or dialog call is
			// made.
			if(PostingActivity.this==null||PostingActivity.this.isFinishing()){
			}else{
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				if (result != null) {
					// optString returns "" for a missing code, so a reply without one falls
					// through to the failure toast.
					if ("1".equals(result.optString("retcode"))) {
						Toast.makeText(
									   PostingActivity.this, "帖子已经提交", Toast.LENGTH_SHORT).show();
						Intent intent = getIntent();
						// The launching intent is returned with "isBackSuccess" set and result
						// code 1.
						intent.putExtra("isBackSuccess", true);
						PostingActivity.this.setResult(1, intent);
						PostingActivity.this.finish();
					} else if ("401".equals(result.optString("retcode"))) {
						// A "401" code opens the login dialog and keeps the activity and its draft
						// open.
						AppUtils.showAuthDialog(PostingActivity.this);
					} else {
						Toast.makeText(
								PostingActivity.this,
								"帖子提交失败 : " + result.optString("retmsg"),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
								   PostingActivity.this,
								   R.string.result_null, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * Fetches the board list with the city zone and the user id. It then sets up the spinner when
	 * the list is non-empty.
	 */
	class CategoryLoadTask extends AsyncTask<String,Void,List<Category>>{
		
		@Override
		protected List<Category> doInBackground(String... params) {
			return loadCategories(params);
		}
		
		@Override
		protected void onPostExecute(List<Category> list) {
			onCategoriesLoaded(list);
		}
		
		protected List<Category> loadCategories(String... params){
			JSONObject json = new JSONObject();
			List<Category> list = null;
			try {
				json.put("sblx", "1");
				json.put("ver","5.4");
				json.put("zone",AppConfig.cityZone);
				
				UserInfo user = BaseApplication.getInstance().getUserInfo();
				if (user!= null) {
					json.put("uid", user.getUserId());
				} else {
					json.put("uid", "");
				}
				// Any failure is printed and leaves list null, which onCategoriesLoaded treats as
				// having nothing to show.
				list = BoardListJson.fetchBoardList(json);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e){
				e.printStackTrace();
			}
			return list;
		}
		
		protected void onCategoriesLoaded(List<Category> list){
			if(list!=null&&list.size()>0){
				// The spinner is filled from BaseApplication's area names, not from the returned
				// list itself.
				setupCategorySpinner();
			}
			super.onPostExecute(list);
		}
		
	}
	
}
