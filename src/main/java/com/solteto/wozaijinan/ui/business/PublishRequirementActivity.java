/*
 * Shows a form that publishes a new demand or, when started with the edit flag, loads an existing
 * demand and submits the changes. Category choices, form fields and a comma-joined list of
 * uploaded image names are packed into name-value pairs and posted by PublishDemandTask, and
 * validateInput gates each submit. Picked images are scaled, sent Base64-encoded by
 * UploadImageTask, and the returned file name is appended to static lists that the image grid also
 * shows; a Handler message with what 1 then refreshes the grid. The three AsyncTasks share one
 * progressDialog field: each creates it if null and clears it when done. onCreate must run
 * initData before initViews, because initViews hands the adapter to the grid, and initViews before
 * bindListeners, which needs the views.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DemandApi;
import com.solteto.wozaijinan.api.PublishApi;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.DemandDetail;
import com.solteto.wozaijinan.widget.GridViewInScrollView;
import com.solteto.wozaijinan.widget.PriceTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <p>Title: 发布需求页面</p>
 *
 */
@SuppressLint("NewApi")
public class PublishRequirementActivity extends BaseActivity {

	private static final String TAG = "PublishRequirementActivity";

	/**
	 * Holds the chosen category names joined with "、" and their ids joined with ","; an empty
	 * value counts as no choice in validateInput.
	 */
	private String categoryName = "";
	private String categoryIds = "";

	/**
	 * 按钮组件声明
	 */
	private Button publishButton;
	private Button uploadButton;

	/**
	 * 文本框组件声明
	 */
	private TextView titleText;
	private TextView typeSelectText;
	EditText endTimeEdit;
	private EditText briefEdit;
	private EditText telEdit;
	EditText priceEdit;
	private EditText descriptionEdit;

	/**
	 * 其它组件声明
	 */
	private CheckBox priceCheckBox;
	private CheckBox agreementCheckBox;
	com.solteto.wozaijinan.ui.adapter.PublishImageAdapter imageAdapter;

	GridViewInScrollView imageGrid;

	com.solteto.wozaijinan.data.UserInfo currentUser;

	ProgressDialog progressDialog;

	/**
	 * 全局变量声明
	 */
	int currentYear, currentMonth, currentDay;
	/**
	 * These are static, so every instance of this activity shares them. imageItems backs the grid
	 * and ends with the "add" placeholder. imageFiles holds the uploaded names that become
	 * imageIdsText.
	 */
	static List<String> imageItems;
	static List<String> imageFiles;
	/**
	 * initData replaces both lists on each creation but leaves this string alone; only
	 * refreshImageIds, LoadDemandTask and a successful publish change it.
	 */
	static String imageIdsText = "";

	/**
	 * 跳转参数
	 */
	boolean editMode;
	private String requirementId;

	/**
	 * Holds the last scaled image, compressed to bytes, before it is handed to UploadImageTask.
	 */
	private byte[] imageBytes;
	private String uploadedFileName;

	/**
	 * Starts the image list as ["add"] so the grid first shows only the add cell, and passes
	 * editMode on to the adapter.
	 */
	public void initData() {
		imageItems = new ArrayList<String>();
		imageFiles = new ArrayList<String>();
		this.addPlaceholder();
		imageAdapter = new com.solteto.wozaijinan.ui.adapter.PublishImageAdapter(this,
				imageItems, editMode);
	}

