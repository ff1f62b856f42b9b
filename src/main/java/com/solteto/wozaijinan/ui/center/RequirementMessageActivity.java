/*
 * Shows the message thread for one demand, with a header for its title and price and an optional
 * reply bar. onCreate reads the intent extras and builds the views, then LoadRequirementTask
 * fetches the demand detail to replace the price or close the screen. Each onResume reloads the
 * first page through LoadMessagesTask. Pull-to-load-more fetches the following pages using the
 * start and total the server returned, and puts them at the front of the list. Sending checks a
 * stored login flag, then runs SubmitMessageTask or SubmitConsultTask, and on success reloads from
 * the start. The tasks share the refreshing/loadingMore flags, the paging fields and currentUser
 * with the activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DemandApi;
import com.solteto.wozaijinan.api.MessageListApi;
import com.solteto.wozaijinan.api.StatusCodeRequest;
import com.solteto.wozaijinan.message.model.MessageItem;
import com.solteto.wozaijinan.message.model.MessageRecord;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.DemandDetail;
import com.solteto.wozaijinan.data.MessagePage;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.MessageAdapter;
import com.solteto.wozaijinan.ui.business.RequirementDetailsActivity;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RequirementMessageActivity extends BaseActivity implements
		XListView.OnXListViewListener {
	private TextView titleText;
	private MessageAdapter messageAdapter;
	private EditText inputEdit;// 输入发表内容文本框
	/**
	 * Makes sendMsg use SubmitConsultTask instead of SubmitMessageTask; a successful consult
	 * submission clears it again.
	 */
	boolean consultMode;// 开启咨询留言模式
	private Button backButton;// 后退按钮
	private XListView listView;// 下拉刷新ListView
	/**
	 * Together with loadingMore, this decides whether a progress dialog appears and whether loaded
	 * items replace the list or are put in front of it.
	 */
	private boolean refreshing;// 是否是刷新状态
	private boolean loadingMore;// 是否是下拉加载更多状态
	private boolean showBottom; // 显示底部回复信息栏
	RelativeLayout bottomLayout; // 底部回复信息栏
	private boolean showAll; // 是否显示所有相关的留言记录

	private TextView requirementTitleView; // 问题标题
	private TextView requirementPriceView; // 问题价格
	/**
	 * Sent as memberId by both load tasks, unless showAll is set.
	 */
	private String fromId = "";
	private String requirementId = "";
	private String requirementTitle = "";
	private String requirementPrice = "";
	/**
	 * The same list instance is handed to the adapter, so it is always changed in place rather
	 * than reassigned.
	 */
	List<MessageItem> messages = new ArrayList<MessageItem>();
	/**
	 * Paging offset sent as "start"; after every successful load it takes the start value the
	 * server returned.
	 */
	private int startIndex = 0;
	/**
	 * Stays -1 until the first page arrives, so an early onLoadMore sees 0 >= -1 and only stops
	 * the footer.
	 */
	private int totalCount = -1;
	/**
	 * Sent as consultId by SubmitConsultTask.
	 */
	String consultId;
	/**
	 * Reassigned at the start of every background task, so it holds whatever the application
	 * reported most recently.
	 */
	UserInfo currentUser = null; // 当前用户

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_requirement_message_report);
		Intent intent = getIntent();
		fromId = intent.getStringExtra("fromId");
		requirementId = intent.getStringExtra("requirementId");
		showBottom = intent.getBooleanExtra("showBottom", false);
		showAll = intent.getBooleanExtra("showAll", false);
		requirementTitle = intent.getStringExtra("requirementTitle");
		requirementPrice = intent.getStringExtra("requirementPrice");
		// The views must exist before the task runs, because showPrice writes into
		// requirementPriceView.
		initViews();
		LoadRequirementTask task = new LoadRequirementTask();
		task.execute();

	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("需求留言");
		requirementTitleView = (TextView) findViewById(R.id.requirement_title);
		requirementTitleView.setText(requirementTitle);
		requirementPriceView = (TextView) findViewById(R.id.requirement_price);
		// Formats the price passed in the intent as a placeholder until LoadRequirementTask
		// replaces it.
		requirementPriceView.setText(getResources().getString(
				R.string.productMessage_price, requirementPrice));
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
		if (showBottom) {
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		backButton = (Button) findViewById(R.id.back_btn);
		inputEdit = (EditText) findViewById(R.id.edittext);
		inputEdit.requestFocus();
		backButton.setOnClickListener(new BackClickListener(this));
		listView = (XListView) findViewById(R.id.listview);
		listView.setLoadMoreHint("查看更多", "松开加载更多留言");
		listView.setRefreshHints("刷新列表", "松开刷新留言");
		listView.setPullLoadEnable(true);
		// Only pull-up load-more starts enabled; stopRefresh switches pull-down off again after
		// each load.
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		// Item clicks are wired only when the reply bar is hidden.
		if (!showBottom) {
			listView.setOnItemClickListener(new ItemClickListener(this));
		}
		initAdapter();
	}

	public void goRequirement(View view) {
		// Without a requirementId extra, tapping the header does nothing.
		if (requirementId != null) {
			Intent intent = new Intent(this, RequirementDetailsActivity.class);
			intent.putExtra("requirmentId", requirementId);
			this.startActivity(intent);
		}
	}

	public void initAdapter() {
		messageAdapter = new MessageAdapter(this, messages);
		listView.setAdapter(messageAdapter);
	}

	protected void onResume() {
		super.onResume();
		// Clearing both flags makes the reload show a progress dialog and replace the whole list.
		startIndex = 0;
		loadingMore = false;
		refreshing = false;
		LoadMessagesTask task = new LoadMessagesTask();
		task.execute();
	}

	public void sendMsg(View view) {
		SharedPreferences isLogin = this.getSharedPreferences("user_pre",
				Context.MODE_PRIVATE);
		// A missing flag counts as false, which sends the user to the login screen.
		boolean checkLogin = isLogin.getBoolean("isLogin", false);
		if (!checkLogin) {
			AppUtils.toLogin(this);
		} else {
			// Input that is empty or only whitespace is ignored without any message.
			if (inputEdit.getText().toString().trim().length() > 0) {
				if (consultMode) {
					SubmitConsultTask task = new SubmitConsultTask();
					task.execute();
				} else {
					SubmitMessageTask task = new SubmitMessageTask();
					task.execute();
				}
			}
		}
	}

	private void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime();
		listView.setPullIsEnable(false);
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		refreshing = false;
		// Example: if startIndex is 20 and totalCount is 20, the footer stops and no request is
		// sent.
		if (startIndex >= totalCount) {
			listView.setPullIsEnable(false);
			stopRefresh();
		} else {
			LoadMessagesTask task = new LoadMessagesTask();
			task.execute();
		}
	}

	@Override
	public void onRefresh() {
		loadingMore = false;
		refreshing = true;
		// A refresh always restarts from offset 0, so its result replaces the list.
		startIndex = 0;
		listView.setPullIsEnable(true);
		LoadMessagesTask task = new LoadMessagesTask();
		task.execute();
	}

	/**
	 * 加载留言列表
	 */
	class LoadMessagesTask extends AsyncTask<Void, Void, MessagePage> {
		ProgressDialog progressDialog;

		@Override
		protected MessagePage doInBackground(Void... params) {
			JSONObject json = new JSONObject();
			MessagePage messagePage = null;
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				String uid = "";
				json.put("sblx", "1");
				json.put("ver", "1.1");
				json.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					uid = currentUser.getUid();
					json.put("uid", uid);
					json.put("token", currentUser.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("demandId", requirementId);
				json.put("start", startIndex);
				// Without showAll, the list is narrowed to messages involving fromId.
				if(!showAll) {
					json.put("memberId", fromId);
				}
				// The uid is passed again beside the JSON; it is "" when nobody is logged in.
				messagePage = MessageListApi.fetchList(json, uid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return messagePage;
		}

		@Override
		protected void onPostExecute(MessagePage result) {
			showMessages(result);
		}

		@Override
		protected void onPreExecute() {
			// A dialog appears only for loads the user did not start with a pull gesture.
			if (!refreshing && !loadingMore) {
				Activity activity = RequirementMessageActivity.this;
				if (activity != null && !activity.isFinishing()) {
					progressDialog = new ProgressDialog(activity);
					progressDialog.setMessage("正在加载数据...");
					progressDialog.show();
				}
			}

		}

		protected void showMessages(MessagePage result) {
			if (result != null) {
				// The next load-more request sends this start value unchanged.
				startIndex = result.getStart();
				totalCount = result.getTotal();
				List<MessageRecord> datas = result.getList();
				if (datas != null && datas.size() > 0) {
					List<MessageItem> items = AppUtils.toMessageItems(
							RequirementMessageActivity.this, datas, false);
					// Load-more pages are inserted at index 0, ahead of the items already shown.
					if (!loadingMore) {
						messages.clear();
						messages.addAll(items);
					} else {
						messages.addAll(0, items);
					}
					messageAdapter.setMessages(messages);
					messageAdapter.notifyDataSetChanged();
					// Example: 10 prepended items select index 9, the last of the new block; after
					// a replace this selects the last new item.
					listView.setSelection(items.size() - 1);
				}
			}
			// Pull-started loads have their header or footer animation ended here, even when the
			// result was null.
			if (refreshing || loadingMore) {
				stopRefresh();
			}
			// The dialog exists only when onPreExecute created one, and it is closed whether or
			// not data arrived.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * 提交留言
	 */
	class SubmitMessageTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			String content = null;
			try {
				pairs.add(new BasicNameValuePair("sblx", "1"));
				pairs.add(new BasicNameValuePair("ver", "1.1"));
				pairs.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					pairs.add(new BasicNameValuePair("uid", currentUser.getUid()));
					pairs.add(new BasicNameValuePair("token", currentUser.getToken()));
				} else {
					pairs.add(new BasicNameValuePair("uid", ""));
					pairs.add(new BasicNameValuePair("token", ""));
				}
				pairs.add(new BasicNameValuePair("demandId", requirementId));
				pairs.add(new BasicNameValuePair("content", inputEdit.getText()
						.toString()));
				// The returned code decides the outcome: "1" means success, "401" goes to login,
				// and anything else, including null, is a failure.
				content = StatusCodeRequest.fetchRetCode(pairs);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return content;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			handleSubmitResult(result);
		}

		protected void handleSubmitResult(String result) {
			if ("1".equals(result)) {
				Toast.makeText(RequirementMessageActivity.this.getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
				inputEdit.setText("");
				startIndex = 0;
				loadingMore = false;
				refreshing = false;
				LoadMessagesTask task = new LoadMessagesTask();
				task.execute();
			} else if("401".equals(result)){
				AppUtils.toLogin(RequirementMessageActivity.this);
			} else {
				Toast.makeText(RequirementMessageActivity.this.getApplicationContext(), "提交留言失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 提交咨询留言
	 */
	class SubmitConsultTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			String content = null;
			try {
				pairs.add(new BasicNameValuePair("sblx", "1"));
				pairs.add(new BasicNameValuePair("ver", "1.1"));
				pairs.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					pairs.add(new BasicNameValuePair("uid", currentUser.getUid()));
					pairs.add(new BasicNameValuePair("token", currentUser.getToken()));
				} else {
					pairs.add(new BasicNameValuePair("uid", ""));
					pairs.add(new BasicNameValuePair("token", ""));
				}
				pairs.add(new BasicNameValuePair("consultId", consultId));
				pairs.add(new BasicNameValuePair("content", inputEdit.getText()
						.toString()));
				// Same request shape as SubmitMessageTask, but keyed by consultId and sent through
				// fetchAltStatusCode.
				content = StatusCodeRequest.fetchAltStatusCode(pairs);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return content;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			handleConsultResult(result);
		}

		protected void handleConsultResult(String result) {
			if ("1".equals(result)) {
				Toast.makeText(RequirementMessageActivity.this.getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
				inputEdit.setText("");
				startIndex = 0;
				loadingMore = false;
				refreshing = false;
				// A successful consult ends consult mode and hides the reply bar before reloading.
				consultMode = false;
				bottomLayout.setVisibility(View.GONE);
				LoadMessagesTask task = new LoadMessagesTask();
				task.execute();
			} else if("401".equals(result)){
				AppUtils.toLogin(RequirementMessageActivity.this);
			} else {
				Toast.makeText(RequirementMessageActivity.this.getApplicationContext(), "提交留言失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Fetches the demand detail once in onCreate, only to check that the demand loads and to set
	 * its price display.
	 */
	private class LoadRequirementTask extends
			AsyncTask<Void, Void, DemandDetail> {

		@Override
		protected DemandDetail doInBackground(Void... params) {
			JSONObject json = new JSONObject();
			DemandDetail demandDetail = null;
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				json.put("sblx", "1");
				json.put("ver", "1.1");
				json.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					// Unlike the message requests, no token is sent here.
					json.put("uid", currentUser.getUid());
				} else {
					json.put("uid", "");
				}
				json.put("demandId", requirementId);
				if(!showAll) {
					json.put("memberId", fromId);
				}
				demandDetail = DemandApi.fetchDetail(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return demandDetail;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(DemandDetail result) {
			super.onPostExecute(result);
			showPrice(result);
		}

		protected void showPrice(DemandDetail result) {
			// Any failed or empty detail fetch closes the activity.
			if (result == null) {
				RequirementMessageActivity.this.finish();
			} else {
				// Status 1 shows the fixed text 面议 instead of the server price.
				if (1 == result.getStatus()) {
					requirementPriceView.setText("面议");
				} else {
					requirementPriceView.setText(getResources().getString(
							R.string.productMessage_price, result.getPrice()));
				}
			}
		}

	}
}
