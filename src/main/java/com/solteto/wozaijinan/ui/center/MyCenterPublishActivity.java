/*
 * Lists the items published under the user id saved in preferences, page by page in a
 * pull-to-refresh list, with an edit toggle, a publish button and server-side deletion.
 * LoadPublishTask fetches requestPage for the current category, appends results to items and sets
 * hasNextPage from totalPages and loadedPage; onRefresh clears and restarts, onLoadMore advances
 * loadedPage, and a failed load steps it back. List updates are requested through handler message
 * 257. Refresh, load-more, item clicks and local removal after deletion act only for category 1,
 * while DeletePublishTask picks its endpoint by category and sends selectedId.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ResultStatusParser;
import com.solteto.wozaijinan.api.UserInfoApi;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.FeedItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.UserInfo2;
import com.solteto.wozaijinan.ui.adapter.MovementAdapter;
import com.solteto.wozaijinan.ui.business.SecondHandAddActivity;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.ui.life.PostingActivity;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户个人中心：我的发布列表
 * */
public class MyCenterPublishActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.XListViewListener {

	//返回按钮
	private Button backButton;
	//顶部编辑按钮
	private Button editButton;
	//下部发动态按钮
	private Button publishButton;
	//显示数据
	XListView listView;
	//上下文
	Context context = null;
	//进度条拦
	private ProgressDialog progressDialog = null;
	//保存的用户信息
	private SharedPreferences prefs = null;

	/**
	 * 发布类型的标示,1为帖子,2为跳蚤市场,3为我的需求
	 * */
	int category = 1;

	/**
	 * 请求的页码
	 * */
	private int requestPage = 1;
	/**
	 * 已加载的页码
	 * */
	private int loadedPage = 1;
	/**
	 * 总的页码
	 * */
	private int totalPages = 1;
	/**
	 * 是否还会有更多数据
	 * */
	boolean loadMore = false;
	/**
	 * 是否有下一页
	 * */
	private boolean hasNextPage = false;
	//是否是编辑模式
	boolean editMode = false;
	//帖子数据adapter
	MovementAdapter adapter = null;
	//动态数据
	List<FeedItem> items = new ArrayList<FeedItem>();
	//帖子单页数据
	private List<FeedItem> pageItems = new ArrayList<FeedItem>();

	/**
	 * Id sent by DeletePublishTask; after a successful delete it is compared with getPostId to
	 * drop the matching post from items.
	 */
	String selectedId = "";
	//登录用户信息
	UserInfo user = null;

	/**
	 * Message 257 is sent here after edit toggles, successful loads and successful deletes.
	 */
	private Handler handler = new MyCenterPublishHandler(this);

