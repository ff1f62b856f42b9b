/*
 * Shows one work room, fetched by the id in the launching intent, and lets the user share,
 * collect, map, call, message, report, edit or befriend it. onResume, and any RESULT_OK return for
 * request code 1, start LoadDetailTask; a retcode "1" result becomes the shared workRoom field,
 * from which fillDetails, showTeamMembers and showServiceCases render the screen and the share
 * helper is built. Collecting and sharing go through CollectTask, and adding a friend goes through
 * AddFriendTask; each builds a JSON request off the main thread and reports back with toasts, and
 * retcode "401" sends the user to login. Most click handlers read workRoom, so they rely on a
 * detail load having succeeded first.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AddFriendApi;
import com.solteto.wozaijinan.api.MarkApi;
import com.solteto.wozaijinan.api.WorkRoomApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CaseInfo;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.WorkRoom;
import com.solteto.wozaijinan.ui.adapter.ServiceCaseAdapter;
import com.solteto.wozaijinan.ui.center.LoginActivity;
import com.solteto.wozaijinan.ui.center.WorkRoomMessageActivity;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.widget.ListViewInScrollView;

import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the click listener for the edit button and for the description text and its show-more
 * toggle; other views get their own anonymous listeners.
 */
public class WorkRoomDetailsActivity extends BaseActivity implements OnClickListener {

	private ImageView reportButton;
	private TextView shareText;
	private TextView collectText;
	private TextView addressText;
	private TextView addFriendText;
	private Dialog dialog;
	private ImageLoaderHelper imageLoader;
	private Button editButton;

	private TextView nameText;
	private TextView levelText;
	private TextView propertyText;
	private TextView createDateText;
	private TextView serviceAreaText;
	private LinearLayout teamContainer = null;
	
	TextView descText;
	TextView showMoreText;
	/**
	 * Starts true, and in onClick true means the next tap removes the line limit, so it marks the
	 * description as currently limited to three lines.
	 */
	boolean descExpanded = true;
	
	private TextView teamLabel;
	private TextView serviceCaseLabel;
	
	private ImageView headerImage;
	private ImageView vvipImage;
	private ImageView levelImage;
	
	private ListViewInScrollView serviceCaseList;
	private ServiceCaseAdapter serviceCaseAdapter;
	private String workRoomId;
	private boolean editMode = false;
	/**
	 * Stays null until onDetailLoaded builds it from a successful response, and is rebuilt on
	 * every later reload.
	 */
	ShareHelper helper = null;
	String extraText = "";
	/**
	 * Filled by fillDetails and used as the name in the add-friend dialog; it is empty until the
	 * first successful load.
	 */
	String title = "";
	String imageUrl = "";
	UserInfo user = null;
	/**
	 * Assigned only in onDetailLoaded when retcode is "1"; every renderer and most click handlers
	 * read it.
	 */
	WorkRoom workRoom;
	private ProgressDialog progressDialog;
	/**
	 * Typed array of level icons indexed by level minus one, obtained once in onCreate.
	 */
	TypedArray vipIcons = null;

