/*
 * Shows the signed-in user's coupons in a pull-to-refresh list, with an edit toggle and a delete
 * that asks for confirmation first. onCreate builds the views and starts CouponListTask. onRefresh
 * restarts it from offset zero, and onLoadMore continues from the server's next offset while that
 * offset is below the total. The list and delete tasks each build their request on a worker thread
 * from the user held by BaseApplication; on the UI thread they update the shared coupons list and
 * post message 257 to the handler. The task reads nextStart and isLoadMore when it runs, so
 * callers set both before calling execute.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.CouponApi;
import com.solteto.wozaijinan.api.CouponListApi2;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CouponBusinessData;
import com.solteto.wozaijinan.data.CouponListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CouponListAdapter;
import com.solteto.wozaijinan.ui.business.CouponsDetailActivity;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-优惠券
 */
public class MyCenterCouponsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListView.OnXListViewListener {

	private TextView titleView;
	private Button backButton;
	private Button editButton;

	XListView couponList;
	ImageView nullDataImage;

	CouponListAdapter couponAdapter;
	List<CouponBusinessData> coupons;

	int screenWidth;

	private boolean isRefreshing; // to refresh list view
	boolean isEditMode = false;

	private UserInfo user = null;
	/**
	 * Kept as a field, so if building the request throws, fetchCoupons returns the value left by
	 * the previous fetch (null on the first run).
	 */
	private CouponListResult couponsResult = null; // 获取优惠券接口返回值
	/**
	 * Offset sent as start: reset to 0 by onRefresh and replaced by the server's next-start value
	 * after each successful load.
	 */
	private int nextStart = 0;
	/**
	 * Total reported by the server; once nextStart reaches it, onLoadMore stops paging.
	 */
	private int totalCount = 0;
	/**
	 * Sent by CouponDeleteTask and compared with item ids when the deleted entry is removed.
	 */
	String selectedCouponId = "";

