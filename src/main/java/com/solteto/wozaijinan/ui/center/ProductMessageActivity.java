/*
 * Shows a product's message board: a header with the product's name, price and image, a paged list
 * of messages, and an optional input bar for posting a new message or a reply. onCreate reads the
 * intent extras and builds the views, then loadData starts a background fetch of product details
 * that refreshes the header. onResume starts the message load from the first page. The paging
 * fields (offset, total, lastTime) and the refreshing/loadingMore flags are shared by the list
 * callbacks and LoadMessagesTask, which uses them to decide whether a page replaces or prepends to
 * the list and whether a progress dialog appears. After a successful post or reply, the paging
 * fields are reset and the list reloads.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.MessagePage;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.api.MerchantParser;
import com.solteto.wozaijinan.api.MessageApi;
import com.solteto.wozaijinan.api.PostFormRequest;
import com.solteto.wozaijinan.ui.adapter.ChatMessageAdapter2;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;
import com.solteto.wozaijinan.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 留言板 聊天界面
 */
public class ProductMessageActivity extends BaseActivity implements
		IXListViewListener {

	private EditText inputView;
	/**
	 * Sent as "memberid" only when showAll is false, which narrows the request to this member's
	 * messages.
	 */
	private String fromId = "";
	private String productId = "";
	/**
	 * These three start from the intent extras and are overwritten by LoadProductTask.fetchProduct
	 * when the product request succeeds.
	 */
	private String productImageUrl = "";
	private String productName = "";
	private String productPrice = "";
	private TextView productTitleView;
	private TextView productPriceView;
	private ImageView productImageView;
	private ImageLoaderHelper imageLoader;

	private TextView titleView;

	private XListView listView;
	RelativeLayout bottomLayout;
	/**
	 * When true, sendMsg submits a reply through SubmitReplyTask, with replyId sent as
	 * "consultid". Within this class, replyMode is only read and cleared.
	 */
	boolean replyMode;// 回复模式
	String replyId;// 回复id

	private Button backButton;
	List<NotifyDetail> messages = new ArrayList<NotifyDetail>();
	private ChatMessageAdapter2 adapter;
	/**
	 * If both flags are false, a load is a full reload that shows a progress dialog. loadingMore
	 * alone makes the new page prepend instead of replace.
	 */
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * This is the start index for the next request, taken from each response's page offset rather
	 * than counted locally.
	 */
	private int offset = 0;
	/**
	 * It stays -1 until the first page arrives, so an early onLoadMore sees offset 0 >= -1 and
	 * only stops the footer.
	 */
	private int total = -1;
	/**
	 * This is the time of the last record in the latest page, sent as "time". It is empty when
	 * starting from the first page.
	 */
	private String lastTime = "";
	UserInfo currentUser = null;
	/**
	 * When false, the input bar is hidden and list items become clickable instead.
	 */
	private boolean showBottom;// 是否显示底部发言框
	private boolean showAll;// 显示全部留言

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_product_message_report);
		// getStringExtra returns null for an absent extra, so these fields can be null despite
		// their "" initialisers.
		fromId = getIntent().getStringExtra("fromId");
		productId = getIntent().getStringExtra("productId");
		showBottom = getIntent().getBooleanExtra("showBottom", false);
		showAll = getIntent().getBooleanExtra("showAll", false);
		productImageUrl = getIntent().getStringExtra("pruductImgUrl");
		productName = getIntent().getStringExtra("pruductTitle");
		productPrice = getIntent().getStringExtra("pruductPrice");
		initViews();
	}

	private void initViews() {
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("店铺留言");
		
		productTitleView = (TextView) findViewById(R.id.product_title);
		productTitleView.setText(productName);
		productPriceView = (TextView) findViewById(R.id.product_price);
		productPriceView.setText(getResources().getString(R.string.productMessage_price, productPrice));
		productImageView = (ImageView) findViewById(R.id.product_img);
		// Without a URL, the image view keeps whatever the layout gives it until LoadProductTask
		// supplies one.
		if (productImageUrl != null) {
			imageLoader.displayImage(productImageUrl, productImageView);
		}
		
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
		if (showBottom)
			bottomLayout.setVisibility(View.VISIBLE);
		else
			bottomLayout.setVisibility(View.GONE);
		backButton = (Button) findViewById(R.id.back_btn);
		inputView = (EditText) findViewById(R.id.edittext);
		inputView.requestFocus();

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView = (XListView) findViewById(R.id.listview);
		listView.setFooterHint("查看更多", "松开加载更多留言");
		listView.setHeaderHint("刷新列表", "松开刷新留言");
		listView.setPullLoadEnable(true);
		// Pull-to-refresh starts disabled. onRefresh enables it, and stopListRefresh disables it
		// again after each load.
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		if (!showBottom) {
			// Item clicks are handled only in the read-only mode, where the input bar is hidden.
			listView.setOnItemClickListener(new ProductMessageItemListener(this));
		}
		loadData();
	}

	/**
	 * 商品详情
	 */
	public void goProductDetailActivity(View view) {
		Intent intent = new Intent(this, ProductDetailsActivity.class);
		intent.putExtra("productId", productId);
		startActivity(intent);
	}

	public void loadData() {
		// The product task runs asynchronously while the adapter is bound right away to the shared
		// messages list. Because of this, the adapter exists before onResume's LoadMessagesTask
		// reaches showMessages.
		new LoadProductTask().execute();
		adapter = new ChatMessageAdapter2(this, messages);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including the first one after onCreate. Each run reloads from
		// the first page.
		offset = 0;
		lastTime = "";
		loadingMore = false;
		refreshing = false;
		new LoadMessagesTask().execute();
	}

	/**
	 * 发送消息
	 */
	public void sendMsg(View view) {
		// The login state comes from the "user_pre" preferences. When the user is not logged in,
		// the auth dialog is shown and nothing is sent.
		boolean isLogin = this.getSharedPreferences("user_pre",
				Context.MODE_PRIVATE).getBoolean("isLogin", false);
		if (!isLogin) {
			AppUtils.showAuthDialog(this);
			return;
		}
		// Input that is only whitespace is ignored without feedback. Non-empty input is sent
		// untrimmed by the submit tasks.
		if (inputView.getText().toString().trim().length() > 0) {
			if (replyMode)
				new SubmitReplyTask().execute();
			else
				new SubmitMessageTask().execute();
		}
	}

	/**
	 * 停止刷新
	 */
	private void stopListRefresh() {
		// stopRefresh, stopLoadMore and resetHeader are all called, so the same cleanup works
		// whether a refresh or a load-more was in progress.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.resetHeader();
		listView.setPullIsEnable(false);
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		refreshing = false;
		// Example: with offset 20 and total 20, no request is made and the footer just stops. With
		// offset 10 and total 20, the next page is loaded.
		if (offset >= total) {

			listView.setPullIsEnable(false);
			stopListRefresh();
		} else {
			new LoadMessagesTask().execute();
		}
	}

	@Override
	public void onRefresh() {
		loadingMore = false;
		refreshing = true;
		// Resetting offset and lastTime makes the task fetch the first page and replace the list
		// instead of prepending.
		offset = 0;
		lastTime = "";
		listView.setPullIsEnable(true);
		new LoadMessagesTask().execute();
	}

	/**
	 * Loads the user messages from the server and shows them in conversation
	 */
	class LoadMessagesTask extends AsyncTask<Void, Void, MessagePage> {
		ProgressDialog progressDialog = null;

		@Override
		protected MessagePage doInBackground(Void... params) {
			return loadMessages(params);
		}

		@Override
		protected void onPostExecute(MessagePage result) {
			showMessages(result);
		}

		@Override
		protected void onPreExecute() {
			// The dialog appears only for full reloads (onResume and after a submit), because pull
			// gestures already show their own header or footer indicator.
			if (!refreshing && !loadingMore) {
				Activity a = ProductMessageActivity.this;
				if (a != null && !a.isFinishing()) {
					progressDialog = new ProgressDialog(a);
					progressDialog.setMessage("正在加载数据...");
					progressDialog.show();
				}
			}
		}

		/**
		 * Loads the messages left on the product
		 */
		protected MessagePage loadMessages(Void... params) {
			JSONObject requestData = new JSONObject();
			MessagePage mp = null;
			// The shared currentUser field is refreshed from the application on every load, and an
			// empty uid is sent when no user is logged in.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				requestData.put("sblx", "1");
				requestData.put("ver", "5.4");
				requestData.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					requestData.put("uid", currentUser.getUid());
				} else {
					requestData.put("uid", "");
				}

				requestData.put("goodid", productId);
				requestData.put("start", offset);
				requestData.put("time", lastTime);
				String userId = getSharedPreferences("user_pre",
						Context.MODE_PRIVATE).getString("userid", "");
				if (!showAll)
					requestData.put("memberid", fromId);
				// Any exception while building or sending the request leaves mp null, and
				// showMessages then only stops the indicators and closes the dialog.
				mp = MessageApi.getMessageListByTime(requestData, userId);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return mp;
		}

		protected void showMessages(MessagePage page) {
			if (page != null) {
				// Paging state is updated even when the page has no items, so a later onLoadMore
				// can see offset >= total and stop.
				offset = page.getOffset();
				total = page.getTotal();
				List<NotifyRecord> items = page.getItems();
				if (items != null && items.size() > 0) {
					List<NotifyDetail> msgList = AppUtils
							.buildPrivateItems(ProductMessageActivity.this,
									items, true);
					// The last record's time becomes the cursor for the next request.
					lastTime = items.get(items.size() - 1).getTime();
					// A refresh or full reload replaces the list, while load-more inserts the
					// older batch at the top. Example: with 10 shown and 5 loaded, the new items
					// take indexes 0 to 4.
					if (!loadingMore) {
						messages.clear();
						messages.addAll(msgList);
					} else
						messages.addAll(0, msgList);
					adapter.setMessages(messages);
					adapter.notifyDataSetChanged();
					// This selects the last item of the new batch. After a prepend, that keeps the
					// view just above the previously shown messages, at index 4 in the example
					// above.
					listView.setSelection(msgList.size() - 1);
				}

			}
			if (refreshing || loadingMore) {
				stopListRefresh();
			}
			// progressDialog is non-null only when onPreExecute created it, so pull-triggered
			// loads skip this.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}

	}

	/**
	 * Submits a new message
	 */
	class SubmitMessageTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... params) {
			return submitMessage(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleMessageResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * The form fields are collected on the background thread, including the input text read
		 * straight from the EditText.
		 */
		protected JSONObject submitMessage(Void... params) {
			List<NameValuePair> postParams = new ArrayList<NameValuePair>();
			JSONObject result = null;
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				postParams.add(new BasicNameValuePair("sblx", "1"));
				postParams.add(new BasicNameValuePair("ver", "5.4"));
				postParams.add(new BasicNameValuePair("zone",
						AppConfig.cityZone));
				if (currentUser != null) {
					postParams.add(new BasicNameValuePair("uid", currentUser
							.getUid()));
					postParams.add(new BasicNameValuePair("token",
							currentUser.getToken()));
				} else {
					postParams.add(new BasicNameValuePair("uid", ""));
					postParams.add(new BasicNameValuePair("token", ""));
				}
				// A new message is tied to the product through "goodid". A reply instead goes
				// through "consultid" in SubmitReplyTask.
				postParams.add(new BasicNameValuePair("goodid", productId));
				postParams.add(new BasicNameValuePair("content", inputView
						.getText().toString()));
				result = PostFormRequest.submitPostForm(postParams);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		protected void handleMessageResult(JSONObject result) {
			if (result != null) {
				// retcode "1" means success and "401" asks the user to log in again. A null
				// result, meaning the request failed, shows a failure toast.
				String code = result.optString("retcode");
				if ("1".equals(code)) {
					ToastUtils.showBottomToast(ProductMessageActivity.this,
							"操作成功");
					inputView.setText("");
					// These resets make the follow-up LoadMessagesTask a full first-page reload
					// with a progress dialog.
					offset = 0;
					lastTime = "";
					loadingMore = false;
					refreshing = false;
					new LoadMessagesTask().execute();
				} else {
					if ("401".equals(result.optString("retcode"))) {
						AppUtils.showAuthDialog(ProductMessageActivity.this);
					} else {
						ToastUtils.showBottomToast(
								ProductMessageActivity.this, "提交留言失败 : "
										+ result.optString("retmsg"));
					}
				}
			} else {
				ToastUtils.showBottomToast(ProductMessageActivity.this,
						"提交留言失败");
			}
		}

	}

	/**
	 * Submits a reply to a message
	 */
	class SubmitReplyTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... params) {
			return submitReply(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleReplyResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * This builds the same base fields as submitMessage, but it targets the message being
		 * answered and posts through submitAltPostForm.
		 */
		protected JSONObject submitReply(Void... params) {
			List<NameValuePair> postParams = new ArrayList<NameValuePair>();
			JSONObject result = null;
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				postParams.add(new BasicNameValuePair("sblx", "1"));
				postParams.add(new BasicNameValuePair("ver", "5.4"));
				postParams.add(new BasicNameValuePair("zone",
						AppConfig.cityZone));
				if (currentUser != null) {
					postParams.add(new BasicNameValuePair("uid", currentUser
							.getUid()));
					postParams.add(new BasicNameValuePair("token",
							currentUser.getToken()));
				} else {
					postParams.add(new BasicNameValuePair("uid", ""));
					postParams.add(new BasicNameValuePair("token", ""));
				}
				postParams.add(new BasicNameValuePair("consultid", replyId));
				postParams.add(new BasicNameValuePair("content", inputView
						.getText().toString()));
				result = PostFormRequest.submitAltPostForm(postParams);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		/**
		 * Result codes are handled as in handleMessageResult, with reply-specific toasts.
		 */
		protected void handleReplyResult(JSONObject result) {
			if (result != null) {
				String code = result.optString("retcode");
				if ("1".equals(code)) {
					ToastUtils.showBottomToast(ProductMessageActivity.this,
							"操作成功");
					inputView.setText("");
					offset = 0;
					lastTime = "";
					loadingMore = false;
					refreshing = false;
					// A successful reply leaves reply mode and hides the input bar, even if the
					// activity was opened with showBottom true.
					replyMode = false;
					bottomLayout.setVisibility(View.GONE);
					new LoadMessagesTask().execute();
				} else {
					if ("401".equals(result.optString("retcode"))) {
						AppUtils.showAuthDialog(ProductMessageActivity.this);
					} else {
						ToastUtils.showBottomToast(
								ProductMessageActivity.this, "提交回复失败 : "
										+ result.optString("retmsg"));
					}
				}
			} else {
				ToastUtils.showBottomToast(ProductMessageActivity.this,
						"提交回复失败");
			}
		}

	}

	class LoadProductTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return fetchProduct(params);
		}

		@Override
		protected void onPostExecute(String result) {
			showProduct(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * It returns "1" when product data arrived and was parsed, and "0" otherwise, including on
		 * any exception.
		 */
		protected String fetchProduct(Void... params) {
			new MerchantParser();
			JSONObject requestData = new JSONObject();

			try {
				new MerchantParser();
				requestData.put("sblx", "1");
				requestData.put("ver", "5.4");
				requestData.put("zone", AppConfig.cityZone);
				requestData.put("merchanid", productId);
				JSONObject productData = MerchantParser
						.requestMerchant(requestData);
				if (productData != null) {
					// getString and getJSONArray throw when a key is missing, which lands in the
					// catch and returns "0". By then productName may already have been
					// overwritten.
					productName = productData.getString("name");
					productPrice = productData.getString("price");
					JSONArray productImgs = productData
							.getJSONArray("img");
					if (productImgs != null && productImgs.length() > 0) {
						// Only the first image in the "img" array is used for the header.
						productImageUrl = productImgs.get(0).toString();

					}
					return "1";

				}

			} catch (Exception e) {
				Log.e("ProductDetailsActivity", String.valueOf(e.getMessage()));
			}
			return "0";
		}

		protected void showProduct(String result) {
			// On "0" the header keeps the values taken from the intent extras.
			if (result.equals("1")) {
				productTitleView.setText(productName);
				productPriceView.setText(getResources().getString(
						R.string.productMessage_price, productPrice));
				imageLoader
						.displayImage(productImageUrl, productImageView);
			}
		}

	}

}
