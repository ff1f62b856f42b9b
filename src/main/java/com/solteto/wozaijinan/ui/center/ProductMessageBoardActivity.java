/*
 * Shows one product's message board: a header with the product's title, price and image, a list of
 * messages that loads older pages on demand, and an optional bottom bar for posting. Creation
 * reads the intent extras, fills the header, attaches the adapter and starts a product lookup that
 * can overwrite the header. Every resume resets paging and fetches the first page. The paging
 * fields (start, total, lastTime) and the isLoadingMore/isRefreshing flags are shared by the list
 * callbacks and the background tasks, so each caller sets them before running MessageListTask. A
 * successful message or reply resets paging and reloads the list.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MerchantParser;
import com.solteto.wozaijinan.api.MessageApi;
import com.solteto.wozaijinan.api.PostFormRequest;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.MessagePage;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ChatMessageAdapter2;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements XListViewListener so that pull gestures on the list call onRefresh and onLoadMore.
 */
public class ProductMessageBoardActivity extends BaseActivity implements
		XListView.XListViewListener {

	private Button backButton;
	private XListView listView;
	private ChatMessageAdapter2 adapter;
	private boolean isLoadingMore;
	private boolean isRefreshing;
	private boolean showBottom; // 显示底部回复条
	private boolean showAll; // 为true时不按memberid过滤留言
	private EditText contentEdit;
	private TextView productTitleView;
	private TextView productPriceView;
	private ImageView productImage;
	RelativeLayout bottomBar;
	private TextView titleText;
	String consultId; // 回复人的回复Id
	boolean isReplying; // 是否是回复留言

	private ImageLoaderHelper imageLoader;
	UserInfo currentUser;

	private String memberId = "";
	private String productId = "";
	private String productImageUrl = "";
	private String productTitle = "";
	private String productPrice = "";

	/**
	 * Backing list for the adapter. A fresh load replaces its contents, and a load-more puts the
	 * older page in front of the rows already shown.
	 */
	List<NotifyDetail> messages = new ArrayList<NotifyDetail>();
	/**
	 * Paging offset sent as "start". It is 0 for a first page, and after each load it takes the
	 * value the server reports.
	 */
	private int start = 0;
	/**
	 * Stays -1 until a page arrives. onLoadMore compares start against it to decide whether more
	 * pages exist.
	 */
	private int total = -1;
	/**
	 * Empty for a first page. After each load it holds the remark of the last record received,
	 * which is sent as "time" with the next request.
	 */
	private String lastTime = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_product_message_report);
		// The "fromId" extra becomes the memberid filter for message requests unless showAll is
		// set.
		memberId = getIntent().getStringExtra("fromId");
		productId = getIntent().getStringExtra("productId");
		showBottom = getIntent().getBooleanExtra("showBottom", false);
		showAll = getIntent().getBooleanExtra("showAll", false);
		// These three extras only prefill the header. ProductInfoTask replaces them once the
		// product lookup succeeds.
		productImageUrl = getIntent().getStringExtra("pruductImgUrl");
		productTitle = getIntent().getStringExtra("pruductTitle");
		productPrice = getIntent().getStringExtra("pruductPrice");
		initViews();
	}

	private void initViews() {
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("店铺留言");
		productTitleView = (TextView) findViewById(R.id.product_title);
		productTitleView.setText(productTitle);
		productPriceView = (TextView) findViewById(R.id.product_price);
		// The price is inserted into a string resource format rather than shown raw.
		productPriceView.setText(getResources().getString(
				R.string.productMessage_price, productPrice));
		productImage = (ImageView) findViewById(R.id.product_img);
		// With no image extra, the view is left empty until ProductInfoTask supplies a URL.
		if (productImageUrl != null)
			imageLoader.displayImage(productImageUrl, productImage);
		bottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
		if (showBottom)
			bottomBar.setVisibility(View.VISIBLE);
		else
			bottomBar.setVisibility(View.GONE);
		backButton = (Button) findViewById(R.id.back_btn);
		contentEdit = (EditText) findViewById(R.id.edittext);
		contentEdit.requestFocus();
		backButton.setOnClickListener(new ProductMessageBoardBackListener(this));
		listView = (XListView) findViewById(R.id.listview);
		listView.setFooterText("查看更多", "松开加载更多留言");
		listView.setHeaderText("刷新列表", "松开刷新留言");
		listView.setPullLoadEnable(true);
		// Pull-to-refresh starts disabled. onRefresh enables it, and stopListRefresh disables it
		// again.
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		if (!showBottom) // 不显示底部回复栏时,列表项可点击
			listView.setOnItemClickListener(new ProductMessageBoardItemListener(
					this));
		loadData();
	}
	
	/**
	 * Taking a View parameter gives this method the signature Android needs for a click handler
	 * declared in a layout.
	 */
	public void goProductDetailActivity(View view){
		Intent intent = new Intent(this, ProductDetailsActivity.class);
		intent.putExtra("productId", productId);
		startActivity(intent);
	}

	/**
	 * Starts the product lookup and attaches an adapter over messages. It does not fetch messages;
	 * onResume does that.
	 */
	public void loadData() {

		new ProductInfoTask().execute();
		adapter = new ChatMessageAdapter2(this, messages);
		listView.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting paging and both flags means a return to this screen reloads the first page and
		// shows the progress dialog.
		start = 0;
		lastTime = "";
		isLoadingMore = false;
		isRefreshing = false;
		new MessageListTask().execute();
	}

	public void sendMsg(View view) {
		// Login state comes from the "user_pre" preferences. A logged-out user gets the auth
		// dialog and nothing is sent.
		SharedPreferences sp = getSharedPreferences("user_pre", MODE_PRIVATE);
		boolean isLogin = sp.getBoolean("isLogin", false);
		if (!isLogin) {
			AppUtils.showAuthDialog(this);
		} else if (contentEdit.getText().toString().trim().length() > 0) {
			// isReplying decides whether the text goes out as a reply to consultId or as a new
			// message about the product.
			if (isReplying)
				new SubmitReplyTask().execute();
			else
				new SubmitMessageTask().execute();
		}
	}

	/**
	 * Ends any running pull animation, hides the footer and turns pull-to-refresh off again.
	 */
	private void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.hideFooter();
		listView.setPullIsEnable(false);
	}

	// 异步下载数据并显示
	class MessageListTask extends AsyncTask<Void, Void, MessagePage> {

		/**
		 * Created only for loads started outside a pull gesture. showMessages dismisses it when it
		 * exists.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// Pull gestures already show their own header or footer feedback, so the dialog is
			// shown only for resets.
			if (!isRefreshing && !isLoadingMore) {
				ProductMessageBoardActivity act = ProductMessageBoardActivity.this;
				// Showing a dialog on an activity that is finishing can fail, so that case gets no
				// dialog.
				if (act != null && !act.isFinishing()) {
					progressDialog = new ProgressDialog(act);
					progressDialog.setMessage("正在加载数据...");
					progressDialog.show();
				}
			}
		}

		@Override
		protected MessagePage doInBackground(Void... params) {
			MessagePage mp = null;
			JSONObject jo = new JSONObject();
			// The user is read again on every run. A logged-out user is sent with an empty uid.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				jo.put("sblx", "1");
				jo.put("ver", "5.4");
				jo.put("zone", AppConfig.cityZone);
				String userId = "";
				if (currentUser!= null){
					userId = currentUser.getUserId();
					jo.put("uid", userId);
				}
				else 
					jo.put("uid", "");
				jo.put("goodid", productId);
				jo.put("start", start);
				jo.put("time", lastTime);
				// Leaving out memberid returns every message for the product instead of one
				// member's thread.
				if (!showAll)
					jo.put("memberid", memberId);
				mp = MessageApi.getMessageListByTime(jo,userId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mp;
		}

		@Override
		protected void onPostExecute(MessagePage result) {
			showMessages(result);
		}

		protected void showMessages(MessagePage mp) {
			if (mp != null) {
				start = mp.getStart();
				total = mp.getTotal();
				List<NotifyRecord> msgList = mp.getMessages();
				// An empty page leaves lastTime and the list unchanged, so the next request uses
				// the same cursor.
				if (msgList != null && msgList.size() > 0) {
					List<NotifyDetail> list = AppUtils.buildPrivateItems(
							ProductMessageBoardActivity.this, msgList, false);
					lastTime = msgList.get(msgList.size() - 1).getRemark(); // 取最后一条记录的操作时间
					// A fresh load replaces the list, and a load-more prepends. For example, with
					// 10 rows shown and 10 older rows returned, the new rows take indices 0–9 and
					// the old ones move to 10–19.
					if (!isLoadingMore) {
						messages.clear();
						messages.addAll(list);
					} else {
						messages.addAll(0, list);
					}
					adapter.setMessages(messages);
					adapter.notifyDataSetChanged();
					// Selects the last row of the batch just received. After a load-more that is
					// the row just above the earlier content.
					int lastIndex = list.size() - 1;
					listView.setSelection(lastIndex);
				}

			}

			// Flags are checked here rather than by the caller because the task only learns its
			// outcome at this point.
			if (isRefreshing || isLoadingMore) {
				stopListRefresh();
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Posts a new message about productId through submitPostForm, sending the user's uid and
	 * token.
	 */
	class SubmitMessageTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject result = null;
			List<NameValuePair> postData = new ArrayList<NameValuePair>();
			// A missing user sends empty uid and token. The server then typically answers with
			// retcode "401", which opens the auth dialog.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				postData.add(new BasicNameValuePair("sblx", "1"));
				postData.add(new BasicNameValuePair("ver", "5.4"));
				postData.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser!= null){
					postData.add(new BasicNameValuePair("uid", currentUser.getUserId()));
					postData.add(new BasicNameValuePair("token", currentUser.getToken()));
				}
				else 
				{
					postData.add(new BasicNameValuePair("uid", ""));
					postData.add(new BasicNameValuePair("token", ""));					
				}
				postData.add(new BasicNameValuePair("goodid", productId));
				postData.add(new BasicNameValuePair("content", contentEdit
						.getText().toString()));
				result = PostFormRequest.submitPostForm(postData);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleSubmitMessageResult(result);
		}

		protected void handleSubmitMessageResult(JSONObject result) {
			if (result != null) {
				// Retcode "1" means success. "401" asks the user to log in, and any other code
				// shows the server's retmsg.
				if ("1".equals(result.optString("retcode"))) {
					ToastUtils.showBottomToast(
							ProductMessageBoardActivity.this, "操作成功");
					contentEdit.setText("");
					// Paging is reset so the reload fetches the first page, which includes the new
					// message, with the progress dialog.
					start = 0;
					lastTime = "";
					isLoadingMore = false;
					isRefreshing = false;
					// The bar stays visible after posting so the user can keep writing.
					bottomBar.setVisibility(View.VISIBLE);
					new MessageListTask().execute();
				} else if ("401".equals(result.optString("retcode"))) {
					AppUtils.showAuthDialog(ProductMessageBoardActivity.this);
				} else {
					ToastUtils.showBottomToast(
							ProductMessageBoardActivity.this, "提交留言失败 : "
									+ result.optString("retmsg"));
				}
			} else {
				ToastUtils.showBottomToast(
						ProductMessageBoardActivity.this, "提交留言失败");
			}
		}
	}

	/**
	 * Sends a reply to the message identified by consultId through submitAltPostForm. It uses the
	 * same credentials as SubmitMessageTask but no goodid.
	 */
	class SubmitReplyTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject result = null;
			List<NameValuePair> postData = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				postData.add(new BasicNameValuePair("sblx", "1"));
				postData.add(new BasicNameValuePair("ver", "5.4"));
				postData.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser!= null){
					postData.add(new BasicNameValuePair("uid", currentUser.getUserId()));
					postData.add(new BasicNameValuePair("token", currentUser.getToken()));
				}
				else 
				{
					postData.add(new BasicNameValuePair("uid", ""));
					postData.add(new BasicNameValuePair("token", ""));					
				}
				postData.add(new BasicNameValuePair("consultid", consultId));
				postData.add(new BasicNameValuePair("content", contentEdit
						.getText().toString()));
				result = PostFormRequest.submitAltPostForm(postData);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleSubmitReplyResult(result);
		}

		protected void handleSubmitReplyResult(JSONObject result) {
			if (result != null) {
				if ("1".equals(result.optString("retcode"))) {
					Toast.makeText(getApplicationContext(),
							"操作成功", Toast.LENGTH_SHORT).show();
					contentEdit.setText("");
					start = 0;
					lastTime = "";
					isLoadingMore = false;
					isRefreshing = false;
					// Clearing isReplying makes the next send post a new message. Hiding the bar
					// ends the reply mode.
					isReplying = false;
					bottomBar.setVisibility(View.GONE);
					new MessageListTask().execute();
				} else if ("401".equals(result.optString("retcode"))) {
					AppUtils.showAuthDialog(ProductMessageBoardActivity.this);
				} else 
					ToastUtils.showBottomToast(
							ProductMessageBoardActivity.this, "提交回复失败 : "
									+ result.optString("retmsg"));
			} else {
				ToastUtils.showBottomToast(
						ProductMessageBoardActivity.this, "提交回复失败");
			}
		}
	}

	@Override
	public void onLoadMore() {
		// Sets the flags first so that MessageListTask prepends the page and skips the progress
		// dialog.
		isLoadingMore = true;
		isRefreshing = false;
		// For example, with start 20 and total 20 nothing is requested and the footer is closed.
		// While total is still -1, any start stops here too.
		if (start >= total) { // 全部数据已加载完毕
			listView.setPullIsEnable(false);
			stopListRefresh();
		} else {
			new MessageListTask().execute();
		}
	}

	@Override
	public void onRefresh() {
		// A refresh restarts from the first page and replaces the list. It skips the progress
		// dialog because isRefreshing is true.
		isLoadingMore = false;
		isRefreshing = true;
		start = 0;
		lastTime = "";
		listView.setPullIsEnable(true);
		new MessageListTask().execute();
	}

	/**
	 * Looks up the product by productId and, on success, overwrites the header fields set from the
	 * intent extras.
	 */
	class ProductInfoTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			// "0" marks failure, and it stays "0" on a null response or any exception.
			String result = "0";
			new MerchantParser();
			JSONObject jo = new JSONObject();
			try {
				new MerchantParser();
				jo.put("sblx", "1");
				jo.put("ver", "5.4");
				jo.put("zone", AppConfig.cityZone);
				// The product id is sent under the key "merchanid".
				jo.put("merchanid", productId);
				JSONObject productInfo = MerchantParser.requestMerchant(jo);
				if (productInfo != null) {
					// Title and price are assigned before the image array is read. If a later key
					// is missing, these fields may already have changed even though the result
					// stays "0".
					productTitle = productInfo.getString("name");
					productPrice = productInfo.getString("price");
					JSONArray productImgs = productInfo.getJSONArray("img");
					if (productImgs != null && productImgs.length() > 0) {
						// Only the first image is used.
						productImageUrl = productImgs.get(0).toString();
					}
					result = "1";
				}

			} catch (Exception e) {
				Log.e("ProductDetailsActivity", String.valueOf(e.getMessage()));
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			showProductInfo(result);
		}

		protected void showProductInfo(String result) {
			// The header views are updated only on success. On failure they keep showing the
			// values from the intent extras.
			if (result.equals("1")) {
				productTitleView.setText(productTitle);
				productPriceView.setText(getResources().getString(
						R.string.productMessage_price, productPrice));
				imageLoader.displayImage(productImageUrl, productImage);
			}
		}
	}
}
