/*
 * Shows a paged list of work rooms from BusinessApi, filtered by a typed keyword and by skill
 * types picked in a separate dialog activity. Search, clear, refresh and load-more all set the
 * shared paging fields (startIndex, totalCount, pageIndex, pageCount, isLoadingMore) on the UI
 * thread and then start a WorkRoomLoadTask. The task reads those fields along with keyword and
 * skillIds to build the request off the UI thread. Its onPostExecute replaces or appends items,
 * stores the paging values the server returns, and stops the list's indicators. The builder button
 * uses login and work-room flags kept in the "user_pre" shared preferences.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.BusinessApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.SkiledBusinessData;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.WorkRoomListResult;
import com.solteto.wozaijinan.ui.adapter.SkillAdapter2;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class WorkRoomActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.OnXListViewListener {

	Context context = null;

	private UserInfo user;
	private SkillAdapter2 adapter;
	private boolean isLoadingMore = false;
	/**
	 * Offset sent as "start"; reset to 0 for a fresh query, then replaced by the server's returned
	 * start after each successful page, so the server decides where the next page begins.
	 */
	private int startIndex = 0;
	/**
	 * Replaced by the server total on success; onRefresh sets it to -1 and a search sets it to 0
	 * until a page arrives.
	 */
	private int totalCount;
	/**
	 * Sent as "key"; an empty string means no text filter.
	 */
	private String keyword = "";
	/**
	 * Comma-joined btn_id values from the skill picker, sent as "type"; empty means no skill
	 * filter.
	 */
	private String skillIds = "";
	private String skillNames;
	/**
	 * Both page fields stay 0 until a page succeeds, so onLoadMore's pageIndex >= pageCount test
	 * starts out true.
	 */
	private int pageIndex;
	private int pageCount;
	private TextView titleText = null;
	private TextView searchText = null;
	private EditText searchEdit = null;
	private ImageView searchClearIv = null;
	private XListView listView = null;
	Button builderButton = null;
	ImageView goToTopButton = null;
	private TextView skillSelectText = null;
	private Spinner skillSpinner = null;
	/**
	 * Backing list shared with the adapter; it changes only in showResult on the UI thread, right
	 * before notifyDataSetChanged.
	 */
	private ArrayList<BaseBusinessData> items = new ArrayList<BaseBusinessData>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workroom_list);
		context = this;
		initViews();
		initData();
	}

	/**
	 * 加载控件
	 */
	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setHint("输入搜索内容");
		searchClearIv = (ImageView) findViewById(R.id.search_clear_iv);
		searchClearIv.setOnClickListener(this);
		searchText = (TextView) findViewById(R.id.search_txt);
		searchText.setOnClickListener(this);
		searchText.setVisibility(View.VISIBLE);
		skillSelectText = (TextView) findViewById(R.id.search_text);
		skillSpinner = (Spinner) findViewById(R.id.search_spi);
		skillSelectText.setVisibility(View.VISIBLE);
		skillSpinner.setVisibility(View.GONE);
		skillSelectText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Request code 10 is matched in onActivityResult to receive the chosen skill
				// types.
				startActivityForResult(new Intent(context,
						com.solteto.wozaijinan.widget.DialogSkillTypeSelectActivity.class), 10);
			}
		});
		listView = (XListView) findViewById(R.id.workroom_listview);
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		builderButton = (Button)findViewById(R.id.builder_btn);
		builderButton.setOnClickListener(this);
		goToTopButton = (ImageView) findViewById(R.id.go_to_top);
		goToTopButton.setOnClickListener(this);
		listView.setOnTouchListener(new WorkRoomTouchListener(this));
		
		listView.setOnScrollListener(new WorkRoomScrollListener(this));
	}

	/**
	 * 初始化业务数据
	 */
	private void initData() {

		titleText.setText("我的工作室");
		adapter = new SkillAdapter2(context, items);
		listView.setAdapter(adapter);
		user = BaseApplication.getInstance().getUserInfo();
		// The user is read before the refresh starts, so the first request can carry the uid.
		listView.startRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPress();
			break;
		case R.id.search_txt:
			// The first tap only reveals the search box; a later tap runs the search with its
			// trimmed text.
			if (searchEdit.getVisibility() == View.GONE) {
				searchEdit.setVisibility(View.VISIBLE);
				searchClearIv.setVisibility(View.VISIBLE);
			} else {
				keyword = searchEdit.getText().toString().trim();
				// An empty keyword only shows a toast and leaves the current items and paging
				// state untouched.
				if ("".equals(keyword)) {
					Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_LONG).show();
				} else {
					// Paging is reset so that showResult replaces the list instead of appending to
					// it.
					isLoadingMore = false;
					startIndex = 0;
					totalCount = 0;
					listView.setPullLoadEnable(true);
					listView.setPullIsEnable(false);
					new WorkRoomLoadTask().execute();
				}
			}
			break;
		case R.id.go_to_top:
			listView.setSelection(0);
			break;

		case R.id.search_clear_iv:
			// Clearing hides the box and reloads from the first page with no keyword; the chosen
			// skill filter stays in skillIds.
			searchEdit.setVisibility(View.GONE);
			searchClearIv.setVisibility(View.GONE);
			keyword = "";
			searchEdit.setText("");

			isLoadingMore = false;
			startIndex = 0;
			totalCount = 0;
			listView.setPullLoadEnable(true);
			listView.setPullIsEnable(false);
			new WorkRoomLoadTask().execute();

			break;

		case R.id.builder_btn:
			// Not logged in leads to login; with a saved workroomid the user's own work room opens
			// in edit mode; otherwise the page for opening a work room is shown.
			if (isLoggedIn()) {
				if (hasWorkRoom()) {
					Intent intent =new Intent(context,
							WorkRoomDetailsActivity.class);
					intent.putExtra("workRoomId", context
							.getSharedPreferences("user_pre",
									Context.MODE_PRIVATE).getString("workroomid", null));
					intent.putExtra("isEdit", true);
					startActivity(intent);
				} else {
					startActivity(new Intent(context,
							MyBusinessWorkRoomActivity.class));
				}
			} else {
				AppUtils.toLogin(context);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		isLoadingMore = false;
		startIndex = 0;
		totalCount = -1;
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		// The location request is only made when the client is running, and the load task does not
		// wait for it; the request uses AppConfig.cityZone as it stands.
		if (BaseApplication.getInstance().locationClient.isStarted()) {
			BaseApplication.getInstance().locationClient.requestLocation();
		}
		new WorkRoomLoadTask().execute();

	}

	@Override
	public void onLoadMore() {
		isLoadingMore = true;
		// Example: pageIndex 3, pageCount 3, startIndex 60, totalCount 60 ends loading with a
		// toast and turns pull-load off; with pageIndex 2 of 3, another page is fetched.
		if (pageIndex >= pageCount) {
			if (startIndex >= totalCount) {
				ToastUtils.show(context, "已经到最后了");
				resetLoadState();
				listView.setPullLoadEnable(false);
				listView.setPullIsEnable(false);
			} else {
				new WorkRoomLoadTask().execute();
			}
		} else {
			new WorkRoomLoadTask().execute();
		}
	}

	/**
	 * Called after every load outcome, including failures, so the list's refresh and load-more
	 * indicators always stop and the next result is treated as a replacement by default.
	 */
	private void resetLoadState() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.updateRefreshTime();

		isLoadingMore = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position 0 is skipped and the rest are offset by one, so position 3 maps to
		// items.get(2); each item is cast to SkiledBusinessData.
		if (position > 0) {
			Intent intent = new Intent();
			SkiledBusinessData data = (SkiledBusinessData) items
					.get(position - 1);
			intent.setClass(this, WorkRoomDetailsActivity.class);
			intent.putExtra("workRoomId", data.getId());
			startActivity(intent);
		}
	}

	private class WorkRoomLoadTask extends
			AsyncTask<Void, Void, WorkRoomListResult> {

		@Override
		protected WorkRoomListResult doInBackground(Void... params) {
			return requestWorkRooms(params);
		}

		@Override
		protected void onPostExecute(WorkRoomListResult result) {
			showResult(result);
		}

		/**
		 * Any exception while building the JSON or calling the API turns into a null result, which
		 * showResult reports with the result_null toast.
		 */
		protected WorkRoomListResult requestWorkRooms(Void... params) {
			WorkRoomListResult result = null;
			try {

				result = new WorkRoomListResult();

				JSONObject json = new JSONObject();
				json.put("sblx", "1"); // 设备类型
				json.put("ver", "1.1"); // 版本号
				json.put("zone", AppConfig.cityZone);
				json.put("start", startIndex);
				json.put("type", skillIds);
				json.put("key", keyword);
				// Without a user, uid is sent as an empty string rather than left out.
				if (user != null) {
					json.put("uid", user.getUid());
				} else {
					json.put("uid", "");
				}
				result = BusinessApi.getWorkRoomList(json);

			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
			return result;
		}

		protected void showResult(WorkRoomListResult result) {
			if (context != null) {
				if (result != null) {
					// Code "1" is success, "401" sends the user to log in, and any other code
					// shows the server message.
					if ("1".equals(result.getCode())) {
						// A refresh or search replaces the items, while load-more appends the new
						// page after them.
						if (!isLoadingMore) {
							items.clear();
						}

						items.addAll(result.getList());

						adapter.notifyDataSetChanged();
						startIndex = result.getStart();
						totalCount = result.getTotal();

						pageIndex = result.getPageIndex();
						pageCount = result.getPageCount();
					} else if ("401".equals(result.getCode())) {
						AppUtils.toLogin(context);
					} else {
						Toast.makeText(
								BaseApplication.getInstance().getApplicationContext(),
								"请求失败 : " + result.getMessage(), Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(
							BaseApplication.getInstance().getApplicationContext(),
							R.string.result_null, Toast.LENGTH_LONG).show();
				}
				resetLoadState();
			}
		}
	}

	// 判断是否已经登录
	private boolean isLoggedIn() {
		// Reads the "isLogin" flag from "user_pre", defaulting to false when it was never written.
		return context.getSharedPreferences("user_pre", Context.MODE_PRIVATE)
				.getBoolean("isLogin", false);
	}

	/**
	 * @return true 已经开通工作室 false 未开通工作室
	 */
	private boolean hasWorkRoom() {
		// A blank or whitespace-only workroomid counts as no work room, and a logged-out user
		// never has one.
		boolean hasWorkroom = false;
		if (isLoggedIn()) {
			String workRoomId = context.getSharedPreferences("user_pre",
					Context.MODE_PRIVATE).getString("workroomid", null);
			if (workRoomId != null && !workRoomId.trim().equals("")) {
				hasWorkroom = true;
			}
		}
		return hasWorkroom;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only resultCode 1 for request 10 is handled; every other result goes straight to the
		// superclass.
		if (resultCode == 1 && requestCode == 10) {
			if (data != null && data.hasExtra("skillType")) {
				ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) data
						.getSerializableExtra("skillType");
				// An empty list returns early, which also keeps list.size() - 1 from reaching -1
				// below.
				if (list == null || list.size() == 0) {
					return;
				}

				StringBuffer buffIds = new StringBuffer("");
				StringBuffer buffNames = new StringBuffer("");
				// Every entry but the last is followed by a comma, so [{btn_id 3, name A}, {btn_id
				// 7, name B}] yields "3,7" and "A,B".
				for (int i = 0; i < list.size() - 1; i++) {
					buffIds.append(list.get(i).get("btn_id")).append(",");
					buffNames.append(list.get(i).get("name")).append(",");
				}
				buffIds.append(list.get(list.size() - 1).get("btn_id"));
				buffNames.append(list.get(list.size() - 1).get("name"));
				skillIds = buffIds.toString();
				skillNames = buffNames.toString();
				skillSelectText.setText(skillNames);
				// Restarts the list so that the new skill filter applies from the first page.
				listView.startRefresh();
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