	/**
	 * Builds the dialog on the context field, so it must run after onCreate has set it; the
	 * confirm and cancel actions are separate listener classes that receive this activity.
	 */
	final void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new MyCenterPublishConfirmListener(this));
		builder.setNegativeButton("取消", new MyCenterPublishCancelListener(this));
		builder.create().show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_publish_list);
		// context must be set before the first LoadPublishTask, whose progress dialog and toasts
		// use it.
		context = this;
		// The "userid" kept in these preferences is sent as friendid when loading, or "" if it is
		// absent.
		prefs = getSharedPreferences("user_pre", Context.MODE_PRIVATE);
		initViews();
		LoadPublishTask task = new LoadPublishTask();
		task.execute(new Void[0]);
	}

	ImageView emptyView;

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		editButton = (Button) findViewById(R.id.edit_btn);
		editButton.setOnClickListener(this);

		publishButton = (Button) findViewById(R.id.center_publish_bom_btn);
		publishButton.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.center_publish_note_listview);

		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		emptyView = (ImageView) findViewById(R.id.center_public_null_data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回点击
		case R.id.back_btn:
			onBackPress();
			break;

		//顶部编辑按钮点击
		case R.id.edit_btn:
			// Each tap flips editMode and swaps the button background to match the new mode.
			if (editMode) {
				editMode = false;
				editButton.setBackgroundResource(R.drawable.btn_bianji);
			} else {
				editMode = true;
				editButton.setBackgroundResource(R.drawable.btn_quren);

			}
			// 通知刷新列表
			handler.sendEmptyMessage(257);
			break;

		//下部发动态点击
		case R.id.center_publish_bom_btn:
			Intent intent = new Intent();

			// Category 1 opens the post editor with its category spinner shown and category 2
			// opens the second-hand form in add mode; the result returns under request code 100.
			switch (category) {
			case 1:
				intent.setClass(this, PostingActivity.class);
				intent.putExtra("showCategorySpinner", true);
				break;

			case 2:
				intent.setClass(this, SecondHandAddActivity.class);
				intent.putExtra("isEdit", false);
				break;
			default:
				break;
			}

			startActivityForResult(intent, 100);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 发布返回
		case 100:
			// Only result code 1 with isBackSuccess true reloads: items are emptied, loadedPage is
			// reset, and LoadPublishTask asks for the current requestPage.
			if (resultCode == 1) {
				boolean added = data.getBooleanExtra("isBackSuccess", false);
				if (added) {
					items.clear();
					loadedPage = 1;
					LoadPublishTask task = new LoadPublishTask();
					task.execute(new Void[0]);
				}
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRefresh() {
		emptyView.setVisibility(View.GONE);
		editMode = false;
		editButton.setBackgroundResource(R.drawable.btn_bianji);

		// Edit mode is cancelled first so the refreshed list starts in normal mode; requestPage
		// resets for every category, but only category 1 clears and reloads.
		requestPage = 1;
		switch (category) {
		case 1:
			items.clear();
			loadedPage = 1;

			LoadPublishTask task = new LoadPublishTask();
			task.execute(new Void[0]);
			break;

		}
	}

	@Override
	public void onLoadMore() {
		editMode = false;
		editButton.setBackgroundResource(R.drawable.btn_bianji);
		switch (category) {
		case 1:
			// hasNextPage comes from the last successful load. Example: after page 1 of 3,
			// loadedPage becomes 2 and page 2 is requested; if that load fails, onPostExecute
			// moves loadedPage back to 1.
			if (hasNextPage) {
				loadedPage++;
				requestPage = loadedPage;
				LoadPublishTask task = new LoadPublishTask();
				task.execute(new Void[0]);
			} else {
				ToastUtils.show(context, "没有更多数据");
				listView.stopLoadMore();
			}
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		String id = null;
		Intent intent = null;
		switch (category) {
		case 1:
			// The row position is offset by one, so row 1 opens items[0]; a post with an empty id
			// opens nothing.
			id = items.get(position - 1).getPostId();
			if (!"".equals(id)) {
				intent = new Intent(context, JiNanbaActivityDetils.class);
				intent.putExtra("postid", id);
				startActivity(intent);
			}
			break;
		}

	}

	/**
	 * 加载数据功能类
	 */
	class LoadPublishTask extends AsyncTask<Void, Void, UserInfo2> {

		/**
		 * The progress dialog field is shared with DeletePublishTask; whichever task finishes
		 * dismisses and clears it, and the next task builds a new one.
		 */
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected UserInfo2 doInBackground(Void... params) {
			// The signed-in user is re-read on each load and kept in the user field; only its uid
			// is sent, no token.
			user = BaseApplication.getInstance().getUserInfo();
			UserInfo2 result = null;
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "5.4");
				jsonObject.put("zone", AppConfig.cityZone);
				if (user != null) {// 已经登录
					jsonObject.put("uid", user.getUid());
				} else {// 未登录情况
					jsonObject.put("uid", "");
				}
				// requestPage is sent as a string while category goes as an int.
				jsonObject.put("page", requestPage + "");
				jsonObject.put("friendid", prefs.getString("userid", ""));
				jsonObject.put("type", category);

				result = UserInfoApi.fetchUserInfo(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(UserInfo2 result) {
			// Once the activity is finishing nothing is updated, neither the dialog nor the list
			// indicators.
			if (context == null || isFinishing()) {
				return;
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			// A failed load stops the list's indicators, and a failed load-more gives back the page
			// it advanced to, so the next load-more asks again.
			if (result == null || !"1".equals(result.getRetcode())) {
				listView.stopRefresh();
				listView.stopLoadMore();
				if (loadedPage > 1) {
					loadedPage--;
				}
			}

			// A null result has already stopped the indicators above, so this branch only adds a
			// toast.
			if (result == null) {
				Toast.makeText(context, R.string.result_null, Toast.LENGTH_SHORT).show();
				return;
			}
			if ("1".equals(result.getRetcode())) { // 获取数据成功
				totalPages = result.getTotalPages();
				pageItems = result.getItems();
				switch (category) {
				case 1:
					if (pageItems != null) items.addAll(pageItems);
					// loadedPage was already advanced for the request, so it is the page just loaded.
					// With totalPages 3, loading page 3 clears hasNextPage.
					if (totalPages > loadedPage) {
						hasNextPage = true;
					} else {
						hasNextPage = false;
					}
					// 设置分页
					loadMore = hasNextPage;
					break;

				}
				handler.sendEmptyMessage(257);
				// items already holds this page's entries, so clearing pageItems after queuing the
				// refresh leaves the shown list intact.
				if (pageItems != null) pageItems.clear();
			} else if ("401".equals(result.getRetcode())) {
				AppUtils.showAuthDialog(context, "");
			} else {
				Toast.makeText(context, "请求失败 : " + result.getRetmsg(), Toast.LENGTH_SHORT).show();
			}

			super.onPostExecute(result);
		}

	}

	class DeletePublishTask extends AsyncTask<Void, Void, ApiResult2> {
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在删除数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected ApiResult2 doInBackground(Void... params) {
			// Deletion sends both uid and token, unlike the load request.
			user = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "5.4");
				jsonObject.put("zone", AppConfig.cityZone);
				if (user != null) {// 已经登录
					jsonObject.put("uid", user.getUid());
					jsonObject.put("token", user.getToken());
				} else {// 未登录情况
					jsonObject.put("uid", "");
					jsonObject.put("token", "");
				}

				String urlString = "";

				// Category picks both the id key and the endpoint: postid for 1, secondhandid for
				// 2, demands for 3.
				switch (category) {
				case 1:
					jsonObject.put("postid", selectedId);
					urlString = AppConfig.topicDeleteApi;
					break;
				case 2:
					jsonObject.put("secondhandid", selectedId);
					urlString = AppConfig.delSecondhandApi;
					break;
				case 3:
					jsonObject.put("demands", selectedId);
					urlString = AppConfig.delMyDemandsApi;
					break;
				}

				result = ResultStatusParser.fetchResultStatus(urlString, jsonObject);
			} catch (Exception e) {
				Log.e("CollectDataTask", String.valueOf(e.getMessage()));
			}
			return result;
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			if (context == null || isFinishing()) {
				return;
			}

			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result == null) {
				Toast.makeText(MyCenterPublishActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
				return;
			}
			// On success only category 1 updates items locally, removing the first entry whose
			// post id equals selectedId; the refresh message is sent for every category.
			if (result != null && "1".equals(result.getRetcode())) { // 删除成功
				switch (category) {
				case 1:

					for (int i = 0; i < items.size(); i++) {
						if (selectedId.equals(items.get(i).getPostId())) {
							items.remove(i);
							break;
						}
					}
				}
				handler.sendEmptyMessage(257);
			} else if (result != null && "401".equals(result.getRetcode())) {
				AppUtils.showAuthDialog(context, "");
			} else {
				// result is non-null here because the null case returned above.
				Toast.makeText(context, "请求失败 : " + result.getRetmsg(), Toast.LENGTH_SHORT).show();
			}

			super.onPostExecute(result);
		}
	}
}