	public void bindListeners() {
		imageGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The placeholder counts toward the ten, so any tap while the list holds ten
				// entries only shows this toast.
				if (imageItems.size() == 10) {
					Toast.makeText(PublishRequirementActivity.this, "图片达到10张",
							Toast.LENGTH_SHORT).show();
				} else if ((imageItems.size() - 1) == position) {
					// The keyboard is closed first so it does not stay over the picker screen.
					com.solteto.wozaijinan.util.ScreenHelper.closeInputMethod(PublishRequirementActivity.this);
					Intent i = new Intent(PublishRequirementActivity.this,
							com.solteto.wozaijinan.widget.SelectPicPopupWindow.class);
					i.putExtra(AppConfig.ANSWER_CALLBACK, AppConfig.DEMAND_TYPE);
					PublishRequirementActivity.this.startActivityForResult(i,
							AppConfig.ANS_REQUEST);
				}
			}
		});
		publishButton.setOnClickListener(clickListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_requirement);
		// The extras are read before initData because the adapter is built with editMode.
		editMode = getIntent().getBooleanExtra("isEditRequirement", false) ;
		requirementId = getIntent().getStringExtra("requirmentId");
		initData();
		initViews();
		bindListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		uploadButton = (Button) findViewById(R.id.upload_btn);
		typeSelectText = (TextView) findViewById(R.id.type_select_edittext);
		briefEdit = (EditText) findViewById(R.id.brief_description_edittxt);
		telEdit = (EditText) findViewById(R.id.tel_edittxt);
		endTimeEdit = (EditText) findViewById(R.id.end_time_edittxt);
		priceEdit = (EditText) findViewById(R.id.price_edittext);
		descriptionEdit = (EditText) findViewById(R.id.description_edittxt);
		publishButton = (Button) findViewById(R.id.publish_btn);
		priceCheckBox = (CheckBox) findViewById(R.id.price_checkbox);
		agreementCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
		imageGrid = (GridViewInScrollView) findViewById(R.id.image_grid);

		// Calendar.MONTH is zero-based, so currentMonth starts zero-based; onDateSet later
		// overwrites it with a one-based month.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		// In edit mode the upload button takes the publish button's place and runs the same
		// validation and PublishDemandTask. The demand itself is fetched in the background.
		if(editMode) {
			titleText.setText("需求信息编辑");
			uploadButton.setVisibility(View.VISIBLE);
			publishButton.setVisibility(View.GONE);
			//继续编辑，从网络加载需求
			new LoadDemandTask().execute();
			//点击上传，提交更改
			uploadButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (validateInput()) new PublishDemandTask().execute();
				}
			});
		}
		else {
			uploadButton.setVisibility(View.GONE);
			titleText.setText("发布需求");
		}

		imageGrid.setAdapter(imageAdapter);
		priceEdit.addTextChangedListener(new PriceTextWatcher());
		typeSelectText.setOnClickListener(clickListener);
		endTimeEdit.setOnTouchListener(touchListener);
		// Unchecking clears the price, so PublishDemandTask then sends reward "0". This box does
		// not change faceToFace.
		priceCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
				if (checked) {
					priceEdit.setVisibility(View.VISIBLE);
				}else {
					priceEdit.setText("");
					priceEdit.setVisibility(View.GONE);
				}
			}
		});
		// Keeps sendToSkill as "1" or "0" for the publish request.
		agreementCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
				sendToSkill = checked ? "1" : "0";
			}
		});
	}
	/**
	 * Appends "add" at the end of the list. Callers remove any earlier placeholder first, which
	 * keeps it last, where the grid click handler expects it.
	 */
	public void addPlaceholder() {
		imageItems.add(imageItems.size(), "add");
	}

	/**
	 * Drops the first "add" from imageFiles and joins the rest with commas, for example
	 * ["a.jpg","b.jpg"] gives "a.jpg,b.jpg". An empty list gives "". imageFiles can be the same
	 * list object as imageItems, so this removal also takes the placeholder out of the grid list.
	 */
	private void refreshImageIds() {
		imageFiles.remove("add");
		StringBuilder builder = new StringBuilder();

		if (imageFiles.size() > 0) {
			for (int i = 0; i < imageFiles.size(); i++) {
				builder.append(imageFiles.get(i));
				if (i != imageFiles.size() - 1) {
					builder.append(",");
				}
				// This is set on every pass, so after the last pass it holds the full joined
				// string.
				imageIdsText = builder.toString();
			}
		}

		else if (imageFiles.size() == 0) {
			imageIdsText = "";
		}
	}

	/**
	 * Handles the category field and the publish button. The category picker uses request code 1
	 * and gets the current selection, or an empty list, so it never receives null.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View view) {

			final Intent nextIntent;
			Bundle bundle;
			switch (view.getId()) {
				case R.id.type_select_edittext:
					nextIntent = new Intent(PublishRequirementActivity.this,
							com.solteto.wozaijinan.widget.DialogSkillTypeSelectActivity.class);
					bundle = new Bundle();
					bundle.putString("showModle", "1");
					bundle.putSerializable("skillType", skillTypes != null ? skillTypes : new ArrayList<Map<String, Object>>());
					nextIntent.putExtras(bundle);
					startActivityForResult(nextIntent, 1);
					break;

				case R.id.publish_btn:
					if (validateInput()) new PublishDemandTask().execute();
					break;
			}
		}
	};

	/**
	 * On touch-down the end-date field asks its parent not to intercept the gesture, and on
	 * touch-up it releases that request. Returning false leaves normal EditText handling in place.
	 */
	private OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v.getId() == R.id.end_time_edittxt) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
			}
			return false;
		}
	};

	/**
	 * 表单验证方法
	 * @return boolean 是否验证通过
	 */
	protected boolean validateInput() {

		if ("".equals(categoryIds) || "".equals(categoryName)) {
			Toast.makeText(this, "请选择类别！", Toast.LENGTH_SHORT).show();
		} else if ("".equals(briefEdit.getText().toString())) {
			Toast.makeText(this, "请填写需求！", Toast.LENGTH_SHORT).show();
		} else if ("".equals(telEdit.getText().toString())) {
			Toast.makeText(this, "请填写联系电话！", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the category picker. Each selected map gives its "name" and "btn_id";
		// for example A/3 and B/7 become "A、B" and "3,7". A null result, or an empty list, leaves
		// the previous choice in place.
		if (requestCode==1) {
			if (data!=null) {
				skillTypes = (ArrayList<Map<String, Object>>) data.getExtras().getSerializable("skillType");
				for (int i = 0; i < skillTypes.size(); i++) {
					if (i == 0) {
						categoryName = skillTypes.get(i).get("name").toString();
						categoryIds = skillTypes.get(i).get("btn_id").toString();
					}else {
						categoryName = categoryName + "、" + skillTypes.get(i).get("name").toString();
						categoryIds = categoryIds + ","	+ skillTypes.get(i).get("btn_id").toString();
					}
				}
				if (!"".equals(categoryName)) {
					typeSelectText.setText(categoryName);
				}
			}
		}

		// 选取图片返回后压缩并上传
		else if (resultCode == 7) {
			try {
				imageBytes = ImageUtils.bitmapToBytes(com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(data.getStringExtra("path"), 200, 800 * 480));
				// 上传图片
				new UploadImageTask().execute(imageBytes);
			} catch (OutOfMemoryError e) {
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * The handler is created while the activity is constructed on the main thread, so its messages
	 * run there. What 1 pushes the current image list to the adapter and rebuilds imageIdsText.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				case 1:
					if (imageItems.size() <= 10) {
						imageAdapter.setItems(imageItems);
						imageAdapter.notifyDataSetChanged();
					}
					refreshImageIds();
					break;
			}
		}
	};

	/**
	 * 发布需求异步前台任务
	 */
	class PublishDemandTask extends AsyncTask<Void, Void, ApiResult> {

		/**
		 * A new task is created for each click, so these pairs are never reused between requests.
		 */
		List<NameValuePair> params = new ArrayList<>() ;
		ApiResult result = new ApiResult();

		// 任务启动，在这里显示一个对话框
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						PublishRequirementActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在发布...");
			}

			progressDialog.show();
		}

		@Override
		protected ApiResult doInBackground(Void... args) {
			// The user is read again on every run; without a logged-in user the token and uid are
			// sent empty.
			currentUser = BaseApplication.getInstance().getUserInfo();

			try {
				params.add(new BasicNameValuePair("sblx", "1"));
				params.add(new BasicNameValuePair("ver", "1.1"));
				params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					params.add(new BasicNameValuePair("token", currentUser.getToken()));
					params.add(new BasicNameValuePair("uid", currentUser.getUid()));
				} else {
					params.add(new BasicNameValuePair("token", ""));
					params.add(new BasicNameValuePair("uid", ""));
				}

				// A new demand sends an empty id, and edit mode sends the id it was opened with.
				if (editMode) {
					params.add(new BasicNameValuePair("id", requirementId));
				} else {
					params.add(new BasicNameValuePair("id", ""));
				}

				params.add(new BasicNameValuePair("category", categoryIds));
				params.add(new BasicNameValuePair("categoryText", categoryName));
				params.add(new BasicNameValuePair("title", briefEdit.getText()
						.toString()));
				params.add(new BasicNameValuePair("tel", telEdit.getText()
						.toString()));
				params.add(new BasicNameValuePair("end_date", endTimeEdit
						.getText().toString().equals("") ? "" : endTimeEdit
						.getText().toString()));
				// A blank price is sent as reward "0".
				params.add(new BasicNameValuePair("reward", "".equals(priceEdit.getText().toString()) ? "0" : priceEdit.getText().toString()));
				params.add(new BasicNameValuePair("face_to_face",	faceToFace));
				params.add(new BasicNameValuePair("imgs", ""
						.equals(imageIdsText) ? "" : imageIdsText));
				params.add(new BasicNameValuePair("send_to_skill", sendToSkill));
				params.add(new BasicNameValuePair("content", "".equals(descriptionEdit.getText().toString()) ? "" : descriptionEdit.getText().toString()));

				// Any exception while building or sending the request sets the result to null, and
				// onPostExecute reports that with the result_null string.
				result = PublishApi.publish(params);

			} catch (final Exception e) {

				Log.e(TAG, String.valueOf(e.getMessage()), e);
				result = null;
			}

			return result;
		}

		// 任务结束，这个方法在主线程执行
		@Override
		protected void onPostExecute(ApiResult result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// Retcode "1" clears the image ids, sets result code 3 and closes the screen. "401"
			// sends the user to login. Any other code shows the server message.
			if (result == null) {
				Toast.makeText(PublishRequirementActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
			} else if (result != null && "1".equals(result.getRetcode())) {
				com.solteto.wozaijinan.util.ToastUtils.show(PublishRequirementActivity.this, "需求发布成功");
				imageIdsText = "";
				PublishRequirementActivity.this.setResult(3);
				PublishRequirementActivity.this.finish();
			} else if (result != null && "401".equals(result.getRetcode())) {
				AppUtils.toLogin(PublishRequirementActivity.this);
			} else {
				com.solteto.wozaijinan.util.ToastUtils.show(PublishRequirementActivity.this,  "请求失败 : " + result.getMessage());
			}
		}

	}

	//获取需求数据异步任务
	private class LoadDemandTask extends AsyncTask<Void, Void, DemandDetail> {

		// 任务启动，在这里显示一个对话框
		@Override
		protected void onPreExecute() {
			// This dialog is not made non-cancelable, unlike the publish and upload dialogs.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(PublishRequirementActivity.this);
				progressDialog
						.setMessage(getString(R.string.xlistview_header_hint_loading));
			}

			progressDialog.show();
		}

		/**
		 * 获取需求数据
		 */
		@Override
		protected DemandDetail doInBackground(Void... params) {
			// Sends the demand id in a JSON body; any failure is printed and leaves demandDetail
			// null.
			JSONObject jsonParams = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			DemandDetail demandDetail = null;

			try {
				jsonParams.put("sblx", "1");
				jsonParams.put("ver", "1.1");
				jsonParams.put("zone", AppConfig.cityZone);

				if (currentUser != null) {
					jsonParams.put("uid", currentUser.getUid());
				} else {
					jsonParams.put("uid", "");
				}
				jsonParams.put("demandId", requirementId);

				demandDetail = DemandApi.getDemand(jsonParams);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return demandDetail;

		}

		// 任务结束，这个方法在主线程执行
		@Override
		protected void onPostExecute(DemandDetail demand) {
			super.onPostExecute(demand);

			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			// A failed load closes the screen, because there is nothing to edit.
			if (demand == null) {
				Toast.makeText(PublishRequirementActivity.this,	"获取需求信息失败", Toast.LENGTH_LONG).show();
				PublishRequirementActivity.this.finish();
			} else if (demand != null) {
				typeSelectText.setText(demand.getCategoryText());
				briefEdit.setText(demand.getTitle());
				telEdit.setText(demand.getTel());
				endTimeEdit.setText(demand.getEndDate());
				priceEdit.setText(demand.getReward());
				descriptionEdit.setText(demand.getContent());

				categoryName = demand.getCategoryText();
				categoryIds = demand.getCategory();

				// Rebuilds skillTypes by pairing names and ids by index and stops at the shorter
				// array, so the category picker gets the loaded choice. For example "A、B" with
				// "3,7" gives two maps.
				if (!"".equals(categoryName) && !"".equals(categoryIds)) {
					String[] categoryNames = categoryName.split("、");
					String[] categoryIdArray = categoryIds.split(",");

					skillTypes = new ArrayList<Map<String, Object>>();
					for (int i = 0; i < categoryNames.length && i < categoryIdArray.length; i++) {
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("btn_id", categoryIdArray[i]);
						item.put("name", categoryNames[i]);
						skillTypes.add(item);
					}
				}

				// The stored flag is sent back unchanged when the demand is saved.
				faceToFace = String.valueOf(demand.getFaceToFace());
				// The flag is accepted as either "1" or 1. setChecked runs the listener from
				// initViews when the state changes, so unchecking here clears the price filled in
				// above.
				if ("1".equals(demand.getFaceToFace()) || 1 == (demand.getFaceToFace())) {
					priceCheckBox.setChecked(true);
				} else {
					priceCheckBox.setChecked(false);
				}

				// Through its listener, this sets sendToSkill to match the loaded demand.
				if ("1".equals(demand.getSendToSkill())) {
					agreementCheckBox.setChecked(true);
				} else {
					agreementCheckBox.setChecked(false);
				}

				//添加已上传的图片
				if (imageItems.size() == 1 && "add".equals(imageItems.get(0))) {
					String images[] = demand.getImages();
					if ("".equals(images) || null == images) {
						return;
					} else {
						StringBuilder builder = new StringBuilder();
						for (int i = 0; i < images.length; i++) {
							// An empty entry ends the method at once, before the placeholder is
							// re-added and before the handler message is sent.
							if ("".equals(images[i])) {
								return;
							}
							// The placeholder is removed on the first pass, so index i in
							// imageItems matches images[i]. For example ["x","y"] becomes the list
							// ["x","y"] and the ids "x,y".
							imageItems.remove("add");
							imageItems.add(images[i]);
							// From here on both static names refer to one list, so a later removal
							// or addition on either one changes both.
							imageFiles = imageItems;

							builder.append(imageItems.get(i));
							if (i != images.length - 1) {
								builder.append(",");
							}

							imageIdsText = builder.toString();
						}
					}

				} else {
					refreshImageIds();
				}

				// The placeholder goes back at the end, and message 1 lets the handler refresh the
				// grid.
				addPlaceholder();
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
			}
		}
	}

	/**
	 * 上传图片到服务器
	 */
	class UploadImageTask extends AsyncTask<byte[], Void, JSONObject> {

		// 任务启动，在这里显示一个对话框
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						PublishRequirementActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}

			progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			new FileResultApi();
			JSONObject result = new JSONObject();
			List<NameValuePair> data = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();

			try {
				data.add(new BasicNameValuePair("sblx", "1"));
				data.add(new BasicNameValuePair("ver", "1.1"));
				data.add(new BasicNameValuePair("zone", AppConfig.cityZone));

				if (currentUser != null) {
					data.add(new BasicNameValuePair("uid", currentUser.getUid()));
					data.add(new BasicNameValuePair("token", currentUser.getToken()));
				} else {
					data.add(new BasicNameValuePair("uid", ""));
					data.add(new BasicNameValuePair("token", ""));
				}
				// The file name is left empty and the image bytes go as Base64 DEFAULT text,
				// together with the demand upload type and operation.
				data.add(new BasicNameValuePair("filename", ""));
				data.add(new BasicNameValuePair("image", Base64.encodeToString(
						params[0], 0, params[0].length, Base64.DEFAULT)));
				data.add(new BasicNameValuePair("type", AppConfig.UPLOAD_TYPE_DEMAND));
				data.add(new BasicNameValuePair("oper", AppConfig.UPLOAD_OPER));

				// On an exception the empty JSONObject from above is returned. Its missing retcode
				// then makes getString throw in onPostExecute, where the JSONException is only
				// printed.
				result = FileResultApi.requestRaw(data);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		// 任务结束，这个方法在主线程执行
		@Override
		protected void onPostExecute(JSONObject result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			try {
				// A failed upload (no reply, or a retcode other than "1") shows a toast and leaves the
				// list unchanged.
				if (result != null && !"0".equals(result.getString("retcode"))
						&& "1".equals(result.getString("retcode"))) {
					// The placeholder is taken out of both lists and the new name appended, then
					// imageItems is pointed at the same list. After the ids are rebuilt the
					// placeholder goes back last, for example ["a","add"] plus "b" gives
					// ["a","b","add"] and "a,b".
					uploadedFileName = result.getString("filename");
					imageFiles.remove("add");
					imageItems.remove("add");
					imageFiles.add(uploadedFileName);
					imageItems = imageFiles;
					refreshImageIds();
					addPlaceholder();
					Message message = handler.obtainMessage();
					message.what = 1;
					// The grid adapter is refreshed through the handler, which skips setItems once
					// the list holds more than ten entries.
					handler.sendMessage(message);
				} else {
					Toast.makeText(PublishRequirementActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
				}

			} catch (JSONException je) {
				je.printStackTrace();
			}
		}
	}



	/**
	 * 日期选择回调
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear is zero-based, hence +1. Day and month below ten get a leading zero, so year
		// Y, month index 2 and day 5 give "Y-03-05".
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			currentYear = year;
			currentMonth = monthOfYear + 1;
			currentDay = dayOfMonth;
			if (currentDay < 10 && currentMonth < 10) {
				endTimeEdit.setText(String.valueOf(currentYear) + "-0"
						+ String.valueOf(currentMonth) + "-0"
						+ String.valueOf(currentDay));
			} else if (currentDay < 10 && currentMonth >= 10) {
				endTimeEdit.setText(String.valueOf(currentYear) + "-"
						+ String.valueOf(currentMonth) + "-0"
						+ String.valueOf(currentDay));
			} else if (currentDay >= 10 && currentMonth < 10) {
				endTimeEdit.setText(String.valueOf(currentYear) + "-0"
						+ String.valueOf(currentMonth) + "-"
						+ String.valueOf(currentDay));
			} else {
				endTimeEdit.setText(String.valueOf(currentYear) + "-"
						+ String.valueOf(currentMonth) + "-"
						+ String.valueOf(currentDay));
			}

		}

	};

	/**
	 * Lets other code run BaseActivity's onDestroy on this activity directly.
	 */
	public void destroyBase() {
        super.onDestroy();
    }

	/**
	 * Removes the tapped entry and passes its position to the callback. The ids are then rebuilt
	 * from the shared list and the placeholder is appended again. For example ["a","b","add"] with
	 * position 0 gives ids "b" and the list ["b","add"].
	 */
	public void deleteImage(int position,ImageDeleteCallback deleteCallback){
		imageItems.remove(position);
		this.deleteCallback = deleteCallback;
		this.deleteCallback.delete(position);
		imageFiles = imageItems;
		refreshImageIds();
		addPlaceholder();
	}

	/**
	 * Each map has "name" and "btn_id". It is filled from the category picker or rebuilt from a
	 * loaded demand, and passed back to the picker when it is reopened.
	 */
	ArrayList<Map<String, Object>> skillTypes;
	int selectedCount = 0;
	private PublishRequirementActivity.ImageDeleteCallback deleteCallback = null;

	/**
	 * 图片删除回调
	 */
	public interface ImageDeleteCallback{
		void delete(int postion);
	}

	/**
	 * Sent as face_to_face. Only LoadDemandTask changes it, so a new demand sends "0".
	 */
	String faceToFace = "0";
	/**
	 * Sent as send_to_skill. It starts as "1" and follows the agreement checkbox.
	 */
	String sendToSkill = "1";
}
