/*
 * Renders each order as a row whose status picks a label and one action, and runs the network
 * calls behind those actions. getView fills in the shop, a stack of product views built by
 * OrderProductAdapter and the summed piece count, then wires the listeners. Confirming receipt and
 * deleting run as AsyncTasks whose results change the order list and redraw it. The
 * package-private fields are shared state: selectedPosition, the dialog widgets, password and
 * logicOrderId must be set before a task that reads them runs.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.PostFormRequester2;
import com.solteto.wozaijinan.api.SubmitApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.Order;
import com.solteto.wozaijinan.data.OrderItem;
import com.solteto.wozaijinan.data.OrderItem2;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.MyCenterOrderCommentActivity;
import com.solteto.wozaijinan.ui.center.MyCenterOrderDetailActivity;
import com.solteto.wozaijinan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 订单列表适配器：每行一个订单(店铺、状态、商品、件数)，按状态给出确认收货、评价或删除
 * A row opens the order's details. Given a handler (the factory orders), edit mode shows a delete
 * button that sends message 258 with the order id to it; otherwise a delete is confirmed here and
 * comes back as message 458.
 */
public class OrderListAdapter extends BaseAdapter {

	Context context;
	List<? extends Order> orders;
	Handler handler;
	private boolean editMode;
	/**
	 * True only for the two-argument constructor, which makes its own DeleteHandler; getView then
	 * never shows the edit-mode delete label.
	 */
	private final boolean ownHandler;

	int selectedPosition;
	Dialog confirmDialog;
	EditText passwordInput;
	Button confirmButton;
	Button actionButton;
	String password;
	String logicOrderId;

	public OrderListAdapter(Context context, List<? extends Order> orders) {
		this.context = context;
		this.orders = orders;
		this.handler = new DeleteHandler();
		this.ownHandler = true;
	}

	public OrderListAdapter(Context context, List<? extends Order> orders, boolean editMode, Handler handler) {
		this.context = context;
		this.orders = orders;
		this.editMode = editMode;
		this.handler = handler;
		this.ownHandler = false;
	}

