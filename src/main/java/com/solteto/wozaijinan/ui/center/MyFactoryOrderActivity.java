/*
 * Lists the user's factory-store orders in a pull-to-refresh list, with an edit toggle and a
 * delete that asks for confirmation first. onResume and onRefresh both reset pageStart to 0 and
 * start OrderListTask, so the list reloads from the first page each time the screen comes back to
 * the front. onLoadMore appends the next page while pageStart is below totalCount. OrderListTask
 * shows a progress dialog that cannot be cancelled and builds its request on a worker thread from
 * the user in BaseApplication. On the UI thread it stores the paging values, updates the shared
 * orders list and posts message 257 to the handler. OrderDeleteTask sends selectedOrderId and, on
 * success, removes the matching order.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.OrderApi;
import com.solteto.wozaijinan.api.OrderListApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.Order;
import com.solteto.wozaijinan.data.OrderListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.OrderListAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 我的--工厂店订单
 */
public class MyFactoryOrderActivity extends BaseActivity implements
		View.OnClickListener, XListView.OnXListViewListener {
	private TextView titleView;
	private Button editButton;
	
	XListView orderList;
	ImageView nullDataImage;

	OrderListAdapter orderAdapter;
	/**
	 * Written by each fetch and set to null when the request throws.
	 */
	private OrderListResult orderListResult;
	List<Order> orders;

	private UserInfo user;

	private boolean isRefreshing; // to refresh list view

	/**
	 * Created lazily in onPreExecute and set back to null once dismissed, so a later task builds a
	 * new dialog.
	 */
	private ProgressDialog loadingDialog = null;

	/**
	 * Offset sent as start: reset to 0 on resume and refresh, then taken from the server's page
	 * start after each success.
	 */
	private int pageStart;
	private int totalCount = 0;
	String pageToken;

	boolean isEditMode = false;
	/**
	 * Sent by OrderDeleteTask and compared with order ids when the deleted entry is removed.
	 */
	String selectedOrderId = "";

	private boolean isLoadMore = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfactory_order);
		
		// No load starts here; onResume, which runs after onCreate, starts the first one.
		initViews();
		
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("我的订单");

		editButton = (Button)findViewById(R.id.edit_btn);
		editButton.setOnClickListener(this);

		nullDataImage = (ImageView) findViewById(R.id.center_bill_null);
		orderList = (XListView) findViewById(R.id.list);		
		orderList.setPullLoadEnable(true);
		orderList.setXListViewListener(this);
		orders = new ArrayList<Order>();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Pulling is turned back on at each resume, because reaching the last page switches both
		// pull options off.
		orderList.setPullLoadEnable(true);
		orderList.setPullIsEnable(true);
		isLoadMore = false;
		pageStart = 0;
		new OrderListTask().execute();
	}

	/**
	 * 订单列表-刷新
	 */
	@Override
	public void onRefresh() {
		orderList.setPullLoadEnable(true);
		orderList.setPullIsEnable(true);

		isRefreshing = true;
		isLoadMore = false;
		pageStart = 0;
		new OrderListTask().execute();
	}

	/**
	 * 订单列表-加载更多
	 */
	@Override
	public void onLoadMore() {
		// Example: totalCount 30 with pageStart 30 after the last page shows the end toast and
		// disables pulling; pageStart 20 fetches the page starting at 20.
		if (pageStart >= totalCount) {
			stopLoading();
			orderList.setPullIsEnable(false);
			orderList.setPullLoadEnable(false);
			ToastUtils.showToast(this, "已经到最后了");
		} else {
			isRefreshing = false;
			isLoadMore = true;
			new OrderListTask().execute();
		}
	}

	/**
	 * 获取订单列表
	 */
	private class OrderListTask extends
			AsyncTask<Void, Integer, OrderListResult> {
		@Override
		protected void onPreExecute() {
			// A dialog still held from an earlier task is reused and shown again.
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(MyFactoryOrderActivity.this);
				// Not cancelable, so the screen stays blocked until handleOrdersResult dismisses
				// it.
				loadingDialog.setCancelable(false);
				loadingDialog.setMessage("正在加载数据...");
			}
			loadingDialog.show();

			super.onPreExecute();
		}

		@Override
		protected OrderListResult doInBackground(Void... params) {
			return fetchOrders(params);
		}

		@Override
		protected void onPostExecute(OrderListResult result) {
			handleOrdersResult(result);
		}

		protected OrderListResult fetchOrders(Void... unused) {
			JSONObject params = new JSONObject();

			// Read on the worker thread for each request; with no user, empty uid and token are
			// sent.
			user = BaseApplication.getInstance().getUserInfo();

			try {
				params.put("sblx", "1");
				params.put("ver", "1.1");
				params.put("zone", AppConfig.cityZone);
				if (user != null) {
					params.put("uid", user.getUid());
					params.put("token", user.getToken());
				} else {
					params.put("uid", "");
					params.put("token", "");
				}
				// Sent as a number and read when the task runs, so callers set pageStart before
				// execute.
				params.put("start", pageStart);
				params.put("limit", "");

				orderListResult = OrderListApi.getOrderList(params);
			} catch (Exception e) {
				e.printStackTrace();
				orderListResult = null;
			}

			// This returns the field, which is null when the request failed.
			return orderListResult;
		}

		protected void handleOrdersResult(OrderListResult result) {
			// A finishing activity gets no dialog dismissal and no list update.
			if (MyFactoryOrderActivity.this == null
					|| MyFactoryOrderActivity.this.isFinishing())
				return;

			// The dialog and spinners are dismissed before the status is checked, so every
			// returned result, success or failure, ends the loading state.
			if (loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
			stopLoading();
			if (result != null) {
				if ("1".equals(result.getStatus())) { // 成功
					pageStart = result.getPageStart();
					totalCount = result.getTotalCount();
					pageToken = result.getPageToken();

					// A refresh or resume replaces the list, while load-more appends after the
					// existing orders.
					if (!isLoadMore) {
						orders.clear();
						orders.addAll(result.getOrders());
					} else {
						orders.addAll(result.getOrders());
					}

					// The same message the edit toggle posts, sent here after orders has changed.
					handler.sendEmptyMessage(257);

				} else if ("401".equals(result.getStatus())) {
					// 登录信息不存在
					AppUtils.toLogin(MyFactoryOrderActivity.this);
				} else {
					// 请求失败
					ToastUtils.showToast(MyFactoryOrderActivity.this,
							"请求失败 : " + result.getMessage());
				}

				super.onPostExecute(result);
			} else {
				// 请求异常
				Toast.makeText(MyFactoryOrderActivity.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Built with this activity when the object is constructed, so it is ready before any task
	 * finishes.
	 */
	Handler handler = new OrderHandler(this);
	
	/**
	 * 删除提示
	 */
	final void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");

		builder.setPositiveButton("确定", new OrderDeleteConfirmListener(this));
		builder.setNegativeButton("取消", new OrderDeleteCancelListener(this));

		builder.create().show();
	}
	
	/**
	 * Ends both the pull-down refresh and the load-more footer and updates the refresh time.
	 */
	final void stopLoading() {
		orderList.stopRefresh();
		orderList.stopLoadMore();
		orderList.setRefreshTime();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();

		switch (viewId) {
		case R.id.edit_btn:
			// 编辑状态切换
			if (isEditMode) {
				isEditMode = false;
				
				editButton.setBackgroundResource(R.drawable.btn_bianji);
			} else {
				isEditMode = true;
				
				editButton.setBackgroundResource(R.drawable.btn_quren);
			}
			// Posted after either toggle so the handler sees the new isEditMode.
			handler.sendEmptyMessage(257);
			break;

		default:
			break;
		}
	}
	
	class OrderDeleteTask extends AsyncTask<Void, Integer, ApiResult> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ApiResult doInBackground(Void... params) {
			return requestDelete(params);
		}

		@Override
		protected void onPostExecute(ApiResult result) {
			handleDeleteResult(result);
		}

		protected ApiResult requestDelete(Void... unused) {
			ApiResult result = null;

			try {
				user = BaseApplication.getInstance().getUserInfo();

				// Same fields and login fallback as the list request, plus orderId; the wildcard
				// list type forces a cast on each add.
				List<? extends NameValuePair> params = new ArrayList<BasicNameValuePair>();
				((List<BasicNameValuePair>)params).add(new BasicNameValuePair("sblx", "1"));
				((List<BasicNameValuePair>)params).add(new BasicNameValuePair("ver", "1.1"));
				((List<BasicNameValuePair>)params).add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					((List<BasicNameValuePair>)params).add(new BasicNameValuePair("uid", user.getUid()));
					((List<BasicNameValuePair>)params).add(new BasicNameValuePair("token", user.getToken()));
				} else {
					((List<BasicNameValuePair>)params).add(new BasicNameValuePair("uid", ""));
					((List<BasicNameValuePair>)params).add(new BasicNameValuePair("token", ""));
				}
				((List<BasicNameValuePair>)params).add(new BasicNameValuePair("orderId", selectedOrderId));

				// An exception leaves result null, which leads to the result_null toast in
				// handleDeleteResult.
				result = OrderApi.delete(params);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		protected void handleDeleteResult(ApiResult result) {
			if (MyFactoryOrderActivity.this == null
					|| MyFactoryOrderActivity.this.isFinishing())
				return;

			// Unlike the list task, the loading state is not touched here; only a message or a
			// list change follows.
			if (result != null) {
				if ("1".equals(result.getStatus())) { // 成功
					// Removes orders whose id equals selectedOrderId, then notifies the handler.
					for (int i = 0; i < orders.size(); i++) {
						if (selectedOrderId.equals(orders.get(i).getId())) {
							orders.remove(i);
						}
					}

					handler.sendEmptyMessage(257);
				} else if ("401".equals(result.getStatus())) {
					// 登录信息不存在
					AppUtils.toLogin(MyFactoryOrderActivity.this);
				} else {
					// 请求失败
					ToastUtils.showToast(MyFactoryOrderActivity.this,
							"请求失败:" + result.getMessage());
				}

				super.onPostExecute(result);
			} else {
				// 请求异常
				Toast.makeText(MyFactoryOrderActivity.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
