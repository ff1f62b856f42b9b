/*
 * Shows another user's profile header and a paged list of feed items, loading them through
 * LoadMovementsTask with the "userId" extra sent as friendid. The task posts a message with what
 * 0x0101 and the UserInfo2 result to a TAMovementHandler. The list callbacks onRefresh and
 * onLoadMore reset or advance page and start the task again. Header clicks open the avatar viewer,
 * the add-friend dialog, chat or the user's shop, and the friend and chat actions depend on the
 * stored login flag and the "d" relation. SendFriendRequestTask posts a friend request and reports
 * its status, and both tasks share one progress dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.api.ResultStatusParser;
import com.solteto.wozaijinan.api.UserInfoApi;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.FeedItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.UserInfo2;
import com.solteto.wozaijinan.ui.adapter.MovementAdapter;
import com.solteto.wozaijinan.ui.business.ProductDetailsSecondhandActivity;
import com.solteto.wozaijinan.ui.business.ReportActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.RoundedImageView;
import com.solteto.wozaijinan.widget.XListView;
import com.solteto.wozaijinan.widget.XListView.XListViewListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * TA的足迹
 */
public class TAMovementActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, XListViewListener {

	RoundedImageView userHead;
	TextView userName;
	TextView authorStatusText;
	TextView levelNumText;
	TextView accountText;
	private TextView friendButton;
	private TextView noteButton;
	private TextView storeButton;
	XListView listView;
	private RelativeLayout headerLayout;
	ImageLoaderHelper defaultAvatar;
	/**
	 * Holds the "isLogin" flag read on each gated click; a missing key counts as not logged in.
	 */
	private SharedPreferences userPrefs;
	private ImageView backImage;
	ImageView sexImage;
	ImageView vipImage;
	ImageView levelImage;
	ImageView authorStatusImage;
	Context activityContext = null;
	/**
	 * Both tasks share this field: each creates the dialog only when the field is null and nulls
	 * it after dismissing, so its message is fixed when it is created.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * One-based page number sent as a string, so page 2 goes out as "2". onRefresh resets it to 1
	 * and onLoadMore increments it.
	 */
	int page = 1;
	/**
	 * Entries the list rows are drawn from; onRefresh empties it before page 1 is reloaded.
	 */
	List<FeedItem> movementList = new ArrayList<FeedItem>();
	List<FeedItem> tempList = new ArrayList<FeedItem>();
	private String targetUserId = "";
	int totalPages = 0;
	boolean isRefreshing = false;
	boolean isLoadingMore = false;
	boolean hasMore = false;
	MovementAdapter movementAdapter = null;
	ImageView emptyImage = null;
	UserInfo2 userInfo = null;
	private int screenWidth = 0;
	UserInfo currentUser = null;
	TypedArray vipIcons = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ta_movement);
		activityContext = this;
		defaultAvatar = new ImageLoaderHelper(R.drawable.user_female);
		initViews();
		userPrefs = this.getSharedPreferences("user_pre", Context.MODE_PRIVATE);
		// The profile being viewed. It is sent as friendid when loading, as byuid in friend
		// requests and as reportId in reports, and it is null if the extra is absent.
		targetUserId = this.getIntent().getStringExtra("userId");

		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		vipIcons = getResources().obtainTypedArray(R.array.vip_icons);
		// The first load runs as soon as the views and the user id are ready, so the header and
		// list fill without a pull gesture.
		loadMovements();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ta_movement_back_iv);
		backImage.setOnClickListener(this);
		userHead = (RoundedImageView) findViewById(R.id.ta_movement_user_head);
		userHead.setOnClickListener(this);

		sexImage = (ImageView) findViewById(R.id.ta_movement_user_sex);
		userName = (TextView) findViewById(R.id.ta_movement_user_name);
		levelImage = (ImageView) findViewById(R.id.ta_movement_user_lever);
		authorStatusText = (TextView) findViewById(R.id.ta_movement_user_authorstatus_text);
		authorStatusImage = (ImageView) findViewById(R.id.ta_movement_user_authorstatus_iv);

		friendButton = (TextView) findViewById(R.id.ta_movement_user_friend);
		friendButton.setOnClickListener(this);
		noteButton = (TextView) findViewById(R.id.ta_movement_user_note);
		noteButton.setOnClickListener(this);
		storeButton = (TextView) findViewById(R.id.ta_movement_user_store);
		storeButton.setOnClickListener(this);

		vipImage = (ImageView) findViewById(R.id.ta_movement_user_vip);
		levelNumText = (TextView) findViewById(R.id.ta_movement_user_lever_num);
		accountText = (TextView) findViewById(R.id.ta_movement_user_account);
		listView = (XListView) findViewById(R.id.ta_movement_user_listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		emptyImage = (ImageView) findViewById(R.id.center_ta_movent_null);
	}

	private void loadMovements() {
		new LoadMovementsTask().execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Every click except back is ignored while userInfo is still null.
		if (userInfo == null && v.getId() != R.id.ta_movement_back_iv) {
			return;
		}
		// The login flag gates only the friend and note buttons; back, avatar and store also work
		// for logged-out users.
		boolean isLogin = userPrefs.getBoolean("isLogin", false);

		if (!isLogin
				&& (v.getId() == R.id.ta_movement_user_friend || v.getId() == R.id.ta_movement_user_note)) {
			AppUtils.showAuthDialog(activityContext, "");
			return;
		}

		switch (v.getId()) {
		case R.id.ta_movement_back_iv:
			onBackPress();
			break;

		case R.id.ta_movement_user_head:
			// The avatar is passed as a one-element list under "imgList", cast to Serializable for
			// the extra; ArrayList implements Serializable.
			Intent viewerIntent = new Intent(this, DragImageActivity.class);
			List<String> imgList = new ArrayList<String>();
			imgList.add(userInfo.getAvatar());
			viewerIntent.putExtra("imgList", (Serializable) imgList);
			startActivity(viewerIntent);
			break;

		case R.id.ta_movement_user_friend:
			// "d" marks users who are already friends
			if ("d".equals(userInfo.getRelation())) {
				Toast.makeText(activityContext, "你们已经是好友了", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Any relation other than "d", including null, opens the add-friend dialog with the
			// user's name shown.
			showAddFriendDialog(userInfo.getName());
			break;

		case R.id.ta_movement_user_note:

			// Chat opens only for friends. The intent carries the IM id, chatType 0 and the
			// friend's name, avatar and user id.
			if ("d".equals(userInfo.getRelation())) {
				Intent intent = new Intent(TAMovementActivity.this,
						ChatActivity.class);
				intent.putExtra("toChatImid", userInfo.getImId());
				intent.putExtra("chatType", 0);
				intent.putExtra("friend_name", userInfo.getName());
				intent.putExtra("friend_img", userInfo.getAvatar());
				intent.putExtra("friend_uid", userInfo.getUserId());
				startActivity(intent);
			} else {
				ToastUtils.show(this.getApplicationContext(), "只有好友才能留言哦，赶快加Ta为好友吧！");
			}
			break;
		case R.id.ta_movement_user_store:
			if (userInfo != null) {
				Intent storeIntent = new Intent(activityContext, StoreActivity.class);
				String shopid = userInfo.getShopId();
				// A null, empty or whitespace-only shop id means no shop, so only a toast appears.
				if (shopid == null || shopid.trim().equals("")) {
					Toast.makeText(activityContext, "Ta还没有开店", Toast.LENGTH_LONG)
							.show();
				} else {
					storeIntent.putExtra("shopid", userInfo.getShopId());
					startActivity(storeIntent);
				}
			} else {
				Toast.makeText(activityContext, "数据有误，请刷新重试",
						Toast.LENGTH_LONG).show();
			}
			break;
		}

	}

	/**
	 * The OK button's listener is given the message EditText and the dialog, while the cancel
	 * button's listener gets only the dialog.
	 */
	private void showAddFriendDialog(String friendName) {
		Dialog alertDialog = new Dialog(this, R.style.galleryDialog_style);
		alertDialog.setContentView(R.layout.dialog_add_friend);
		TextView friendNameText = (TextView) alertDialog
				.findViewById(R.id.friendname_txt);
		EditText addInfoEdit = (EditText) alertDialog
				.findViewById(R.id.add_info_edit);
		friendNameText.setText(friendName);
		Button[] buttons = new Button[2];
		buttons[0] = (Button) alertDialog.findViewById(R.id.ok_btn);
		buttons[1] = (Button) alertDialog.findViewById(R.id.cancel_btn);
		buttons[0].setOnClickListener(new TAMovementSubmitListener(this, addInfoEdit, alertDialog));
		buttons[1].setOnClickListener(new DismissDialogListener(this, alertDialog));
		alertDialog.show();
	}

	/**
	 * Runs one page fetch off the UI thread and hands a status "1" result to the handler. Status
	 * "401" opens the auth dialog and any other status shows the server message.
	 */
	class LoadMovementsTask extends AsyncTask<Void, Void, UserInfo2> {

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(activityContext);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected UserInfo2 doInBackground(Void... voids) {
			// With no logged-in user, the uid field is sent as an empty string.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				JSONObject params = new JSONObject();
				params.put("sblx", "1");
				params.put("ver", "5.4");
				params.put("zone", AppConfig.cityZone);

				if (currentUser != null) {
					params.put("uid", currentUser.getUid());
				} else {
					params.put("uid", "");
				}
				params.put("page", page + "");
				params.put("friendid", targetUserId);
				params.put("type", "");
				UserInfo2 userResult = UserInfoApi
						.fetchUserInfo(params);
				return userResult;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(UserInfo2 result) {
			// Returning while the activity is finishing skips the dialog and toast work on a
			// closing screen.
			if (TAMovementActivity.this == null
					|| TAMovementActivity.this.isFinishing()) {
				return;
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result == null) {
				Toast.makeText(TAMovementActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
				return;
			}

			// Only status "1" reaches the handler; the message carries what 0x0101 and the whole
			// UserInfo2 as obj.
			if (result != null && "1".equals(result.getStatus())) {
				Message message = handler.obtainMessage();
				message.what = 0x0101;
				message.obj = result;
				handler.sendMessage(message);
			} else if (result != null && "401".equals(result.getStatus())) {
				AppUtils.showAuthDialog(activityContext, "");
			} else {
				Toast.makeText(activityContext,
						"请求失败 : " + result.getMessage(), Toast.LENGTH_SHORT).show();
			}

			super.onPostExecute(result);
		}

	}

	private Handler handler = new TAMovementHandler(this);

	@Override
	public void onRefresh() {
		// Page 1 is reloaded from scratch: the list is emptied first and the next task fetches
		// page 1.
		page = 1;
		movementList.clear();
		loadMovements();
	}

	@Override
	public void onLoadMore() {
		// No request is made once page reaches totalPages. Otherwise page is advanced before the
		// request, so the task fetches the next page.
		if (totalPages <= page) {
			Toast.makeText(activityContext, "没有更多数据", Toast.LENGTH_LONG).show();
			listView.stopLoadMore();
		} else {
			page++;
			loadMovements();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps are ignored while no entries are loaded. Type "1" starts JiNanbaActivityDetils with
		// targetId as "postid", and type "2" starts ProductDetailsSecondhandActivity with it as
		// "secondhandid" and isEdit false. Any other type does nothing.
		if (movementList.size() > 0) {
			// position 0 belongs to the list header
			FeedItem feed = movementList.get(position - 1);
			String type = feed.getType();
			if ("1".equals(type)) {
				Intent intent = new Intent(activityContext,
						JiNanbaActivityDetils.class);
				intent.putExtra("postid", feed.getTargetId());
				startActivity(intent);
			} else if ("2".equals(type)) {
				Intent intent = new Intent(activityContext,
						ProductDetailsSecondhandActivity.class);
				intent.putExtra("secondhandid", feed.getTargetId());
				intent.putExtra("isEdit", false);
				startActivity(intent);
			}
		}
	}

	/**
	 * Opens ReportActivity for a result with request code 1, passing the viewed user's id as
	 * reportId and type "6".
	 */
	public void goReport(View v) {
		Intent intent = new Intent(this, ReportActivity.class);
		intent.putExtra("reportId", targetUserId);
		intent.putExtra("type", "6");
		this.startActivityForResult(intent, 1);
	}

	/**
	 * Sends a friend request to targetUserId; the single string argument is the message text.
	 */
	class SendFriendRequestTask extends
			AsyncTask<String, Void, ApiResult2> {

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(activityContext);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在发送好友请求...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected ApiResult2 doInBackground(
				String... params) {
			return sendRequest(params);
		}

		protected ApiResult2 sendRequest(String... params) {
			ApiResult2 result = null;
			// Reads the logged-in user again on each call; uid and token go out as empty strings
			// when there is none.
			currentUser = BaseApplication.getInstance().getUserInfo();

			try {
				JSONObject jo = new JSONObject();
				jo.put("sblx", "1");
				jo.put("ver", "5.4");
				jo.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					jo.put("uid", currentUser.getUid());
					jo.put("token", currentUser.getToken());
				} else {
					jo.put("uid", "");
					jo.put("token", "");
				}
				jo.put("byuid", targetUserId);
				jo.put("byusername", "");
				jo.put("byphone", "");
				// A call with no argument throws here inside the try, so the method returns null
				// and the result_null toast is shown.
				jo.put("content", params[0]);

				// The target is given by byuid alone, with byusername and byphone blank, and the
				// JSON is posted to AppConfig.addFriendLegacyApi.
				result = ResultStatusParser.fetchResultStatus(
						AppConfig.addFriendLegacyApi, jo);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			onRequestResult(result);
		}

		/**
		 * Uses the same finishing check, dialog dismissal and status handling as the load task,
		 * except that status "1" only shows a sent toast.
		 */
		protected void onRequestResult(ApiResult2 result) {
			if (TAMovementActivity.this == null
					|| TAMovementActivity.this.isFinishing()) {
				return;
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result == null) {
				Toast.makeText(TAMovementActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
				return;
			}

			if (result != null && "1".equals(result.getStatus())) {
				Toast.makeText(activityContext, "添加好友请求已发送",
						Toast.LENGTH_SHORT).show();
			} else if (result != null && "401".equals(result.getStatus())) {
				AppUtils.showAuthDialog(activityContext, "");
			} else {
				Toast.makeText(activityContext,
						"请求失败 : " + result.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}

			super.onPostExecute(result);
		}

	}
}