	/**
	 * Tells handleCouponsResult whether to replace the list (false) or append to it (true).
	 */
	private boolean isLoadMore = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_mycoupons);

		// 获取屏幕宽度
		screenWidth = CommonTools.getScreenWidth(this);

		// The coupons list must exist before the task is started, because its result is added to
		// coupons on the UI thread.
		initViews();

		// 获取优惠券数据
		new CouponListTask().execute();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("我的优惠券");

		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		editButton = (Button) findViewById(R.id.edit_btn);
		editButton.setOnClickListener(this);

		couponList = (XListView) findViewById(R.id.coupon_list);
		coupons = new ArrayList<CouponBusinessData>();
	
		couponList.setOnItemClickListener(this);
		couponList.setPullLoadEnable(true);
		couponList.setXListViewListener(this);

		nullDataImage = (ImageView) findViewById(R.id.null_data_img);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();

		switch (viewId) {
		case R.id.back_btn:
			this.onBackPress();
			break;

		case R.id.edit_btn:
			// 编辑状态切换
			if (isEditMode) {
				isEditMode = false;
				
				editButton.setBackgroundResource(R.drawable.btn_bianji);
			} else {
				isEditMode = true;
				
				editButton.setBackgroundResource(R.drawable.btn_quren);
			}
			// Posted after either toggle so the handler can act on the new isEditMode; the same
			// message follows each list change.
			handler.sendEmptyMessage(257);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position is one ahead of the coupons index, so position 1 reads coupons.get(0);
		// a row whose rule is the empty string opens nothing.
		if (!"".equals(coupons.get(position - 1).getRule())) {
			Intent detailIntent = new Intent(this, CouponsDetailActivity.class);
			detailIntent.putExtra("couponId",
					coupons.get(position - 1).getRule());
			startActivity(detailIntent);
		}
	}

	/**
	 * Created with this activity when the object is constructed, so it already exists when a click
	 * or a finished task posts to it.
	 */
	Handler handler = new CouponsHandler(this);

	/**
	 * 优惠券列表-刷新
	 */
	@Override
	public void onRefresh() {
		// Turns pulling back on, since onLoadMore switches it off once the last page is reached.
		couponList.setPullLoadEnable(true);
		couponList.setPullIsEnable(true);

		isRefreshing = true;
		isLoadMore = false;
		// Starting from offset 0 with isLoadMore false makes the result replace the list instead
		// of appending to it.
		nextStart = 0;
		new CouponListTask().execute();
	}

	/**
	 * 优惠券列表-加载更多
	 */
	@Override
	public void onLoadMore() {
		// Example: totalCount 25 and nextStart 25 after the last page stops the footer and
		// disables pulling without a request; nextStart 20 fetches the page starting at 20.
		if (nextStart >= totalCount) {
			stopLoading();
			couponList.setPullIsEnable(false);
		} else {
			isRefreshing = false;
			isLoadMore = true;
			new CouponListTask().execute();
		}
	}

	/**
	 * AsyncTask to get coupons info
	 * 
	 */
	private class CouponListTask extends
			AsyncTask<Void, Integer, CouponListResult> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected CouponListResult doInBackground(Void... params) {
			return fetchCoupons(params);
		}

		@Override
		protected void onPostExecute(CouponListResult result) {
			handleCouponsResult(result);
		}

		/**
		 * Runs on the worker thread and reads the user again on each call; with no user, empty uid
		 * and token are sent.
		 */
		protected CouponListResult fetchCoupons(Void... unused) {
			try {
				JSONObject params = new JSONObject();

				user = BaseApplication.getInstance().getUserInfo();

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
				// Sent as a string and read when the task runs, which is why onRefresh resets
				// nextStart before execute.
				params.put("start", "" + nextStart);
				params.put("limit", "");

				couponsResult = CouponListApi2.fetch(params);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return couponsResult;
		}

		protected void handleCouponsResult(CouponListResult result) {
			// Skips all UI work when the activity is finishing, since the task can outlive it.
			if (MyCenterCouponsActivity.this == null
					|| MyCenterCouponsActivity.this.isFinishing())
				return;

			if (result != null) {
				if ("1".equals(result.getStatus())) { // 成功
					// These server values decide the next onLoadMore check.
					nextStart = result.getNextStart();
					totalCount = result.getTotalCount();

					// A refresh replaces the list, while load-more appends the new page after the
					// items already shown.
					if (!isLoadMore) {
						coupons.clear();
						coupons.addAll(result.getItems());
					} else {
						coupons.addAll(result.getItems());
					}
					handler.sendEmptyMessage(257);

				} else if ("401".equals(result.getStatus())) {
					// 登录信息不存在
					stopLoading();
					AppUtils.toLogin(MyCenterCouponsActivity.this);
				} else {
					// 请求失败
					stopLoading();
					ToastUtils.showToast(MyCenterCouponsActivity.this, "请求失败 : "
							+ result.getMessage());
				}
			} else {
				// 请求异常
				stopLoading();
				// A null result, from a failed or thrown request, ends in the generic result_null
				// message.
				Toast.makeText(MyCenterCouponsActivity.this, R.string.result_null,
						Toast.LENGTH_SHORT).show();
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * 删除提示
	 */
	final void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");

		builder.setPositiveButton("确定", new CouponDeleteConfirmListener(this));
		builder.setNegativeButton("取消", new CouponDeleteCancelListener(this));

		builder.create().show();
	}
	
	class CouponDeleteTask extends AsyncTask<Void, Integer, ApiResult> {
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

				// Declared with a wildcard element type, so each add casts back to List of
				// BasicNameValuePair; missing login falls back to empty uid and token, as in the
				// list request.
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
				((List<BasicNameValuePair>)params).add(new BasicNameValuePair("couponId", selectedCouponId));
				
				// Any exception leaves result null, and handleDeleteResult then does nothing.
				result = CouponApi.delete(params);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		protected void handleDeleteResult(ApiResult result) {
			// A null result returns here, so a failed delete shows no message.
			if (MyCenterCouponsActivity.this == null
					|| MyCenterCouponsActivity.this.isFinishing()
					|| result == null)
				return;

			if ("1".equals(result.getStatus())) { // 成功
				// Removes entries whose id equals selectedCouponId before the handler is told the
				// list changed.
				for (int i = 0; i < coupons.size(); i++) {
					if (selectedCouponId.equals(coupons.get(i).getId())) {
						coupons.remove(i);
					}
				}

				handler.sendEmptyMessage(257);
			} else if ("401".equals(result.getStatus())) {
				// 登录信息不存在
				AppUtils.toLogin(MyCenterCouponsActivity.this);
			} else {
				// 请求失败
				ToastUtils.showToast(MyCenterCouponsActivity.this, "请求失败 : "
						+ result.getMessage());
			}

			super.onPostExecute(result);
		}
	}
	
	/**
	 * Ends both the refresh header and the load-more footer and stamps the refresh time, whichever
	 * of the two was active.
	 */
	final void stopLoading() {
		couponList.stopRefresh();
		couponList.stopLoadMore();
		couponList.setRefreshTime();
	}
}
