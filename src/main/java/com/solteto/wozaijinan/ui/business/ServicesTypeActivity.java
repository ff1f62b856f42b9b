/*
 * Shows a paged list of service items filtered by the type, keyword and title passed in the
 * launching intent, using an XListView whose load-more callback fetches further pages. Each
 * refresh or load-more runs a ServicesLoadTask that builds a JSON request from the shared paging
 * state (startIndex, radius) plus coordinates stored in the "user_pre" preferences. The task calls
 * ServiceListApi off the main thread and hands the page to showResult on the main thread. A
 * refresh resets paging and replaces the shown rows, a load-more appends to them, and hasMore
 * decides whether a load-more requests anything.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ServiceListApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.ServiceListResult;
import com.solteto.wozaijinan.ui.adapter.LifeServiceAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicesTypeActivity extends BaseActivity implements XListView.XListViewListener{
	TextView titleText;
	private TextView searchButton;
    EditText searchEdit;
	private boolean isLoadingMore;
	private boolean isRefreshing;
	XListView listView;
	private LifeServiceAdapter adapter;
	/**
	 * dataList is the list given to the adapter after each load; items holds only the latest page
	 * the task returned.
	 */
	List<ServiceItem> dataList=new ArrayList<ServiceItem>();
	private List<ServiceItem> items;
	/**
	 * radius and startIndex are paging cursors: the server returns them with each non-empty page
	 * and they are sent back on the next request; onRefresh resets them to "" and 0.
	 */
	private String radius = "";
	private String type="";
	String keyword="";
	private String title="";
	private int startIndex = 0;
	private boolean hasMore = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_services_type);
		type = getIntent().getStringExtra("type");
		keyword=getIntent().getStringExtra("keyword");
        title=getIntent().getStringExtra("title");
        initViews();
		listView.startRefresh();
	}

	private void initViews() {
		titleText=(TextView) findViewById(R.id.titlename_txt);
		titleText.setText(!"".equals(title)?title:"便民信息");
		searchEdit=(EditText) findViewById(R.id.search_edit);
		searchButton=(TextView) findViewById(R.id.search_txt);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new ServicesTypeSearchClickListener(this));

		listView = (XListView) findViewById(R.id.activities_listview);
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		items = new ArrayList<ServiceItem>();
		adapter = new LifeServiceAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ServicesTypeItemClickListener(this));
	}

	class ServicesLoadTask extends AsyncTask {
		ServiceListResult response;

		@Override
		protected Object doInBackground(Object... params) {
			return requestServices((String[]) params);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(Object result) {
			showResult((List<ServiceItem>) result);
		}

		/**
		 * Runs on the background thread and writes startIndex, radius, items and response, which
		 * showResult later reads on the main thread. If the fetch throws, the exception is only
		 * logged, response stays the empty result made here, and the previous items is returned.
		 */
		protected List<ServiceItem> requestServices(String... params) {
			new ServiceListApi();
			JSONObject req = new JSONObject();
			response = new ServiceListResult();
			try {
				req.put("sblx", "1");
				req.put("ver", "5.4");
				req.put("zone", AppConfig.cityZone);
				req.put("latitude", getSharedPreferences("user_pre", MODE_PRIVATE)
						.getString("latitude", "0.0"));
				req.put("longitude", getSharedPreferences("user_pre", MODE_PRIVATE)
						.getString("longitude", "0.0"));
				req.put("start", startIndex);
				req.put("type", type);
				req.put("keyword", keyword);
				req.put("radius", radius);
				response = ServiceListApi.fetchServiceList(req);
				// A null or empty response clears items, so an empty list is returned and the
				// paging cursors keep their previous values.
				if (response != null && response.getItems().size() > 0) {
					items = response.getItems();
					startIndex = response.getStart();
					radius = response.getRadius();
				} else {
					if (items != null)
						items.clear();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return items;
		}

		/**
		 * Returns early when the activity is finishing, so a task that completes after the screen
		 * closes does not touch the views.
		 */
		protected void showResult(List<ServiceItem> result) {
			if (ServicesTypeActivity.this == null
					|| ServicesTypeActivity.this.isFinishing()) {
				return;
			}
			if (result != null) {
				// A refresh replaces the rows while a load-more appends, e.g. two pages of 10 give
				// 20 rows.
				if (isLoadingMore == false) {
					dataList.clear();
					dataList.addAll(result);
				} else {
					dataList.addAll(result);
				}
				if (dataList.size() == 0) {
				}
				adapter.setItems(dataList);
				adapter.notifyDataSetChanged();
				if (isRefreshing || isLoadingMore) {
					finishLoading();
				}
				if (null != response) {
					// For example, start 20 with total 20 sets hasMore false, so the next
					// onLoadMore stops without a request.
					if (response.getStart() >= response.getTotal()) {
						hasMore = false;
					} else {
						hasMore = true;
					}
				}
			} else {
				listView.setPullLoadEnable(false);
				listView.setPullIsEnable(false);
				finishLoading();
				if (isLoadingMore == false) {
					adapter.setItems(items);
					adapter.notifyDataSetChanged();
				}
				Toast.makeText(
						BaseApplication.getInstance().getApplicationContext(),
						R.string.result_null, Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Stops both the refresh and load-more indicators, whichever one is active.
	 */
	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.updateRefreshTime();
	}

	@Override
	public void onRefresh() {
		// Re-requests, starts or initialises location updates; the request itself reads the
		// coordinates already stored in "user_pre".
		AppUtils.saveLocation(this);
		if (BaseApplication.getInstance().locationClient != null) {
			if (BaseApplication.getInstance().locationClient.isStarted()) {
				BaseApplication.getInstance().locationClient.requestLocation();
			} else {
				BaseApplication.getInstance().locationClient.start();
			}

		} else {
			BaseApplication.getInstance().initLocation(getApplicationContext());

		}
		// Resetting the cursors makes the server return the first page, and showResult then
		// replaces rather than appends.
		isRefreshing = true;
		isLoadingMore = false;
		startIndex = 0;
		radius = "";
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		new ServicesLoadTask().execute(new String[0]);
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		isLoadingMore = true;
		// hasMore starts false and is only set once a response arrives, so a load-more before any
		// successful page also ends here.
		if (!hasMore) {
			listView.setPullLoadEnable(false);
			listView.setPullIsEnable(false);
			finishLoading();
			ToastUtils.showBottomToast(ServicesTypeActivity.this, "已经到最后了");
		} else {
			new ServicesLoadTask().execute(new String[0]);
		}
	}

}
