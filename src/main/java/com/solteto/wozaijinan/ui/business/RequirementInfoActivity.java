/*
 * Lists requirements page by page in an XListView, optionally filtered by skill categories, and
 * opens the publish screen from a button. Each load goes through RequirementListTask, which sends
 * offset as the start position and the comma-joined skillIds as the type. showList then replaces
 * or appends to the shared requirements list depending on isLoadingMore. onRefresh, onLoadMore and
 * onActivityResult set offset and the two flags before starting a task, because the task reads
 * them in onPreExecute and showList. The first load in onCreate sends an empty type.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.RequirementListApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Notice;
import com.solteto.wozaijinan.data.RequirementList;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.RequirementAdapter;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RequirementInfoActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

	// 标题栏返回按钮
	private Button backButton = null;

	// 标题栏文本
	private TextView titleText = null;

	private TextView skillText = null;

	// 空值图片
	private ImageView emptyImage = null;

	private XListView listView = null;

	/**
	 * Start position sent with each request; it is reset to 0 for a new list and replaced by the
	 * server's start value after each non-empty page.
	 */
	private int offset = 0;

	/**
	 * Total count from the last non-empty page; onLoadMore stops asking once offset reaches it.
	 */
	private int totalCount;

	private RequirementAdapter adapter = null;

	List<Notice> requirements = new ArrayList<Notice>();

	/**
	 * When isRefreshing and isLoadingMore are both false, the load is a fresh one that shows the
	 * progress dialog and replaces the list.
	 */
	private boolean isRefreshing;

	private boolean isLoadingMore;

	private ProgressDialog progressDialog;

	/**
	 * Comma-joined ids of the chosen skill categories, reused by refresh and load-more; it stays
	 * empty until a selection is made.
	 */
	private String skillIds = "";

	private String skillNames;

	private Button publishButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_requirement_info);

		initViews();
		new RequirementListTask().execute("");
	}

	/**
	 * 初始化界面组件
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("需求信息");
		skillText = (TextView) findViewById(R.id.service_ca_sp);
		skillText.setOnClickListener(new SkillClickListener(this));
		emptyImage = (ImageView) findViewById(R.id.nulldata_img);
		listView = (XListView) findViewById(R.id.requirment_listview);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		adapter = new RequirementAdapter(this, requirements);
		listView.setAdapter(adapter);
		publishButton = (Button) findViewById(R.id.requirment_publish_btn);
		publishButton.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only result code 1 for request code 10, and ignores missing data or an empty
		// selection.
		if (resultCode == 1 && requestCode == 10) {
			if (data == null) {
				return;
			}
			if (data.hasExtra("skillType")) {
				@SuppressWarnings({ "rawtypes" })
				ArrayList list = (ArrayList) data.getSerializableExtra("skillType");
				if (list == null || list.size() == 0) {
					return;
				}
				// 将选中的类别拼接成以逗号分隔的id与名称
				StringBuffer btnIdsBuffer = new StringBuffer("");
				StringBuffer ClassNamesBuffer = new StringBuffer("");
				// Every entry but the last gets a trailing comma and the last is appended alone,
				// so ids 3 and 7 give "3,7".
				for (int i = 0; i < list.size() - 1; i++) {
					HashMap<String, String> map = (HashMap<String, String>) list.get(i);

					btnIdsBuffer.append(map.get("btn_id")).append(",");
					ClassNamesBuffer.append(map.get("name")).append(",");
				}
				HashMap<String, String> map = (HashMap<String, String>) list.get(list.size() - 1);

				btnIdsBuffer.append(map.get("btn_id"));
				ClassNamesBuffer.append(map.get("name"));

				// Clearing offset and both flags makes the task show the dialog and replace the
				// list with the first filtered page.
				offset = 0;
				isRefreshing = false;
				isLoadingMore = false;

				skillIds = btnIdsBuffer.toString();
				skillNames = ClassNamesBuffer.toString();
				skillText.setText(skillNames);
				new RequirementListTask().execute(skillIds);
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPress();
			break;
		case R.id.requirment_publish_btn:
			intent = new Intent(RequirementInfoActivity.this, PublishRequirementActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Called after every response so that neither the header nor the footer stays in its loading
	 * state.
	 */
	private void finishRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.resetState();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 获取全部需求
	 */
	private class RequirementListTask extends AsyncTask<String, Void, RequirementList> {

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(RequirementInfoActivity.this);
				progressDialog.setMessage(getString(R.string.xlistview_header_hint_loading));
			}
			// Pull-to-refresh and load-more use the list's own indicators, so the dialog appears
			// only for a fresh load.
			if (!isRefreshing && !isLoadingMore) {
				progressDialog.show();
			}

		}

		@Override
		protected RequirementList doInBackground(String... params) {

			return requestList(params);
		}

		@Override
		protected void onPostExecute(RequirementList result) {

			showList(result);
		}

		protected RequirementList requestList(String... params) {
			RequirementList list = null;
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			try {
				JSONObject jsonObject = new JSONObject();

				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				if (null != user) {
					jsonObject.put("uid", user.getUid());
				} else {
					jsonObject.put("uid", "");
				}
				jsonObject.put("start", offset + "");
				// params[0] carries the skill ids; any exception is swallowed and the method
				// returns null.
				jsonObject.put("type", params[0]);

				list = RequirementListApi.getRequirementList(jsonObject);
			} catch (Exception e) {
			}
			return list;
		}

		protected void showList(RequirementList result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				// The dialog is set to null after it is dismissed, so the next task builds a new
				// one.
				progressDialog = null;
			}
			// A null result on a fresh load or refresh empties the list and shows the empty image;
			// a null result during load-more keeps the items already shown.
			if (result == null && !isLoadingMore) {
				requirements.clear();
				adapter.setData(requirements);
				adapter.notifyDataSetChanged();
				finishRefreshing();
				emptyImage.setVisibility(View.VISIBLE);
			} else {
				if (result != null && result.getList() != null && result.getList().size() > 0) {
					offset = result.getStart();
					totalCount = result.getTotal();
					// A refresh or fresh load replaces the items, while load-more appends the new
					// page to them.
					if (!isLoadingMore) {
						requirements.clear();
						requirements.addAll(result.getList());
					} else {
						requirements.addAll(result.getList());
					}
					adapter.setData(requirements);
					adapter.notifyDataSetChanged();

				} else {
					// An empty page ends paging: both pull gestures stay disabled until onRefresh
					// turns them back on.
					if (!isLoadingMore) {
						requirements.clear();

					}
					adapter.setData(requirements);

					adapter.notifyDataSetChanged();
					listView.setPullLoadEnable(false);
					listView.setPullIsEnable(false);
				}
				finishRefreshing();
				// The empty image is shown whenever no items remain after the update.
				if (requirements == null || requirements.size() == 0) {
					emptyImage.setVisibility(View.VISIBLE);
				} else {
					emptyImage.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(true);
		isRefreshing = true;
		isLoadingMore = false;
		offset = 0;
		new RequirementListTask().execute(skillIds);

	}

	@Override
	public void onLoadMore() {
		// With offset 20 and totalCount 20, no request is made and the footer is just reset; below
		// the total, the next page is fetched from offset.
		if (offset >= totalCount) {
			finishRefreshing();
			listView.setPullIsEnable(false);
		} else {
			isRefreshing = false;
			isLoadingMore = true;
			new RequirementListTask().execute(skillIds);
		}
	}

}
