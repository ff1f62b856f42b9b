/*
 * Screen that lists the users who liked a post, one page at a time. onCreate reads the postId
 * extra and starts the first load, onRefresh reloads from offset 0, and onLoadMore asks for the
 * next page while start is below total. Each LoadZanListTask reads start, isRefresh and
 * isLoadingMore. These choose between a dialog and the list's own indicators, and between
 * replacing and extending zanList. The task then stores the response's start and total.
 */
package com.solteto.wozaijinan.ui.life;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MemberListApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.MemberList;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.ZanUser;
import com.solteto.wozaijinan.ui.adapter.ZanListAdapter;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 显示赞的用户列表
 */
public class ZanListDetailActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView listView; // 列表
	private ZanListAdapter adapter; // 列表数据适配器
	/**
	 * Request offset; after each non-empty load it takes the response's start value.
	 */
	private int start = 0;
	/**
	 * Total from the last non-empty response; load-more stops once start reaches it.
	 */
	private int total = 0;
	private String postId;
	private boolean isLoadingMore; // 是否正在加载更多
	private boolean isRefresh; // 是否处于刷新状态
	private ImageView emptyImage; // 没有数据时显示的图片
	private TextView titleView;

	List<ZanUser> zanList = new ArrayList<ZanUser>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zan_list_detail);
		postId = getIntent().getStringExtra("postId");
		if (postId == null) {
			finish();
		}
		initViews();
		new LoadZanListTask().execute();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titlename_txt);
		emptyImage = (ImageView) findViewById(R.id.nulldata_img);
		listView = (XListView) findViewById(R.id.zan_listview);
		// Load-more starts enabled. Any later empty response turns both pull modes off.
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		adapter = new ZanListAdapter(this, zanList);
		listView.setAdapter(adapter);

	}

	@Override
	public void onRefresh() {
		// Offset 0 fetches the first page again, and isRefresh makes the result replace the list.
		start = 0;
		isLoadingMore = false;
		isRefresh = true;
		new LoadZanListTask().execute();
	}

	@Override
	public void onLoadMore() {
		// With start 20 and total 20, for example, no request is sent and the indicators are
		// stopped.
		if (start >= total) {
			Toast.makeText(ZanListDetailActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
			hideLoading();
		} else {
			isLoadingMore = true;
			isRefresh = false;
			new LoadZanListTask().execute();
		}
	}

	/**
	 * A progress dialog appears only for the initial load, when neither isRefresh nor
	 * isLoadingMore is set.
	 */
	class LoadZanListTask extends AsyncTask<Void, Void, MemberList> {

		ProgressDialog progressDialog;
		/**
		 * Set on the background thread and read in onPostExecute.
		 */
		boolean failed; // 加载是否出错

		@Override
		protected MemberList doInBackground(Void... params) {
			return loadZanList(params);
		}

		@Override
		protected void onPostExecute(MemberList result) {
			showZanList(result);
		}

		@Override
		protected void onPreExecute() {
			if (!isRefresh && !isLoadingMore) {
				final ZanListDetailActivity activity = ZanListDetailActivity.this;

				if (activity != null && !activity.isFinishing()) {
					progressDialog = new ProgressDialog(activity);
					progressDialog.setMessage("正在加载数据...");
					progressDialog.show();
				}
			}

		}

		protected MemberList loadZanList(Void... params) {
			JSONObject requestJSON = new JSONObject();
			UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
			MemberList memberList = null;
			try {

				requestJSON.put("sblx", "1");
				requestJSON.put("ver", "5.4");
				requestJSON.put("zone", AppConfig.cityZone);
				if (userInfo != null) {
					requestJSON.put("uid", userInfo.getUserId());
				} else {
					requestJSON.put("uid", "");
				}
				requestJSON.put("topicid", postId);
				requestJSON.put("start", "" + start);

				// Any exception leaves memberList null and marks the load as failed.
				memberList = MemberListApi.fetchMemberList(requestJSON);
			} catch (Exception e) {
				failed = true;
			}
			return memberList;
		}

		protected void showZanList(MemberList memberList) {
			// The list's indicators are stopped before the failure check, so they also end on
			// errors.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			hideLoading();
			if (failed) {
				Toast.makeText(ZanListDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
				return;
			}
			// Only a response with at least one user updates start, total, the title and the list.
			if (memberList != null && memberList.getZanUsers() != null && memberList.getZanUsers().size() > 0) {
				start = memberList.getStart();
				total = memberList.getTotal();
				titleView.setText(total + "人觉得这个帖子很赞");
				// Load-more appends, while a refresh or first load replaces: 10 shown users plus a
				// refreshed page of 10 leaves 10, not 20.
				if (isLoadingMore) {
					zanList.addAll(memberList.getZanUsers());
				} else {
					zanList.clear();
					zanList.addAll(memberList.getZanUsers());
				}
				adapter.notifyDataSetChanged();
			} else {
				// The empty image shows only when a first page or refresh comes back empty; an
				// empty extra page hides it.
				if (!isLoadingMore) {
					emptyImage.setVisibility(View.VISIBLE); // 显示空数据图片
				} else {
					emptyImage.setVisibility(View.GONE);
				}

				// Nothing in this class turns these back on after an empty load.
				listView.setPullLoadEnable(false);
				listView.setPullIsEnable(false);
			}
		}
	}

	/**
	 * Called after every load and when load-more has nothing left; it also stamps the refresh
	 * time.
	 */
	private void hideLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime();
	}
}