	/**
	 * Passed to ShareHelper as its callback. Any message, whatever its contents, dismisses the
	 * share dialog and records a "share" mark through CollectTask.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dialog.dismiss();
			new CollectTask("share").execute();
		}

	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_workroom_detail);
		// Sent as "skillId" in the detail request, so every load, including the reloads, asks for
		// this same id.
		workRoomId = getIntent().getStringExtra("workRoomId");
		// Chooses between the edit button and the report button in initViews.
		editMode = getIntent().getBooleanExtra("isEdit", false);
		vipIcons = getResources().obtainTypedArray(R.array.vip_icons);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the screen refreshes after returning from any other screen,
		// not only after an edit.
		new LoadDetailTask().execute();
	}

	private void initViews() {
		// The drawable is used as the placeholder image for the header and for team member photos.
		imageLoader = new ImageLoaderHelper(R.drawable.shangpingmorentu1);
		shareText = (TextView) findViewById(R.id.workroom_share);
		collectText = (TextView) findViewById(R.id.workroom_collect);
		addressText = (TextView) findViewById(R.id.workroom_address);
		addFriendText = (TextView) findViewById(R.id.workroom_add_friend);
		teamLabel = (TextView) findViewById(R.id.workroom_team);
		serviceCaseLabel = (TextView) findViewById(R.id.workroom_service_case);
		vvipImage = (ImageView) findViewById(R.id.workroom_vvip_img);
		headerImage = (ImageView) findViewById(R.id.workroom_img);
		levelImage = (ImageView) findViewById(R.id.workroom_level_img);
		
		reportButton = (ImageView) findViewById(R.id.report_btn);
		editButton = (Button) findViewById(R.id.edit_btn);
		if(editMode){
			editButton.setVisibility(View.VISIBLE);
			reportButton.setVisibility(View.GONE);
		}else{
			reportButton.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.GONE);
		}
		editButton.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.workroom_name);
		levelText = (TextView) findViewById(R.id.workroom_level_text);
		propertyText = (TextView) findViewById(R.id.workroom_property);
		createDateText = (TextView) findViewById(R.id.workroom_create_date);
		serviceAreaText = (TextView) findViewById(R.id.workroom_service_area);
		teamContainer = (LinearLayout) findViewById(R.id.container);
		
		descText = (TextView) findViewById(R.id.workroom_description);
		showMoreText = (TextView) findViewById(R.id.showmore_txt);
		descText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// The show-more toggle appears only when the description runs past three lines,
				// matching the three-line limit that onClick applies when collapsing.
				int lineCount = descText.getLineCount();
				if(lineCount > 3 || lineCount == -1){
				showMoreText.setVisibility(View.VISIBLE);
				}else{
				showMoreText.setVisibility(View.GONE);	
				}
			}
		});
		descText.setOnClickListener(this);
		showMoreText.setOnClickListener(this);
		// Reads the text that the layout supplies at startup, before any data has loaded.
		String desc = descText.getText().toString();
		
		SpannableString ss = new SpannableString(desc);
		//设置颜色、大小等
		String prefix = getString(R.string.workroom_description_pre);
		// When the prefix occurs, everything from index 0 through the end of the prefix is made
		// black and 35 pixels high (the false argument means pixels, not dips). For example, a
		// prefix of length 5 found at index 0 styles characters 0 to 5.
		int shangsuoStartIndex = desc.indexOf(prefix);
		if (shangsuoStartIndex >= 0) {
			Spannable spanText = new SpannableStringBuilder(ss.toString());
			ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
			spanText.setSpan(
					span,
					0,
					shangsuoStartIndex + prefix.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(35,
					false);
			spanText.setSpan(
					sizeSpan,
					0,
					shangsuoStartIndex + prefix.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// fillDetails later sets a plain string, which drops these spans, so the styling holds
			// only until the first successful load.
			descText.setText(spanText);
		}

		serviceCaseList = (ListViewInScrollView) findViewById(R.id.workroom_service_case_List);
		serviceCaseList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});

		shareText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The user is read again on each tap, so a login or logout since the last load is
				// taken into account.
				BaseApplication baseApp = (BaseApplication) getApplication();
				user = baseApp.getUserInfo();
				if (user != null) {
					// The dialog returned here is kept in the field so the handler can dismiss it
					// once sharing reports back.
					dialog = helper.onShareButtonClick();
					dialog.show();
				} else {
					// 跳转登录页面
					Intent intent = new Intent(WorkRoomDetailsActivity.this,
							LoginActivity.class);
					startActivity(intent);
				}

			}
		});

		collectText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseApplication baseApp = (BaseApplication) getApplication();
				user = baseApp.getUserInfo();
				if (user != null) {
					new CollectTask("fav").execute();
				} else {
					// 跳转登录页面
					Intent intent = new Intent(WorkRoomDetailsActivity.this,
							LoginActivity.class);
					startActivity(intent);
				}
			}
		});

		addressText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//地图
				if(workRoom == null) return;
				Intent intent = new Intent(WorkRoomDetailsActivity.this, RoutePlanActivity.class);
				intent.putExtra("showmap", "1");
				String x = workRoom.getLatitude();
				String y = workRoom.getLongitude();
				// Missing or unparsable coordinates fall back to 0. The same pair is sent both as
				// the current position and as the place's position.
				double begin_latitude = 0;
				double begin_longtitude = 0;
				if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
					try {
						begin_latitude = Double.parseDouble(x);
						begin_longtitude = Double.parseDouble(y);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Bundle args = new Bundle();
				args.putDouble("currentlatitude", begin_latitude);
				args.putDouble("currentlongtitude", begin_longtitude);
				intent.putExtras(args);
				// ShopInfo carries the name, address and coordinates as the "data" extra for the
				// route screen.
				com.solteto.wozaijinan.data.ShopInfo place = new com.solteto.wozaijinan.data.ShopInfo();
				place.setName(workRoom.getName());
				place.setAddress(workRoom.getAddress());
				place.setLatitude(begin_latitude);
				place.setLongitude(begin_longtitude);
				intent.putExtra("data", place);
				startActivity(intent);
			}
		});

		addFriendText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseApplication baseApp = (BaseApplication) getApplication();
				user = baseApp.getUserInfo();
				if (user != null) {
					// Passes title, which stays an empty string until fillDetails has run.
					showAddFriendDialog(title);
				} else {
					// 跳转登录页面
					Intent intent = new Intent(WorkRoomDetailsActivity.this,
							LoginActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	private void showAddFriendDialog(String name){
		// This local dialog shadows the field, so the share dialog reference held in the field is
		// left untouched.
		final Dialog dialog = new Dialog(WorkRoomDetailsActivity.this, R.style.galleryDialog_style);
		dialog.setContentView(R.layout.dialog_add_friend);
		final TextView view= (TextView) dialog.findViewById(R.id.friendname_txt);
		final EditText infoEdit= (EditText) dialog.findViewById(R.id.add_info_edit);
		view.setText(name);
		Button button_yes = (Button) dialog.findViewById(R.id.ok_btn);
		Button button_no = (Button) dialog.findViewById(R.id.cancel_btn);	
		button_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				 dialog.dismiss();
				String message = infoEdit.getText().toString();
				new AddFriendTask().execute(workRoom.getUserId(), message);
			}
		});

		button_no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	private void showTeamMembers() {

		if (workRoom == null) {
			return;
		}
		List<CaseItem> list = workRoom.getTeamMembers();
		// Cleared on every call because details reload on each resume; without this, member views
		// would pile up.
		teamContainer.removeAllViews();
		
		if (list == null || list.size() == 0) {
			teamLabel.setVisibility(View.GONE);
			teamContainer.setVisibility(View.GONE);
			return;
		}
		teamLabel.setVisibility(View.VISIBLE);
		teamContainer.setVisibility(View.VISIBLE);
		// Each photo is a square a quarter of the screen wide; on a 1080-pixel-wide screen that
		// gives 270 by 270. All the images share this one params object.
		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
				getScreenWidth() / 4, getScreenWidth() / 4);
		imgParams.gravity = Gravity.CENTER;
		for (int i = 0; i < list.size(); i++) {
			LinearLayout	layout = new LinearLayout(WorkRoomDetailsActivity.this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER_HORIZONTAL);
			// The list index is stored as the view id so teamClickListener can find the tapped
			// member; ids run from 0 to size minus 1.
			layout.setId(i);
			layout.setOnClickListener(teamClickListener);
			TextView nameText = new TextView(WorkRoomDetailsActivity.this);
			nameText.setGravity(Gravity.CENTER_HORIZONTAL);
			nameText.setText(list.get(i).getName());
			ImageView imgView = new ImageView(WorkRoomDetailsActivity.this);
			imgView.setLayoutParams(imgParams);
			imgView.setPadding(10, 10, 10, 10);
			imageLoader.displayImage(list.get(i).getImageUrl(), imgView);
			imgView.setScaleType(ScaleType.FIT_XY);
			layout.addView(imgView);
			layout.addView(nameText);
			teamContainer.addView(layout);
		}
		
	}
	
	private void showServiceCases() {
		if(workRoom == null) return;
		
		List<CaseInfo> list = workRoom.getServiceCases();
		// When there are no service cases, the label is hidden and the list is cleared.
		if (list == null || list.size() == 0) {
			serviceCaseLabel.setVisibility(View.GONE);
			serviceCaseList.setAdapter(null);
			return;
		}
		
		serviceCaseLabel.setVisibility(View.VISIBLE);
		serviceCaseAdapter = new ServiceCaseAdapter(this, list);
		serviceCaseList.setAdapter(serviceCaseAdapter);
		
	}

	/**
	 * Looks up the member by the view id set in showTeamMembers and opens another instance of this
	 * screen with that member's id as workRoomId.
	 */
	private OnClickListener teamClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			List<CaseItem> list=	workRoom.getTeamMembers();
			String toId = list.get(v.getId()).getId();
			Intent intent = new Intent(WorkRoomDetailsActivity.this, WorkRoomDetailsActivity.class);
			intent.putExtra("workRoomId", toId);
			startActivity(intent);
		}
	};
	
	private void fillDetails(){
		imageLoader.displayImage(workRoom.getImageUrl(), headerImage);
		// An originalVip of 1 shows the vvip badge and 2 shows the lively_vip badge; any other
		// value hides the badge.
		if (1 == workRoom.getOriginalVip()) {
			vvipImage.setVisibility(View.VISIBLE);
			vvipImage.setImageDrawable(WorkRoomDetailsActivity.this.getResources()
					.getDrawable(R.drawable.vvip));
		} else if (2 == workRoom.getOriginalVip()) {
			vvipImage.setVisibility(View.VISIBLE);
			vvipImage.setImageDrawable(WorkRoomDetailsActivity.this.getResources()
					.getDrawable(R.drawable.lively_vip));
		} else {
			vvipImage.setVisibility(View.GONE);
		}
		title = workRoom.getTitle();
		imageUrl = workRoom.getImageUrl();
		nameText.setText(title);
		try {
			// A level of "3" selects index 2 of vip_icons. A non-numeric level throws here, and
			// the exception is swallowed, so the icon keeps its previous image while the text
			// below still shows the raw level.
			int level = Integer.parseInt(workRoom.getLevel());
			levelImage.setImageResource(vipIcons.getResourceId(level - 1, 0));
		} catch (Exception e) {
		
		}
		levelText.setText("VIP" + workRoom.getLevel());
		
		// An isTeam of 1 shows the team label; any other value shows the individual label.
		int type = workRoom.getIsTeam();
		propertyText.setText(type == 1 ? "团队" : "个人");

		createDateText.setText("成立时间 : " + workRoom.getCreateDate());
		serviceAreaText.setText("服务范围 : " + workRoom.getServiceArea());
		// Setting this text fires the watcher from initViews, which decides again whether the
		// show-more toggle is visible.
		descText.setText("服务简介 : " + workRoom.getDescription());
	}
	
	/**
	 * Returns the default display's width in pixels, taken from the window manager's display
	 * metrics.
	 */
	private int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int myScreenWidth = dm.widthPixels;
		return myScreenWidth;
	}

	/**
	 * The View argument is not used. Request code 1 means a RESULT_OK return triggers another
	 * detail load in onActivityResult.
	 */
	public void goReport(View v) {
		Intent intent = new Intent(WorkRoomDetailsActivity.this,
				ReportActivity.class);
		intent.putExtra("reportId", workRoom.getId());
		intent.putExtra("type", "5");
		startActivityForResult(intent, 1);
	}

	/**
	 * Unlike the edit_btn branch of onClick, this passes the work room id under "workroomId".
	 */
	public void goEdit(View v) {
		Intent intent = new Intent(WorkRoomDetailsActivity.this,
				MyBusinessWorkRoomEditActivity.class);
		intent.putExtra("workroomId", workRoom.getId());
		startActivityForResult(intent, 1);
	}

	
	public void goTel(View v) {
		// Without loaded data or a phone list there is nothing to show, so no dialog opens.
		if(workRoom == null || workRoom.getPhones() == null){
 
			return;
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_go_tel, null);
		ListView listView = (ListView) view.findViewById(R.id.list);
		  listView.setAdapter(new ArrayAdapter<String>(this, R.layout.dialog_go_tel_list_item, workRoom.getPhones()));
		listView.setOnItemClickListener(new OnItemClickListener() {

		  @Override
		  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    // The position indexes the same phone list that was handed to the adapter. ACTION_DIAL
		    // opens the dialer with the number filled in rather than placing the call.
		    String telephone = workRoom.getPhones().get(position);
		    Intent intent = new Intent(Intent.ACTION_DIAL);
		    Uri data = Uri.parse("tel:" + telephone);
		    intent.setData(data);
		    startActivity(intent);
		  }
		});
		new CustomDialog(this, view, R.style.dialog_style).show();
	}

	public void goWorkRoomMessage(View v) {
	    if (workRoom == null) {
	      return;
	    }
		Intent intent = new Intent(WorkRoomDetailsActivity.this,
				WorkRoomMessageActivity.class);
		// The sender id comes from the "user_pre" preferences and is an empty string when no
		// "userid" is stored.
		SharedPreferences sp = getSharedPreferences("user_pre", MODE_PRIVATE);
		String fromId = sp.getString("userid", "");
		intent.putExtra("workRoomId", workRoomId);
		intent.putExtra("fromId", fromId + "");
		// This key was already put above; this later call replaces that value, so the loaded work
		// room's id is the one sent.
		intent.putExtra("workRoomId", workRoom.getId());
		intent.putExtra("workRoomImgUrl", workRoom.getImageUrl());
		intent.putExtra("workRoomTitle", workRoom.getTitle());
		intent.putExtra("workRoomLevel", workRoom.getLevel());
		intent.putExtra("workRoomIsTeam", workRoom.getIsTeam());
		intent.putExtra("workRoomOriginalVip", workRoom.getOriginalVip());
		intent.putExtra("showBottom",  !fromId.equals(workRoom.getId())); //看自己的工作室时不显示底部区域
		intent.putExtra("showAll", true);
		
		startActivity(intent);
	}

	/**
	 * The operation is "fav" when it starts from the collect button and "share" when it starts
	 * from the share handler; it goes out as "oper" and steers the result handling.
	 */
	class CollectTask extends AsyncTask<String, Void, JSONObject> {

		private String operation;
		public CollectTask(String operation){
			this.operation = operation;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			return requestCollect(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			onCollectResult(result);
		}

		protected JSONObject requestCollect(String... params) {
			JSONObject json = null;
			JSONObject jsonObject = new JSONObject();
			// The user is read again on the background thread. When no one is logged in, an empty
			// uid and token are sent.
			user = BaseApplication.getInstance().getUserInfo();
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				if (user != null) {
					jsonObject.put("uid", user.getUid());
					jsonObject.put("token", user.getToken());
				} else {
					jsonObject.put("uid", "");
					jsonObject.put("token", "");
				}
				jsonObject.put("type", "5");
				jsonObject.put("id", workRoom.getId());
				jsonObject.put("oper", operation);

				// Any exception while building or sending leaves json null, which onCollectResult
				// reports with the result_null toast.
				json = MarkApi.submitMark(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return json;
		}

		protected void onCollectResult(JSONObject result) {
			// Skips all UI updates once the activity is finishing, because the request can outlive
			// the screen.
			if(WorkRoomDetailsActivity.this == null || WorkRoomDetailsActivity.this.isFinishing())return;
			if (result != null) {
				// On retcode "1" only the "fav" operation changes the label and shows a toast; a
				// successful share gives no visible feedback.
				if ("1".equals(result.optString("retcode"))) {
					String msg = "";
					if("fav".equals(operation)){
						msg = "收藏成功";
						collectText.setText("已收藏");
						Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
					}
				} else if ("2".equals(result.optString("retcode"))) {//已经收藏过
					String msg = "";
					if("fav".equals(operation)){
						msg = "您已收藏过此店";
						collectText.setText("已收藏");
					}
					Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				} else if ("401".equals(result.optString("retcode"))) {
					AppUtils.toLogin(WorkRoomDetailsActivity.this);
				} else {
					Toast.makeText(
							getApplicationContext(),
							"请求失败 : " + result.optString("retmsg"),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), R.string.result_null,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sends a friend request to the work room's owner and reports the outcome with a toast or a
	 * login redirect.
	 */
	class AddFriendTask extends AsyncTask<String, Void, ApiResult> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ApiResult doInBackground(String... params) {
			return requestAddFriend(params);
		}

		@Override
		protected void onPostExecute(ApiResult result) {
			onAddFriendResult(result);
		}

		protected ApiResult requestAddFriend(String... params) {
			ApiResult json = null;
			JSONObject jsonObject = new JSONObject();
			user = BaseApplication.getInstance().getUserInfo();

			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				if (user != null) {
					jsonObject.put("uid", user.getUid());
					jsonObject.put("token", user.getToken());
				} else {
					jsonObject.put("uid", "");
					jsonObject.put("token", "");
				}
				// The target is always workRoom's user id read at request time, while the user
				// name and phone are sent empty.
				jsonObject.put("byuid", workRoom.getUserId());
				jsonObject.put("byusername", "");

				jsonObject.put("byphone", ""); // 对方手机号
				
				json = AddFriendApi.addFriend(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return json;
		}

		protected void onAddFriendResult(ApiResult result) {
			if(WorkRoomDetailsActivity.this == null || WorkRoomDetailsActivity.this.isFinishing())return;

			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					Toast.makeText(getApplicationContext(), "添加好友信息已发送",
							Toast.LENGTH_SHORT).show();
				} else if ("401".equals(result.getRetcode())) {
					AppUtils.toLogin(WorkRoomDetailsActivity.this);
				} else {
					Toast.makeText(WorkRoomDetailsActivity.this,
							"请求失败 : " + result.getRetmsg(), Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(), R.string.result_null,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Fetches the work room details off the main thread while a modal progress dialog is shown;
	 * started from onResume and from onActivityResult.
	 */
	private class LoadDetailTask extends AsyncTask<Void, Void, WorkRoom> {

		@Override
		protected void onPreExecute() {
			// The progress dialog is created once and reused across reloads, and it cannot be
			// cancelled, so the user waits for each load.
			if (progressDialog == null && WorkRoomDetailsActivity.this != null && !WorkRoomDetailsActivity.this.isFinishing()) {
				progressDialog = new ProgressDialog(WorkRoomDetailsActivity.this);
				progressDialog
						.setMessage(getString(R.string.xlistview_header_hint_loading));
				progressDialog.setCancelable(false);
			}
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			super.onPreExecute();
		}

		@Override
		protected WorkRoom doInBackground(Void... params) {
			return requestDetail(params);
		}

		@Override
		protected void onPostExecute(WorkRoom result) {
			onDetailLoaded(result);
		}

		protected WorkRoom requestDetail(Void... params) {
			// This local variable shadows the field, so the field changes only in onDetailLoaded,
			// and only on retcode "1".
			WorkRoom workRoom = null;
			JSONObject jsonObject = new JSONObject();
			user = BaseApplication.getInstance().getUserInfo();

			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				if (user != null) {
					jsonObject.put("uid", user.getUid());
				} else {
					jsonObject.put("uid", "");
				}
				jsonObject.put("skillId", workRoomId);
				jsonObject.put("onlyBase", "0");

				// Any exception leaves the result null, and onDetailLoaded then closes the screen.
				workRoom = WorkRoomApi.getDetail(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return workRoom;
		}

		protected void onDetailLoaded(WorkRoom result) {
			super.onPostExecute(result);
			// The dialog is dismissed before the finishing check, so it is also taken down when
			// the activity is closing.
			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			// Once the activity is finishing, nothing else is touched.
			if(WorkRoomDetailsActivity.this == null || WorkRoomDetailsActivity.this.isFinishing())return;
			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					workRoom = result;
					// Built from the fresh share info on each load, with the handler that logs the
					// share once the helper reports back.
					helper = new ShareHelper(
							WorkRoomDetailsActivity.this,
							WorkRoomDetailsActivity.this, 
							workRoom.getShareInfo(),
							handler);
					fillDetails();
					showTeamMembers();
					showServiceCases();
					// An isCollected of 1 disables the collect button, so a collection already
					// made can't be repeated from here.
					if (1 == result.getIsCollected()) {
						collectText.setEnabled(false);
						collectText.setText("已收藏");
					} else {
						collectText.setText("收藏");
						collectText.setEnabled(true);
					}
					
					// A friend status of "a" or "c" offers adding; any other value, null included,
					// shows the already-friends label and makes the view not clickable.
					if ("a".equals(result.getFriendStatus())||"c".equals(result.getFriendStatus())) {
						addFriendText.setClickable(true);
						addFriendText.setText("加为好友");
					} else {
						addFriendText.setClickable(false);
						addFriendText.setText("已为好友");
					}
				} else if ("401".equals(result.getRetcode())) {
					AppUtils.toLogin(WorkRoomDetailsActivity.this);
				} else {
					Toast.makeText(WorkRoomDetailsActivity.this,
							"请求失败 : " + result.getRetmsg(), Toast.LENGTH_LONG).show();
					// Any other retcode, or a null result, shows a toast and closes the screen,
					// since there is nothing to display.
					finish();
				}
			} else {
				Toast.makeText(WorkRoomDetailsActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_btn:
			// Unlike goEdit, this starts the edit screen without passing a work room id.
			startActivityForResult(new Intent(this, MyBusinessWorkRoomEditActivity.class), 1);
			break;
		// 点击简介文字展开或收起全部内容
		case R.id.workroom_description:
		case R.id.showmore_txt:
			// Toggles between unlimited lines with no ellipsis and three lines ending in an
			// ellipsis, and swaps the toggle's background to match.
			if(descExpanded){
				descExpanded = false;
				descText.setEllipsize(null);
				descText.setMaxLines(Integer.MAX_VALUE); 
				showMoreText.setBackgroundResource(R.drawable.btn_shangsuo);
			}
			else{
				descExpanded = true;
				descText.setEllipsize(TextUtils.TruncateAt.END);
				descText.setMaxLines(3);
				showMoreText.setBackgroundResource(R.drawable.btn_xiala);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK triggers a reload; goReport, goEdit and the edit
		// button all start their screens with that code.
		if(resultCode == RESULT_OK && requestCode == 1){
			new LoadDetailTask().execute();
		}
	}
}
