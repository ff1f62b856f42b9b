/*
 * Loads the signed-in user's workroom from the server when the screen opens, lets the user change
 * its logo, up to three phone numbers, address and map position, skill scope, person or team type
 * and description, and submits the record back. The workroom id lives in the "user_pre"
 * preferences under "workroomid": LoadTask sends it as "skillId", SubmitTask sends it as "id", and
 * a successful submit overwrites it with the returned id. Each network call runs in an AsyncTask
 * whose onPostExecute updates the shared activity fields on the UI thread. onCreate must call
 * initViews, initData, then initListeners, because each uses what the one before it set.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.WorkRoomApi;
import com.solteto.wozaijinan.api.WorkRoomSubmitApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.common.PhoneValidator;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CaseInfo;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.WorkRoom;
import com.solteto.wozaijinan.ui.adapter.CaseGridAdapter;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.DialogSkillTypeActivity;
import com.solteto.wozaijinan.widget.GridViewInScrollView;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;
import com.solteto.wozaijinan.widget.TeamItemView;
import com.solteto.wozaijinan.widget.TeleItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBusinessWorkRoomEditActivity extends BaseActivity {

	private static final String TAG = "MyBusinessWorkRoomEditActivity";
	/**
	 * Starts as an empty WorkRoom from initData and is replaced by a loaded record. Its name and
	 * business start are sent unchanged on submit, and its coordinates seed the map screen.
	 */
	WorkRoom workRoom;
	/**
	 * Re-read from BaseApplication at the start of every task, so a task picks up the current
	 * login.
	 */
	UserInfo user;
	/**
	 * Assigned in the constructor, so it already exists when onCreate starts LoadTask and a
	 * finished load can post to it.
	 */
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_room_edit);
		initViews();
		initData();
		initListeners();
		// Started last, after every widget and list that its result handler writes to has been
		// created.
		new LoadTask().execute();
	}

	@SuppressLint("CutPasteId")
	public void initViews() {
		placeholderLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		anliLayout = (LinearLayout) this.findViewById(R.id.anli_edit_lin);
		teleLayout = (LinearLayout) this.findViewById(R.id.tele_edit_lin);
		teamGrid = (GridViewInScrollView) this.findViewById(R.id.team_count_edit_grid);
		titleText = (TextView) this.findViewById(R.id.titlename_txt);
		addCaseText = (TextView) this.findViewById(R.id.anli_edit_add);
		logoEditText = (TextView) this.findViewById(R.id.view_edit);
		logoImage = (ImageView) this.findViewById(R.id.logo_image_edit_btn);
		personRadio = (RadioButton) this.findViewById(R.id.work_room_type_edit_person);
		teamRadio = (RadioButton) this.findViewById(R.id.work_room_type_edit_team);
		teleEdit = (EditText) this.findViewById(R.id.work_room_edit_tele);
		contentEdit = (EditText) this.findViewById(R.id.work_room_edit_content);
		rangeEdit = (EditText) this.findViewById(R.id.work_room_edit_range);
		// Without a key listener the field cannot be typed into. Its text comes only from the
		// skill dialog, which a click on the field opens.
		rangeEdit.setKeyListener(null);
		addressEdit = (EditText) this.findViewById(R.id.work_room_address_edit_edittxt);
		addTeleButton = (Button) this.findViewById(R.id.work_room_tele_add_edit_btn);
		mapButton = (Button) this.findViewById(R.id.work_room_map_edit_btn);
		uploadButton = (Button) this.findViewById(R.id.upload_btn);
		telAddLayout = (LinearLayout) this.findViewById(R.id.tel_add_layout);

	}

	public void initData() {
		workRoom = new WorkRoom();
		skillTypes = new ArrayList<Map<String, Object>>();
		caseList = new ArrayList<CaseItem>();
		teamMemberList = new ArrayList<CaseInfo>();
		teleList = new ArrayList<String>();
		// "0" matches the person radio button and "1" the team button. The value is sent as
		// "isTeam".
		isTeam = "0";
		titleText.setText("我的工作室");
		caseList = new ArrayList<CaseItem>();
		teamMemberList = new ArrayList<CaseInfo>();
		// An extra item with id "001" sits after the real cases. LoadTask appends the same item
		// after a reload.
		CaseItem lb = new CaseItem();
		lb.setId("001");
		caseList.add(lb);
		caseAdapter = new CaseGridAdapter(this, caseList);
	}

	public void initListeners() {
		clickListener = new MainClickListener();
		deleteTeleListener = new DeleteTeleListener();
		anliEditListener = new AnliEditClickListener();

		logoEditText.setOnClickListener(clickListener);
		addTeleButton.setOnClickListener(clickListener);
		mapButton.setOnClickListener(clickListener);
		personRadio.setOnClickListener(clickListener);
		teamRadio.setOnClickListener(clickListener);
		rangeEdit.setOnClickListener(clickListener);
		addCaseText.setOnClickListener(clickListener);
		uploadButton.setOnClickListener(clickListener);

		// Needs the caseAdapter built in initData, which is why initData runs first.
		teamGrid.setAdapter(caseAdapter);
		teamGrid.setOnItemClickListener(new TeamItemClickListener(this));

	}

	/**
	 * Rebuilds one TeleItemView per number, each tagged with its own number so DeleteTeleListener
	 * can find it. The add row is hidden at three numbers, the same cap the add button enforces.
	 * When the list is empty the rows are cleared and the add row keeps its previous visibility.
	 */
	public void refreshTeleViews() {
		teleLayout.removeAllViews();
		if (teleList != null && teleList.size() > 0) {
			for (int i = 0; i < teleList.size(); i++) {
				TeleItemView tiv = new TeleItemView(this);
				tiv.setText(teleList.get(i));
				tiv.setTag(teleList.get(i));
				tiv.setOnDeleteTeleClick(deleteTeleListener);
				teleLayout.addView(tiv);
			}
			if (teleList.size() >= 3) {
				telAddLayout.setVisibility(View.GONE);
			} else {
				telAddLayout.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Rebuilds one row per case in teamMemberList. Each row is tagged with its case id, which
	 * AnliEditClickListener forwards as "caseId".
	 */
	public void refreshTeamViews() {
		if (anliLayout.getChildCount() > 0) {
			anliLayout.removeAllViews();
		}
		if (teamMemberList != null && teamMemberList.size() > 0) {
			for (int i = 0; i < teamMemberList.size(); i++) {
				TeamItemView aiv = new TeamItemView(this);
				aiv.setTag(teamMemberList.get(i).getId());
				aiv.setData(i, teamMemberList.get(i).getName());
				aiv.setOnEditClick(anliEditListener);
				anliLayout.addView(aiv);
			}
		}
	}

	/**
	 * Checks, in order, that a logo was uploaded, that the address is filled in, and that at least
	 * one phone exists, either in teleList or typed but not yet added. Only the first failure is
	 * reported. Example: an empty phone field with one listed number passes, since getContactText
	 * still sends that number.
	 */
	public boolean validateInput() {
		boolean validate = false;
		if (logoFileName == null) {
			ToastUtils.show(this, "成员头像不能为空");
		} else if ("".equals(addressEdit.getText().toString())) {
			addressEdit.setError("不能为空");
			addressEdit.requestFocus();
		} else if ("".equals(teleEdit.getText().toString()) && teleList.size() <= 0) {
			teleEdit.setError("不能为空");
			teleEdit.requestFocus();
		} else {
			validate = true;
		}
		return validate;
	}

	/**
	 * Uploads the picked logo and, on retcode "1", stores the server's file name in logoFileName,
	 * which validateInput requires before a submit.
	 */
	class UploadLogoTask extends AsyncTask<byte[], Integer, JSONObject> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyBusinessWorkRoomEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			return uploadLogo(params);
		}

		protected JSONObject uploadLogo(byte[]... data) {
			// Stays an empty object if building or sending the request throws. onUploadResult then
			// finds no retcode and shows the failure toast.
			JSONObject jobj = new JSONObject();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				params.add(new BasicNameValuePair("sblx", "1"));
				params.add(new BasicNameValuePair("ver", "1.1"));
				params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					params.add(new BasicNameValuePair("uid", user.getUid()));
					params.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					params.add(new BasicNameValuePair("uid", ""));
					params.add(new BasicNameValuePair("token", ""));
				}
				params.add(new BasicNameValuePair("filename", ""));
				// Only the first array is sent. Base64.DEFAULT wraps the encoded text into lines.
				params.add(new BasicNameValuePair("image", Base64.encodeToString(data[0], 0, data[0].length,
						Base64.DEFAULT)));
				params.add(new BasicNameValuePair("type", AppConfig.TYPE));
				params.add(new BasicNameValuePair("oper", AppConfig.OPER));

				jobj = FileResultApi.requestRaw(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jobj;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			onUploadResult(result);
		}

		protected void onUploadResult(JSONObject jobj) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			try {
				// A failed upload (no reply, retcode "0", or a reply without retcode, which the
				// JSONException catch takes) shows a toast. Only retcode "1" sets logoFileName and
				// the logo.
				if (jobj != null && !"0".equals(jobj.getString("retcode"))) {
					// A retcode other than "0" or "1" ends here with no toast and no change.
					if ("1".equals(jobj.getString("retcode"))) {
						logoFileName = jobj.getString("filename");
						// Rebuilt from the activity's imageBytes field, not from the uploaded
						// array, so that field must still hold the same image when the reply
						// arrives.
						logoBitmap = ImageUtils.bytesToBitmap(imageBytes);
						logoImage.setImageBitmap(logoBitmap);
					}
				} else {
					Toast.makeText(MyBusinessWorkRoomEditActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(MyBusinessWorkRoomEditActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Posts the editable fields to the server. The params list belongs to this task instance, and
	 * each click on the upload button creates a new task, so parameters never pile up.
	 */
	class SubmitTask extends AsyncTask<Void, Void, ApiResult> {
		ProgressDialog progressDialog;

		ApiResult result = new ApiResult();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyBusinessWorkRoomEditActivity.this);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}

		@Override
		protected ApiResult doInBackground(Void... params) {
			return submitWorkRoom(params);
		}

		/**
		 * Any exception while building or sending yields a null result, which onSubmitResult
		 * reports with the result_null toast.
		 */
		protected ApiResult submitWorkRoom(Void... regs) {
			user = BaseApplication.getInstance().getUserInfo();

			try {
				params.add(new BasicNameValuePair("sblx", "1"));
				params.add(new BasicNameValuePair("ver", "1.1"));
				params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					params.add(new BasicNameValuePair("token", user.getToken()));
					params.add(new BasicNameValuePair("uid", user.getUid()));
				} else {
					params.add(new BasicNameValuePair("token", ""));
					params.add(new BasicNameValuePair("uid", ""));
				}
				// Falls back to an empty string when no workroom id has been stored.
				params.add(new BasicNameValuePair("id", MyBusinessWorkRoomEditActivity.this.getSharedPreferences(
						"user_pre", MODE_PRIVATE).getString("workroomid", "")));
				params.add(new BasicNameValuePair("logo", logoFileName));
				params.add(new BasicNameValuePair("name", workRoom.getName()));
				params.add(new BasicNameValuePair("isTeam", isTeam));
				params.add(new BasicNameValuePair("businessStartedIn", workRoom.getBusinessStartedIn()));
				params.add(new BasicNameValuePair("scope", scopeIds));
				params.add(new BasicNameValuePair("scopeText", scopeText));
				params.add(new BasicNameValuePair("contact", getContactText()));
				// Both coordinates stay 0.0 until a load parses them or the map screen returns new
				// ones.
				params.add(new BasicNameValuePair("latitude", String.valueOf(latitude)));
				params.add(new BasicNameValuePair("longitude", String.valueOf(longitude)));
				params.add(new BasicNameValuePair("address", addressEdit.getText().toString()));
				params.add(new BasicNameValuePair("description", contentEdit.getText().toString()));
				result = WorkRoomSubmitApi.submit(params);

			} catch (Exception e) {
				Log.e(TAG, String.valueOf(e.getMessage()));
				result = null;
			}
			return result;
		}

		@Override
		protected void onPostExecute(ApiResult result) {
			super.onPostExecute(result);
			onSubmitResult(result);
		}

		protected void onSubmitResult(ApiResult result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result != null) {
				// On success the returned id replaces the stored workroom id. RESULT_OK tells the
				// caller the record changed before this screen closes.
				if ("1".equals(result.getRetcode())) {
					SharedPreferences userPreferences = MyBusinessWorkRoomEditActivity.this.getSharedPreferences(
							"user_pre", MODE_PRIVATE);
					SharedPreferences.Editor editor = userPreferences.edit();
					editor.putString("workroomid", result.getId());
					editor.commit();
					ToastUtils.showCenterToast(MyBusinessWorkRoomEditActivity.this, "工作室修改成功");
					getIntent();
					setResult(RESULT_OK);
					finish();
				} else {
					ToastUtils.showCenterToast(MyBusinessWorkRoomEditActivity.this, "请求失败 : " + result.getMessage());
				}
			} else {
				Toast.makeText(MyBusinessWorkRoomEditActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}
	}

	/*
	 * 加载工作室信息
	 */
	class LoadTask extends AsyncTask<Void, Void, WorkRoom> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyBusinessWorkRoomEditActivity.this);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
		}

		@Override
		protected WorkRoom doInBackground(Void... params) {
			return loadWorkRoom(params);
		}

		/**
		 * Sends the stored workroom id as "skillId". If building the request throws, null is
		 * returned, and onLoadResult then shows the result_null toast and calls onBackPress.
		 */
		protected WorkRoom loadWorkRoom(Void... params) {
			JSONObject obj = new JSONObject();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				obj.put("sblx", "1");
				obj.put("ver", "1.1");
				obj.put("zone", AppConfig.cityZone);
				if (user != null) {
					obj.put("uid", user.getUid());
				} else {
					obj.put("uid", "");
				}
				obj.put("skillId", MyBusinessWorkRoomEditActivity.this.getSharedPreferences("user_pre", MODE_PRIVATE).getString(
						"workroomid", ""));
			} catch (Exception e) {
				Log.e(TAG, String.valueOf(e.getMessage()));
				return null;
			}
			return WorkRoomApi.fetch(obj);
		}

		@Override
		protected void onPostExecute(WorkRoom result) {
			super.onPostExecute(result);
			onLoadResult(result);
		}

		protected void onLoadResult(WorkRoom result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					workRoom = result;
					caseList.clear();
					caseList = result.getCaseList();
					// The "001" item is appended only while fewer than 20 cases came back. With 19
					// cases the list has 20 entries; with 20 cases it stays at 20.
					if (caseList.size() < 20) {
						CaseItem lb = new CaseItem();
						lb.setId("001");
						caseList.add(lb);
					}
					try {
						// A missing or malformed coordinate throws here. The empty catch keeps the
						// previous latitude and longitude.
						latitude = Double.parseDouble(workRoom.getLatitude());
						longitude = Double.parseDouble(workRoom.getLongitude());
					} catch (Exception e) {

					}
					// The member cases are stored before the handler is signalled with what = 1,
					// so whatever it runs sees the new list.
					teamMemberList = result.getServiceCases();
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				} else {
					ToastUtils.showCenterToast(MyBusinessWorkRoomEditActivity.this, "请求失败 : " + result.getMessage());
				}
			} else {
				Toast.makeText(MyBusinessWorkRoomEditActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
				onBackPress();
			}

		}
	}

	class DeleteTeleListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Removes by value, since the tag holds the number string. If the same number was
			// added twice, only the first equal entry goes.
			teleList.remove(v.getTag());
			refreshTeleViews();
		}
	}

	class MainClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.upload_btn:
				if (validateInput())
					new SubmitTask().execute();
				break;
			case R.id.view_edit:
				// Uses request code 7 and extra index 9. onActivityResult takes the photo branch
				// when the result code equals RESULT_PHOTO, which is also 7.
				Intent UpLoadU = new Intent(MyBusinessWorkRoomEditActivity.this, SelectPicPopupWindow.class);
				UpLoadU.putExtra("index", 9);
				startActivityForResult(UpLoadU, 7);
				break;
			case R.id.work_room_type_edit_person:
				isTeam = "0";
				break;
			case R.id.work_room_type_edit_team:
				isTeam = "1";
				break;
			case R.id.work_room_edit_range:
				Intent skillIntent = new Intent(MyBusinessWorkRoomEditActivity.this, DialogSkillTypeActivity.class);
				Bundle bundle = new Bundle();
				// Earlier selections are passed back to the dialog only when some exist. Request
				// code 13 matches REQUEST_SKILL_TYPE.
				if (skillTypes != null && skillTypes.size() > 0) {
					bundle.putSerializable("skillType", skillTypes);
					skillIntent.putExtras(bundle);
				}
				startActivityForResult(skillIntent, 13);
				break;
			case R.id.work_room_tele_add_edit_btn:
				// Checks run in order: not empty, valid for PhoneValidator, then fewer than three
				// listed. Only then is the number added and the field cleared, so getContactText
				// does not send it twice.
				if (checkNotEmpty(teleEdit)) {
					if (!PhoneValidator.isValid(teleEdit.getText().toString())) {
						teleEdit.setError(getString(R.string.phone_error));
						teleEdit.requestFocus();
					} else if (teleList.size() >= 3) {
						teleEdit.setError(getString(R.string.phone_max_length));
						teleEdit.requestFocus();
					} else {
						teleList.add(teleEdit.getText().toString());
						refreshTeleViews();
						teleEdit.setText("");
					}
				}
				break;
			case R.id.work_room_map_edit_btn:
				Intent mapIntent = new Intent(MyBusinessWorkRoomEditActivity.this, ShopRegister_MapActivity.class);
				mapIntent.putExtra("addr", addressEdit.getText().toString());
				if (workRoom != null) {
					try {
						// isEdit is set before parsing, so it stays true even if a coordinate
						// fails to parse and no lat or lon extra is added.
						mapIntent.putExtra("isEdit", true);
						mapIntent.putExtra("lat", Double.parseDouble(workRoom.getLatitude()));
						mapIntent.putExtra("lon", Double.parseDouble(workRoom.getLongitude()));
					} catch (Exception e) {

					}
				}
				// Uses request code 100. The reply is recognised by its result code, REQUEST_MAP
				// (4).
				startActivityForResult(mapIntent, 100);
				break;
			case R.id.anli_edit_add:
				Intent anliIntent = new Intent(MyBusinessWorkRoomEditActivity.this, MyBusinessAnLiAddActivity.class);
				// A RESULT_OK reply from this screen starts a fresh LoadTask.
				startActivityForResult(anliIntent, REQUEST_ANLI_ADD);
				break;
			default:
				break;
			}
		}
	}

	class AnliEditClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent anliIntent = new Intent(MyBusinessWorkRoomEditActivity.this, MyBusinessAnLiEditActivity.class);
			// The tag is the case id that refreshTeamViews set on the row.
			anliIntent.putExtra("caseId", String.valueOf(v.getTag()));
			startActivityForResult(anliIntent, REQUEST_ANLI_EDIT);
		}
	}

	/**
	 * Joins the listed numbers with commas and appends any number still typed in teleEdit.
	 * Example: list [a, b] with an empty field gives "a,b"; with "c" typed it gives "a,b,c"; an
	 * empty list with "c" typed gives "c"; both empty give "".
	 */
	public String getContactText() {
		StringBuilder text = new StringBuilder();
		if ("".equals(teleEdit.getText().toString())) {
			if (teleList.size() >= 0) {
				for (int i = 0; i < teleList.size(); i++) {
					text.append(teleList.get(i));
					if (i != teleList.size() - 1) {
						text.append(",");
					}
				}
			}
		} else {
			if (teleList.size() >= 0) {
				for (int i = 0; i < teleList.size(); i++) {
					text.append(teleList.get(i));
					text.append(",");
				}
			}
			text.append(teleEdit.getText().toString());
		}
		return text.toString();
	}

	/**
	 * Marks the field and moves focus to it when it is empty, so the caller only has to check the
	 * boolean.
	 */
	public boolean checkNotEmpty(EditText editText) {
		boolean validate = true;
		if ("".equals(editText.getText().toString())) {
			validate = false;
			editText.setError("不能为空");
			editText.requestFocus();
		}
		return validate;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_PHOTO) {
			try {
				// OutOfMemoryError is an Error, not an Exception, so it needs its own catch. A
				// null data or path falls to the generic catch.
				imageBytes = ImageUtils.bitmapToBytes(com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(data.getStringExtra("path"), 200, 400 * 960));
				new UploadLogoTask().execute(imageBytes);
			} catch (OutOfMemoryError err) {
				Toast.makeText(MyBusinessWorkRoomEditActivity.this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(MyBusinessWorkRoomEditActivity.this, "获取图片出错", Toast.LENGTH_LONG).show();
			}

		} else if (resultCode == REQUEST_MAP) {
			// Replaces the address text and the coordinates that SubmitTask sends.
			moveAddr = data.getExtras().getString("moveaddr");
			addressEdit.setText(moveAddr);
			latitude = data.getExtras().getDouble("latitude");
			longitude = data.getExtras().getDouble("longitude");
			Log.e("注册经度", longitude + "");
			Log.e("注册纬度", latitude + "");
		} else if (requestCode == REQUEST_ANLI_ADD || requestCode == REQUEST_CASE_REFRESH_A
				|| requestCode == REQUEST_ANLI_EDIT || requestCode == REQUEST_CASE_REFRESH_B) {
			// Only a RESULT_OK reply reloads. Any other result leaves the current cases on screen.
			if (resultCode == RESULT_OK) {
				// 刷新案例列表
				new LoadTask().execute();
			}
		} else if (requestCode == REQUEST_SKILL_TYPE) {
			if (data != null) {
				// Each map must hold "name" and "btn_id". Names are joined with "、" and ids with
				// ",". Example: [{name: A, btn_id: 3}, {name: B, btn_id: 5}] gives scopeText "A、B"
				// and scopeIds "3,5". An empty list leaves both values as they were.
				skillTypes = (ArrayList<Map<String, Object>>) data.getExtras().getSerializable("skillType");
				for (int i = 0; i < skillTypes.size(); i++) {
					if (i == 0) {
						scopeText = skillTypes.get(i).get("name").toString();
						scopeIds = skillTypes.get(i).get("btn_id").toString();
					} else {
						scopeText += "、" + skillTypes.get(i).get("name").toString();
						scopeIds += "," + skillTypes.get(i).get("btn_id").toString();
					}
				}
				if (!"".equals(scopeText)) {
					rangeEdit.setText(scopeText);
				}
			}
		}
	}

	/**
	 * Written in onActivityResult and read again in onUploadResult to show the logo.
	 */
	private byte[] imageBytes;
	private Bitmap logoBitmap;

	private String moveAddr;
	String isTeam;
	/**
	 * Holds at most three numbers, because the add button refuses a fourth.
	 */
	List<String> teleList;
	/**
	 * Display text of the chosen skills, joined with "、". It is null until the first dialog
	 * result.
	 */
	String scopeText;
	ImageLoaderHelper placeholderLoader;
	private DeleteTeleListener deleteTeleListener;
	AnliEditClickListener anliEditListener;
	private LinearLayout anliLayout;
	private LinearLayout teleLayout;
	private MainClickListener clickListener;
	GridViewInScrollView teamGrid;
	private TextView titleText;
	TextView addCaseText;
	private TextView logoEditText;
	ImageView logoImage;
	RadioButton personRadio;
	RadioButton teamRadio;
	private EditText teleEdit;
	EditText contentEdit;
	EditText rangeEdit;
	EditText addressEdit;
	private Button addTeleButton;
	private Button mapButton;
	private Button uploadButton;
	/**
	 * The last selection returned by the skill dialog, sent back to the dialog the next time it
	 * opens.
	 */
	ArrayList<Map<String, Object>> skillTypes;
	/**
	 * Replaced by the loaded case list, with the "001" item appended while fewer than 20 cases
	 * came back.
	 */
	List<CaseItem> caseList;
	/**
	 * Replaced on each successful load. refreshTeamViews builds its rows from this list.
	 */
	List<CaseInfo> teamMemberList;
	CaseGridAdapter caseAdapter;

	private LinearLayout telAddLayout;

	/**
	 * Compared against the result code, not the request code.
	 */
	private final static int RESULT_PHOTO = 7;

	/**
	 * Compared against the result code. The map screen itself is started with request code 100.
	 */
	private final static int REQUEST_MAP = 4;

	private ArrayAdapter<CharSequence> charAdapter = null;

	private final static int REQUEST_SKILL_TYPE = 13;

	/**
	 * These four codes are compared against the request code. A RESULT_OK reply on any of them
	 * reloads the workroom.
	 */
	private final int REQUEST_ANLI_ADD = 9;
	private final int REQUEST_ANLI_EDIT = 10;
	final int REQUEST_CASE_REFRESH_A = 8;
	final int REQUEST_CASE_REFRESH_B = 11;

	private int defaultYear = 1990;
	private int defaultMonth = 1;
	private int defaultDay = 1;
	private double latitude = 0.0;
	private double longitude = 0.0;
	/**
	 * Null until an upload returns retcode "1". validateInput blocks submitting while it is null.
	 */
	String logoFileName = null;
	/**
	 * Comma-joined skill ids sent as "scope". It stays empty until the skill dialog returns a
	 * selection.
	 */
	String scopeIds = "";

	/**
	 * Creating the handler here, before onCreate, guarantees LoadTask can post to it on
	 * completion.
	 */
	public MyBusinessWorkRoomEditActivity() {
		handler = new WorkRoomHandler(this);
	}

}
