/*
 * Shows the messages left for one work room as a paged list under a header with the room's name,
 * image, VIP badge, level and team or personal label, plus an optional bottom bar for posting. The
 * header is first filled from the launching Intent's extras, then overwritten by LoadDetailTask
 * with the server's room details. LoadMessagesTask fetches pages and shares the start and total
 * counters and the isRefreshing and isLoadingMore flags with onResume, onRefresh and onLoadMore,
 * which set them before each run. A successful send through SendMessageTask or SendConsultTask
 * resets those values and reloads the first page.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ApiClient2;
import com.solteto.wozaijinan.api.MessageApi;
import com.solteto.wozaijinan.api.WorkRoomApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.chat.bean.MessageItem;
import com.solteto.wozaijinan.chat.bean.RawMessage;
import com.solteto.wozaijinan.data.MessagePage;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.WorkRoom;
import com.solteto.wozaijinan.ui.adapter.MessageAdapter;
import com.solteto.wozaijinan.ui.business.WorkRoomDetailsActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class WorkRoomMessageActivity extends BaseActivity implements
		XListView.OnXListViewListener {
	/** 标题文本 */
	private TextView titleText;
	/** 返回按钮 */
	private Button backButton;
	private EditText inputEditText;
	/** 消息列表 */
	private XListView listView;
	private MessageAdapter adapter;
	private ImageLoaderHelper imageLoader;

	/** 个人Id */
	private String memberId = "";
	/** 工作室Id */
	private String workRoomId = "";
	/** 头像 */
	private String imgUrl = "";
	/** 标题 */
	private String roomTitle = "";
	/** 级别 */
	private String roomLevel = "";
	/** 是否vip */
	private int originalVip = 0;
	/** 是否团队 */
	private int isTeam = 0;

	/** 控制是否显示发送消息控件 */
	private boolean showBottom;
	/**
	 * When false, message requests are narrowed by memberId, which comes from the "fromId" extra.
	 */
	private boolean showAll;
	/** 底部栏 */
	RelativeLayout bottomLayout;
	/** 咨询Id */
	String consultId;
	/** 控制是否是咨询 */
	boolean isConsult;

	/** 顶部工作室信息显示控件：标题 */
	private TextView roomNameText;
	/** 头像 */
	private ImageView roomImage;
	/** vip */
	private ImageView vipImage;
	/** 等级 */
	private ImageView levelImage;
	/** 等级 */
	private TextView levelText;
	/** 归属 */
	private TextView propertyText;

	/** 请求用 */
	List<MessageItem> messages = new ArrayList<MessageItem>();
	/**
	 * Offset sent as "start" in message requests; after each page it is replaced by the value the
	 * server returns, not advanced locally.
	 */
	private int start = 0;
	/**
	 * Stays -1 until the first page arrives, so onLoadMore before then sees start 0 >= -1 and
	 * stops without fetching.
	 */
	private int total = -1;
	private String pageCursor = "";
	/**
	 * Together with isLoadingMore, this decides whether LoadMessagesTask shows a progress dialog
	 * and whether new items replace or are prepended to messages.
	 */
	private boolean isRefreshing;
	private boolean isLoadingMore;

	/** 数据 */
	private WorkRoom roomDetail;

	UserInfo currentUser = null;
	/**
	 * Valid only between obtainTypedArray and recycle in onCreate, so only initViews may read it.
	 */
	TypedArray vipIcons = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_workroom_message_report);
		// 获取参数
		memberId = getIntent().getStringExtra("fromId");
		workRoomId = getIntent().getStringExtra("workRoomId");
		showBottom = getIntent().getBooleanExtra("showBottom", false);
		showAll = getIntent().getBooleanExtra("showAll", false);
		roomLevel = getIntent().getStringExtra("workRoomLevel");
		imgUrl = getIntent().getStringExtra("workRoomImgUrl");
		roomTitle = getIntent().getStringExtra("workRoomTitle");
		// A missing extra defaults to 1, which shows the vvip badge in initViews.
		originalVip = getIntent().getIntExtra("workRoomOriginalVip", 1);
		isTeam = getIntent().getIntExtra("workRoomIsTeam", 0);
		// The array is obtained before initViews, which reads level icons from it, and recycled
		// right after.
		vipIcons = getResources().obtainTypedArray(R.array.vip_icons);
		initViews();
		vipIcons.recycle();

		// Started after the views exist, because its result writes into the header views.
		new LoadDetailTask().execute();
	}

	private void initViews() {

		imageLoader = new ImageLoaderHelper(R.drawable.shangpingmorentu1);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("工作室留言");

		roomNameText = (TextView) findViewById(R.id.workroom_name);
		roomNameText.setText(roomTitle);
		roomImage = (ImageView) findViewById(R.id.workroom_img);
		if (imgUrl != null) {
			imageLoader.displayImage(imgUrl, roomImage);
		}
		levelImage = (ImageView) findViewById(R.id.workroom_level_img);
		// A missing extra leaves roomLevel null, which passes this check; parseInt then throws and
		// the catch leaves the image unchanged. Level n uses index n-1, so "3" picks the third
		// icon.
		if(!"".equals(roomLevel)){
			try {
				int level = Integer.parseInt(roomLevel);
				levelImage.setImageResource(vipIcons.getResourceId(level-1, 0));
			} catch (Exception e) {
			}
		}
		vipImage = (ImageView) findViewById(R.id.workroom_vvip_img);
		// 1 selects the vvip badge, 2 the lively badge, and any other value hides the badge.
		if (originalVip == 1) {
			vipImage.setImageDrawable(getResources().getDrawable(
					R.drawable.vvip));
			vipImage.setVisibility(View.VISIBLE);
		} else if (originalVip == 2) {
			vipImage.setImageDrawable(getResources().getDrawable(
					R.drawable.lively_vip));
			vipImage.setVisibility(View.VISIBLE);
		} else {
			vipImage.setVisibility(View.GONE);
		}
		levelText = (TextView) findViewById(R.id.workroom_level_text);
		levelText.setText("VIP" + roomLevel);
		propertyText = (TextView) findViewById(R.id.workroom_property);
		propertyText.setText((isTeam == 1) ? "团队" : "个人");

		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
		// 是否显示底部栏
		if (showBottom) {
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		backButton = (Button) findViewById(R.id.back_btn);
		inputEditText = (EditText) findViewById(R.id.edittext);
		inputEditText.requestFocus();
		backButton.setOnClickListener(new BackClickListener(this));
		listView = (XListView) findViewById(R.id.listview);
		listView.setFooterHint("查看更多", "松开加载更多留言");
		listView.setHeaderHint("刷新列表", "松开刷新留言");
		listView.setPullLoadEnable(true);
		// The list starts with this set to false; onRefresh sets it to true and stopLoading sets
		// it back to false.
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		// Item clicks are only wired when the bottom input bar is hidden.
		if (!showBottom) {
			listView.setOnItemClickListener(new ItemClickListener(this));
		}
		initAdapter();
	}

	public void goWorkRoomDetail(View view) {
		Intent intent = new Intent(this, WorkRoomDetailsActivity.class);
		intent.putExtra("workRoomId", workRoomId);
		SharedPreferences preferences = getSharedPreferences("user_pre", MODE_PRIVATE);
		String userId = preferences.getString("userid", "");
		// The detail screen opens in edit mode only when the room id equals the user id saved in
		// the "user_pre" preferences.
		intent.putExtra("isEdit", workRoomId.equals(userId));
		startActivity(intent);
	}

	/** 加载适配器 */
	public void initAdapter() {
		// The adapter wraps the shared messages list. initAdapter runs again after the details
		// load and builds a new adapter over the same list.
		adapter = new MessageAdapter(this, messages);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the foreground resets paging and reloads the first page. Both flags are
		// false, so a progress dialog shows and the list is replaced.
		start = 0;
		pageCursor = "";
		isLoadingMore = false;
		isRefreshing = false;
		new LoadMessagesTask().execute();
	}

	/** 发送留言 */
	public void sendMsg(View view) {
		// 判断是否登录
		SharedPreferences preferences = getSharedPreferences("user_pre", MODE_PRIVATE);
		// Users who are not logged in are sent to login and nothing is posted.
		boolean isLogin = preferences.getBoolean("isLogin", false);
		if (!isLogin) {
			AppUtils.toLogin(this);
		} else {
			// Blank or whitespace-only input is ignored. isConsult decides whether the text goes
			// out as a consult reply or as a room message.
			if (inputEditText.getText().toString().trim().length() > 0) {
				if (isConsult) {
					new SendConsultTask().execute();
				} else {
					new SendMessageTask().execute();
				}
			}
		}
	}

	/** 停止刷新动画 */
	private void stopLoading() {
		// Ends both the refresh and load-more animations and resets the list state after either
		// kind of pull.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.resetState();
		listView.setPullIsEnable(false);
	}

	class LoadMessagesTask extends AsyncTask<Void, Void, MessagePage> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// A progress dialog appears only for plain loads from onResume or after a send, not
			// for pull gestures.
			if (!isRefreshing && !isLoadingMore) {
				FragmentActivity activity = WorkRoomMessageActivity.this;
				if (activity != null && !activity.isFinishing()) {
					progressDialog = new ProgressDialog(activity);
					progressDialog.setMessage("正在加载数据...");
					progressDialog.show();
				}
			}
		}

		/**
		 * Runs on the background thread and also updates the shared currentUser field. When no
		 * user is logged in, uid and token are sent empty.
		 */
		protected MessagePage requestMessages(Void... unused) {
			MessagePage messagePage = null;
			JSONObject params = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				params.put("sblx", "1");
				params.put("ver", "1.1");
				params.put("zone", AppConfig.cityZone);
				String userId = "";
				if (currentUser != null) {
					userId = currentUser.getUid();
					params.put("uid", userId);
					params.put("token", currentUser.getToken());
				} else {
					params.put("uid", "");
					params.put("token", "");
				}
				params.put("skillId", workRoomId);
				params.put("start", start);
				if (!showAll) {
					params.put("memberId", memberId);
				}
				// Any exception is printed and leaves the result null, which showMessages treats
				// as nothing to show.
				messagePage = MessageApi.getMessages(params, userId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return messagePage;
		}
		
		protected void showMessages(MessagePage newMessagePage) {
			if (newMessagePage != null) {
				// Both counters come from the response, and onLoadMore compares them to decide
				// whether another page exists.
				start = newMessagePage.getStart();
				total = newMessagePage.getTotal();
				List<RawMessage> rawMessages = newMessagePage.getMessages();
				if (rawMessages != null && rawMessages.size() > 0) {
					List<MessageItem> messageItems = AppUtils.convertMessages(WorkRoomMessageActivity.this, rawMessages, false);
					// An initial load or a refresh replaces the list. Load-more inserts the new
					// items at index 0, so older pages appear above the messages already shown.
					if (!isLoadingMore) {
						messages.clear();
						messages.addAll(messageItems);
					} else {
						messages.addAll(0, messageItems);
					}
					adapter.setData(messages);
					adapter.notifyDataSetChanged();
					// Selects the last of the newly added items. For example, with 10 items shown
					// and 5 prepended, position 4 is selected, just above the earlier first item.
					listView.setSelection(messageItems.size() - 1);
				}
			}
			// Pull animations are stopped even when the page is null or empty.
			if (isRefreshing || isLoadingMore) {
				stopLoading();
			}
			// The dialog is dismissed whatever the result, if one was shown.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}

		@Override
		protected MessagePage doInBackground(Void... params) {
			return requestMessages(params);
		}

		@Override
		protected void onPostExecute(MessagePage messagePage) {
			showMessages(messagePage);
		}
	}

	class SendMessageTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Builds form pairs with the user's credentials, the room id and the raw input text, which
		 * is read on the background thread.
		 */
		protected JSONObject requestSend(Void... params) {
			JSONObject responseJson = new JSONObject();
			List<NameValuePair> datas = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				datas.add(new BasicNameValuePair("sblx", "1"));
				datas.add(new BasicNameValuePair("ver", "1.1"));
				datas.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					datas.add(new BasicNameValuePair("uid", currentUser
							.getUid()));
					datas.add(new BasicNameValuePair("token", currentUser
							.getToken()));
				} else {
					datas.add(new BasicNameValuePair("uid", ""));
					datas.add(new BasicNameValuePair("token", ""));
				}
				datas.add(new BasicNameValuePair("skillId", workRoomId));
				datas.add(new BasicNameValuePair("content", inputEditText
						.getText().toString()));
				// An exception keeps the empty JSONObject created above, not null. Its missing
				// "retcode" then makes getString throw in handleSendResult, which shows the
				// failure toast.
				responseJson = ApiClient2.sendMessage(datas);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseJson;
		}

		protected void handleSendResult(JSONObject responseJson) {
			try {
				// A null response means failure, retcode "1" means success, "401" sends the user
				// to login, and any other code shows the server's "retmsg".
				if (responseJson == null) {
					Toast.makeText(getApplicationContext(), "留言失败",
							Toast.LENGTH_SHORT).show();
				} else if ("1".equals(responseJson.getString("retcode"))) {
					Toast.makeText(getApplicationContext(), "留言成功",
							Toast.LENGTH_SHORT).show();
					inputEditText.setText("");
					// Paging is reset so the reload fetches the first page and replaces the list,
					// which then includes the new message.
					start = 0;
					pageCursor = "";
					isLoadingMore = false;
					isRefreshing = false;
					new LoadMessagesTask().execute();
				} else if ("401".equals(responseJson.getString("retcode"))) {
					AppUtils.toLogin(WorkRoomMessageActivity.this);
				} else {
					Toast.makeText(getApplicationContext(),
							responseJson.getString("retmsg"),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "留言失败",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			return requestSend(params);

		}

		@Override
		protected void onPostExecute(JSONObject responseJson) {
			handleSendResult(responseJson);
		}
	}

	class SendConsultTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Same credential fields as a message send, but addressed by consultId instead of the room
		 * id. The result is returned as a plain string code.
		 */
		protected String requestConsult(Void... params) {
			String ret = null;
			List<NameValuePair> datas = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				datas.add(new BasicNameValuePair("sblx", "1"));
				datas.add(new BasicNameValuePair("ver", "1.1"));
				datas.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					datas.add(new BasicNameValuePair("uid", currentUser
							.getUid()));
					datas.add(new BasicNameValuePair("token", currentUser
							.getToken()));
				} else {
					datas.add(new BasicNameValuePair("uid", ""));
					datas.add(new BasicNameValuePair("token", ""));
				}
				datas.add(new BasicNameValuePair("consultId", consultId));
				datas.add(new BasicNameValuePair("content", inputEditText
						.getText().toString()));
				ret = ApiClient2.sendConsultReply(datas);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}

		protected void handleConsultResult(String ret) {
			// Success also clears isConsult and hides the bottom bar, so any later send goes
			// through SendMessageTask.
			if ("1".equals(ret)) {
				Toast.makeText(getApplicationContext(), "留言成功",
						Toast.LENGTH_SHORT).show();
				inputEditText.setText("");
				start = 0;
				pageCursor = "";
				isLoadingMore = false;
				isRefreshing = false;
				isConsult =false;
				bottomLayout.setVisibility(View.GONE);
				new LoadMessagesTask().execute();
			} else if("401".equals(ret)) {
				AppUtils.toLogin(WorkRoomMessageActivity.this);
			} else {
				Toast.makeText(getApplicationContext(),
						"留言失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			return requestConsult(params);

		}

		@Override
		protected void onPostExecute(String ret) {
			handleConsultResult(ret);
		}
	}

	@Override
	public void onLoadMore() {
		isLoadingMore = true;
		isRefreshing = false;
		// Stops when the last response's offset has reached the total. For example, start 20 and
		// total 20 ends loading without a request.
		if (start >= total) {
			listView.setPullIsEnable(false);
			stopLoading();
		} else {
			new LoadMessagesTask().execute();
		}
	}

	@Override
	public void onRefresh() {
		isLoadingMore = false;
		isRefreshing = true;
		// Refresh starts again from offset 0, so the response replaces the list rather than adding
		// to it.
		start = 0;
		pageCursor = "";
		listView.setPullIsEnable(true);
		new LoadMessagesTask().execute();
	}

	/** 加载信息 */
	private class LoadDetailTask extends
			AsyncTask<Void, Void, WorkRoom> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected WorkRoom requestDetail(
				Void... params) {
			WorkRoom data = null;
			JSONObject paramsJson = new JSONObject();
			// Only uid is sent here, with no token, along with the room id.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				paramsJson.put("sblx", "1");
				paramsJson.put("ver", "1.1");
				paramsJson.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					paramsJson.put("uid", currentUser.getUid());
				} else {
					paramsJson.put("uid", "");
				}
				paramsJson.put("skillId", workRoomId);
				paramsJson.put("onlyBase", "1");
				// An exception leaves data null, and showDetail turns that into a failure toast.
				data = WorkRoomApi.getWorkRoomDetail(paramsJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected WorkRoom doInBackground(Void... params) {
			return requestDetail(params);
		}

		protected void showDetail(WorkRoom data) {
			super.onPostExecute(data);
			if (data == null) {
				Toast.makeText(WorkRoomMessageActivity.this, "获取工作室详情失败",
						Toast.LENGTH_LONG).show();
			} else {
				roomDetail = data;
				// A server vip of 1 shows the vvip badge. Otherwise the lively badge still depends
				// on the Intent's originalVip, not on the server value.
				if (roomDetail.getVip() == 1) {
					vipImage.setImageDrawable(getResources().getDrawable(
							R.drawable.vvip));
					vipImage.setVisibility(View.VISIBLE);
				} else {
					if (originalVip == 2) {
						vipImage.setImageDrawable(getResources().getDrawable(
								R.drawable.lively_vip));
						vipImage.setVisibility(View.VISIBLE);
					} else {
						vipImage.setVisibility(View.GONE);
					}
				}
				// Server values overwrite the header fields that initViews filled from the Intent
				// extras.
				roomNameText.setText(roomDetail.getName());
				levelText.setText("VIP" + roomDetail.getLevel());
				int property = roomDetail.getIsTeam();
				propertyText.setText(property == 1 ? "团队" : "个人");
				imageLoader.displayImage(roomDetail.getImgUrl(), roomImage);
				// Rebinds the list to a fresh adapter over the existing messages list. Messages
				// that are already loaded stay in the list.
				initAdapter();
			}
		}

		@Override
		protected void onPostExecute(WorkRoom data) {
			showDetail(data);
		}

	}
}