	/**
	 * Swaps the list and the edit mode without redrawing; the screen shows the old rows until
	 * notifyDataSetChanged is called.
	 */
	public void setData(List<? extends Order> orders, boolean editMode) {
		this.orders = orders;
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_center_myorder_item, null);
		}
		Order order = orders.get(position);
		TextView shopName = (TextView) convertView.findViewById(R.id.txt_shopname);
		TextView status = (TextView) convertView.findViewById(R.id.txt_order_status);
		LinearLayout products = (LinearLayout) convertView.findViewById(R.id.layout_product);
		TextView total = (TextView) convertView.findViewById(R.id.txt_total_num);
		TextView cancel = (TextView) convertView.findViewById(R.id.txt_cancel_order);
		TextView oper = (TextView) convertView.findViewById(R.id.txt_oper_order);

		// A null, empty or literal "null" shop name falls back to the platform's own-shop label.
		shopName.setText(order.getShopName() == null || "".equals(order.getShopName())
				|| "null".equals(order.getShopName()) ? "平台自营" : order.getShopName());
		List<OrderItem> items = order.getOrderItems();
		if (items == null) {
			items = new ArrayList<OrderItem>();
		}
		// Cleared first because a recycled row still holds the product views of the order it
		// showed before.
		products.removeAllViews();
		OrderProductAdapter productAdapter = new OrderProductAdapter(context, items);
		int count = 0;
		// Each product view is built fresh, with a null convertView, and the counts are summed;
		// for example, two items with counts 2 and 3 pass 5 to the total_amount string.
		for (int i = 0; i < items.size(); i++) {
			products.addView(productAdapter.getView(i, null, products));
			count += items.get(i).getCount();
		}
		total.setText(context.getResources().getString(R.string.total_amount, count));

		// The edit-mode delete label shows only when the screen supplied the handler and editMode
		// is on.
		cancel.setVisibility(!ownHandler && editMode ? View.VISIBLE : View.GONE);
		cancel.setOnClickListener(new SelectDeleteListener(position));
		oper.setVisibility(View.VISIBLE);
		// Cleared before the switch so a recycled row never keeps the previous order's action; the
		// default case also hides the button.
		oper.setOnClickListener(null);
		// Status 0 (unpaid) leads to the details screen for payment, 1 (paid) and 2 (shipped) to
		// confirming receipt, 3 to commenting or deleting, and 4 and 5 (failed) to deleting; any
		// other value blanks the status.
		switch (order.getStatus()) {
		case 0:
			status.setText("待支付");
			oper.setText("立即支付");
			oper.setOnClickListener(new DetailClickListener(position));
			break;
		case 1:
		case 2:
			status.setText(order.getStatus() == 2 ? "已发货" : "已付款");
			oper.setText("确认收货");
			oper.setOnClickListener(new ShowConfirmDialogListener(this, position));
			break;
		case 3:
			// Only a received order with commentFlag 1 and a type other than 1 offers a comment;
			// for example, commentFlag 1 with type 1 shows the finished state and the delete
			// action.
			if (order.getCommentFlag() == 1 && order.getType() != 1) {
				status.setText("已收货");
				oper.setText("马上评价");
				oper.setOnClickListener(new ActionClickListener(this, position));
			} else {
				status.setText("交易成功");
				oper.setText(R.string.order_del);
				oper.setOnClickListener(new DeleteCommentListener(this, position));
			}
			break;
		case 4:
		case 5:
			status.setText("交易失败");
			oper.setText(R.string.order_del);
			oper.setOnClickListener(new DeleteOrderListener(this, position));
			break;
		default:
			status.setText("");
			oper.setVisibility(View.GONE);
			break;
		}
		convertView.setOnClickListener(new DetailClickListener(position));
		return convertView;
	}

	/** 评价订单 */
	void openCommentPage(int position) {
		Intent intent = new Intent(context, MyCenterOrderCommentActivity.class);
		// The order at position must be an OrderItem2, since it is cast to one to go into the
		// intent.
		intent.putExtra("logicArrayList", (OrderItem2) orders.get(position));
		context.startActivity(intent);
	}

	/**
	 * These are the common request fields; with no logged-in user, uid and token are sent as empty
	 * strings.
	 */
	private List<NameValuePair> baseParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		UserInfo user = BaseApplication.getInstance().getUserInfo();
		params.add(new BasicNameValuePair("sblx", "1"));
		params.add(new BasicNameValuePair("ver", "5.4"));
		params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
		params.add(new BasicNameValuePair("uid", user == null ? "" : user.getUid()));
		params.add(new BasicNameValuePair("token", user == null ? "" : user.getToken()));
		return params;
	}

	/**
	 * Joins the orderId of each product item with commas, so ids 11 and 12 give "11,12"; null or
	 * empty items give an empty string.
	 */
	private String orderIds(Order order) {
		StringBuilder ids = new StringBuilder();
		List<OrderItem> items = order.getOrderItems();
		for (int i = 0; items != null && i < items.size(); i++) {
			if (i > 0) {
				ids.append(',');
			}
			ids.append(items.get(i).getOrderId());
		}
		return ids.toString();
	}

	/**
	 * 确认收货: params[0] holds the order ids of the selected order, joined by commas.
	 */
	class ConfirmOrderTask extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
			// confirmButton must already exist. Disabling it stops a second confirm from starting
			// while this one runs, and onPostExecute turns it back on whatever the outcome.
			confirmButton.setEnabled(false);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				List<NameValuePair> list = baseParams();
				list.add(new BasicNameValuePair("logicOrderId", logicOrderId));
				list.add(new BasicNameValuePair("orderId", params[0]));
				// The typed password is sent only as its CryptoUtil.md5 hash.
				list.add(new BasicNameValuePair("password", CryptoUtil.md5(password)));
				return PostFormRequester2.postForm(list);
			} catch (Exception e) {
				// Any failure, whether building the form or the request, becomes null, which
				// onPostExecute reports with the result_null toast.
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			confirmButton.setEnabled(true);
			if (json == null) {
				Toast.makeText(context, R.string.result_null, Toast.LENGTH_LONG).show();
			} else if ("1".equals(json.optString("retcode"))) {
				ToastUtils.showBottomToast(context, "确认收货成功");
				confirmDialog.dismiss();
				Order order = orders.get(selectedPosition);
				// Setting status 3 locally and redrawing moves the row to its received state
				// without a reload; with commentFlag 1, the comment screen then opens for the same
				// position. Retcode 401 shows the auth dialog, and any other code shows the
				// server's retmsg.
				order.setStatus(3);
				notifyDataSetChanged();
				if (order.getCommentFlag() == 1) {
					openCommentPage(selectedPosition);
				}
			} else if ("401".equals(json.optString("retcode"))) {
				AppUtils.showAuthDialog(context);
			} else {
				ToastUtils.showBottomToast(context, json.optString("retmsg"));
			}
		}
	}

	/** 删除订单 (the selected one) */
	class DeleteOrderTask extends AsyncTask<Void, Void, ApiResult2> {
		/**
		 * The order is taken when the task is built, so selectedPosition must point at it before
		 * new DeleteOrderTask() runs; later changes to selectedPosition do not affect this task.
		 */
		final Order order = orders.get(selectedPosition);

		@Override
		protected ApiResult2 doInBackground(Void... params) {
			try {
				List<NameValuePair> list = baseParams();
				list.add(new BasicNameValuePair("logicOrderId", order.getLogicOrderId()));
				list.add(new BasicNameValuePair("orderId", orderIds(order)));
				return SubmitApi.getSubmitResult(list);
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			if (result == null) {
				Toast.makeText(context, R.string.result_null, Toast.LENGTH_LONG).show();
			} else if ("1".equals(result.getRetcode())) {
				// Removes the order object from the list the adapter was given, so the caller's
				// list shrinks too, and then redraws.
				orders.remove(order);
				notifyDataSetChanged();
			} else if ("401".equals(result.getRetcode())) {
				AppUtils.showAuthDialog(context);
			} else {
				ToastUtils.showBottomToast(context, "请求失败:" + result.getRetmsg());
			}
		}
	}

	/** Message 458 comes from the delete confirmation of this adapter's own rows. */
	class DeleteHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Messages other than 458 are ignored; 458 starts deleting the order at
			// selectedPosition.
			if (msg.what == 458) {
				new DeleteOrderTask().execute();
			}
		}
	}

	/** Opens the order's details. */
	class DetailClickListener implements View.OnClickListener {
		final int position;

		DetailClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, MyCenterOrderDetailActivity.class);
			// The order is read at tap time from the current list, using the position bound with
			// the row.
			intent.putExtra("logicOrderId", orders.get(position).getLogicOrderId());
			context.startActivity(intent);
		}
	}

	/** Edit mode delete: hands the order id to the screen's handler as message 258. */
	class SelectDeleteListener implements View.OnClickListener {
		final int position;

		SelectDeleteListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Recorded so that a DeleteOrderTask built afterwards deletes this order; the message
			// carries getId, not the logic order id.
			selectedPosition = position;
			handler.obtainMessage(258, orders.get(position).getId()).sendToTarget();
		}
	}
}
