/*
 * Lets a signed-in user pay one order, named by the logicOrderId intent extra, by Alipay, UnionPay
 * or WeChat Pay. Each choice runs an AsyncTask that builds the same request entity with zone,
 * order id, uid and token, fetches payment data in the background, and then hands it to the
 * matching SDK on the main thread. Results come back by three paths: onResp for WeChat,
 * onActivityResult for the launched UnionPay activity, and a handler message for Alipay. A retcode
 * of 1 means go ahead, 401 shows the sign-in dialog, and any other value toasts retmsg.
 */
package com.solteto.wozaijinan.wxapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.api.InfoApi;
import com.solteto.wozaijinan.api.TradeApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.OrderResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.MyCenterOrderActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener,IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

	/**
	 * Created in onCreate before any intent is handled; onNewIntent and startWxPay both rely on it
	 * being set.
	 */
	private IWXAPI wxApi;

	private String logicOrderId;
	private TextView titleView;
	private TextView rightTextView;

	private LinearLayout alipayLayout = null;
	private LinearLayout uppayLayout = null;
	private LinearLayout wxpayLayout = null;

	private final String payMode = "00";

	// Receives the Alipay result
	Handler handler = new PayResultHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_method_select_layout);
		// getStringExtra returns null when the extra is missing, and JSONObject.put with a null
		// value then leaves the key out of every request.
		logicOrderId = getIntent().getStringExtra("logicOrderId");

		// The API must exist before handleIntent, so that a launch carrying a WeChat response is
		// dispatched to onResp.
		wxApi = WXAPIFactory.createWXAPI(this, "");
		wxApi.handleIntent(getIntent(), this);

		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current for later reads; handleIntent then routes this new
		// intent's WeChat response to onResp.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	/**
	 * findViewById returns null for an ID missing from the layout set in onCreate, so each of
	 * these IDs must exist there before its click listener is set.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("");
		rightTextView = (TextView) findViewById(R.id.title_right_text);
		rightTextView.setText("");
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(this);

		alipayLayout = (LinearLayout)findViewById(R.id.pay_deposit_alipay_layout);
		alipayLayout.setOnClickListener(this);

		uppayLayout = (LinearLayout)findViewById(R.id.pay_deposit_uppay_layout);
		uppayLayout.setOnClickListener(this);

		wxpayLayout = (LinearLayout)findViewById(R.id.pay_deposit_wxpay_layout);
		wxpayLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each payment row checks sign-in on the main thread before starting its task, and the
		// task checks again in the background.
		switch (v.getId()) {
			case R.id.pay_deposit_alipay_layout:
				if(checkLogin()) {
					new AliPayTask().execute();
				}
				break;
			case R.id.pay_deposit_uppay_layout:
				if(checkLogin()) {
					new UnionPayTask().execute();
				}
				break;
			case R.id.pay_deposit_wxpay_layout:
				if(checkLogin()) {
					new WxPayTask().execute();
				}
				break;
			case R.id.title_right_text:
				// The right title text opens the order list and closes this screen.
				this.startActivity(new Intent(WXPayEntryActivity.this,MyCenterOrderActivity.class));
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Signed in means the application holds a non-null UserInfo; otherwise the sign-in dialog is
	 * shown and false is returned.
	 */
	private boolean checkLogin() {
		UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
		if (userInfo != null) {
			return true;
		} else {
			// 没有登录
			AppUtils.showAuthDialog(this);
			return false;
		}
	}

	/**
	 * Fetches WeChat prepay parameters as raw JSON and, on retcode 1, passes the whole object to
	 * startWxPay.
	 */
	private class WxPayTask extends AsyncTask<Void, Void, JSONObject> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(WXPayEntryActivity.this);
			progressDialog.setMessage("\u8ba2\u5355\u5904\u7406\u4e2d\uff0c\u8bf7\u7a0d\u540e");
			// The dialog is shown only while the activity is not finishing, so no window is
			// attached to a closing activity.
			if (!isFinishing()) {
				progressDialog.show();
			}
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			// Any exception yields null, and onPostExecute then gives no feedback; a missing
			// UserInfo yields a local retcode of 401 instead of a request.
			JSONObject obj = null;
			try {
				JSONObject entity = new JSONObject();
				entity.put("", "1");
				entity.put("", "5.4");
				entity.put("zone", AppConfig.cityZone);
				entity.put("logicOrderId", logicOrderId); // 支付的唯一identifer

				UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
				if (userInfo != null) {
					entity.put("uid", userInfo.getUid());
					entity.put("token", userInfo.getToken());
					obj = HttpJsonClient.requestJsonGet(AppConfig.tenPrepayIdApi, entity);
				} else {
					// 没有登录
					obj = new JSONObject();
					obj.put("retcode", "401");
				}
			} catch (Exception e) {
				obj = null;
			}
			return obj;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (!isFinishing()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}

			if (result != null) {
				String retcode = result.optString("retcode");
				// A missing retcode matches neither 1 nor 401 and so falls through to the retmsg
				// toast.
				if ("1".equals(retcode)) {
					startWxPay(result);
				} else if ("401".equals(retcode)) {
					AppUtils.showAuthDialog(WXPayEntryActivity.this);
				} else {
					Toast.makeText(WXPayEntryActivity.this, "" + result.optString("retmsg"),
							Toast.LENGTH_LONG).show();
				}
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Fetches a UnionPay trade through TradeApi; on retcode 1 its pay data goes to UPPayAssistEx.
	 */
	private class UnionPayTask extends AsyncTask<Void, Void, OrderResult> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(WXPayEntryActivity.this);
			progressDialog.setMessage("\u8ba2\u5355\u5904\u7406\u4e2d\uff0c\u8bf7\u7a0d\u540e");
			if (!isFinishing()) {
				progressDialog.show();
			}
		}

		@Override
		protected OrderResult doInBackground(Void... params) {
			// Builds the same request as WxPayTask; an exception yields null, which
			// showUnionPayResult reports with the result_null string.
			OrderResult orderResult = null;
			try {
				JSONObject entity = new JSONObject();
				entity.put("", "1");
				entity.put("", "5.4");
				entity.put("zone", AppConfig.cityZone);
				entity.put("logicOrderId", logicOrderId); // 支付的唯一identifer

				UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
				if (userInfo != null) {
					entity.put("uid", userInfo.getUid());
					entity.put("token", userInfo.getToken());
					orderResult = TradeApi.fetchTrade(entity);// 获取统一支付的tn号
				} else {
					// 没有登录
					orderResult = new OrderResult();
					orderResult.setRetcode("401");
				}
			} catch (Exception exception) {
				orderResult = null;
			}
			return orderResult;
		}

		@Override
		protected void onPostExecute(OrderResult result) {
			showUnionPayResult(result);
		}

		protected void showUnionPayResult(OrderResult result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result == null) {
				Toast.makeText(WXPayEntryActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
			} else {
				if ("1".equals(result.getRetcode())) {
					// Launches the UnionPay activity from this activity, so its outcome comes back
					// through onActivityResult.
					UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this, PayActivity.class, null, null, result.getPayData(), "");
				} else if ("401".equals(result.getRetcode())) {
					// 未登录
					AppUtils.showAuthDialog(WXPayEntryActivity.this);
				} else {
					Toast.makeText(WXPayEntryActivity.this, "" + result.getRetmsg(), Toast.LENGTH_LONG).show();
				}
			}
		}

	}

	/**
	 * Copies the server's fields one to one into a PayReq, and optString turns a missing field
	 * into an empty value rather than an error. sendReq hands the request to WeChat, whose answer
	 * arrives later in onResp.
	 */
	private void startWxPay(JSONObject result) {
		PayReq payReq = new PayReq();
		payReq.appId = result.optString("appId");
		payReq.partnerId = result.optString("partnerId");
		payReq.prepayId = result.optString("prepayId");
		payReq.nonceStr = result.optString("nonceStr");
		payReq.timeStamp = result.optString("timeStamp");// 时间戳
		payReq.packageValue = result.optString("packageValue");
		payReq.sign = result.optString("sign");

		wxApi.sendReq(payReq);// 发送支付请求
	}

	/**
	 * Package-visible, with an activity field, so that AliPayThread can reach the activity and its
	 * handler from another thread.
	 */
	class AliPayTask extends AsyncTask<Void, Void, OrderResult> {
		ProgressDialog progressDialog;
		final WXPayEntryActivity activity = WXPayEntryActivity.this;

		private AliPayTask() {
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(WXPayEntryActivity.this);
			progressDialog.setMessage("\u8ba2\u5355\u5904\u7406\u4e2d\uff0c\u8bf7\u7a0d\u540e");
			if (!isFinishing()) {
				progressDialog.show();
			}
		}

		@Override
		protected OrderResult doInBackground(Void... params) {
			// Builds the same request shape as the other tasks but fetches it through InfoApi; any
			// exception yields null.
			OrderResult orderResult = null;
			try {
				JSONObject entity = new JSONObject();
				entity.put("", "1");
				entity.put("", "5.4");
				entity.put("zone", AppConfig.cityZone);
				entity.put("logicOrderId", logicOrderId); // 支付的唯一identifer

				UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
				if (userInfo != null) {
					entity.put("uid", userInfo.getUid());
					entity.put("token", userInfo.getToken());
					orderResult = InfoApi.fetchInfo(entity);// 获取支付宝的支付mhtOrderNo
				} else {
					// 没有登录
					orderResult = new OrderResult();
					orderResult.setRetcode("401");
				}
			} catch (Exception exception) {
				orderResult = null;
			}
			return orderResult;
		}

		@Override
		protected void onPostExecute(OrderResult result) {
			handleAliPayOrder(result);
		}

		/**
		 * Runs on the main thread after the fetch; dismissing the dialog first keeps it from
		 * staying over the result toast or the pay screen.
		 */
		protected void handleAliPayOrder(OrderResult result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			// A null result comes only from an exception in doInBackground.
			if (result == null) {
				Toast.makeText(WXPayEntryActivity.this, "", Toast.LENGTH_LONG).show();
			} else {
				if ("1".equals(result.getRetcode())) {
					// The pay call runs on its own thread, and its result returns as a message to
					// handler.
					new AliPayThread(this, result).start();
				} else if ("401".equals(result.getRetcode())) {
					// 未登录
					AppUtils.showAuthDialog(WXPayEntryActivity.this);
				} else {
					Toast.makeText(WXPayEntryActivity.this, "" + result.getRetmsg(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// 5: pay response
		if (resp.getType() == 5) {
			// An errCode of 0 is success and closes the screen; any other code is shown in a toast
			// and the screen stays open.
			if (resp.errCode == 0) {
				Toast.makeText(WXPayEntryActivity.this, "", Toast.LENGTH_LONG).show();
				finish();
			} else {
				Toast.makeText(WXPayEntryActivity.this, "" + resp.errCode, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no result intent, the screen is left unchanged.
		if (data == null) {
			return;
		}
		// The pay_result extra is compared without regard to case: success toasts and closes the
		// screen, fail and cancel only toast, and any other value does nothing.
		String str = data.getExtras().getString("pay_result");
		if (str.equalsIgnoreCase("success")) {
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
			finish();
		} else if (str.equalsIgnoreCase("fail")) {
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
		} else if (str.equalsIgnoreCase("cancel")) {
			Toast.makeText(this, "\u7528\u6237\u53d6\u6d88\u4e86\u652f\u4ed8", Toast.LENGTH_LONG).show();
		}
	}
}
