/*
 * Shows the gift list web page in a pull-to-refresh WebView and lets that page call back into the
 * app through a JavaScript bridge named jsObj. onCreate builds the list URL from the city id, plus
 * the user id when someone is logged in, and initWebView sets up the view and loads that URL. The
 * bridge gives out user details only when pageUrl passes AppUtils.isServerPage. It either reloads
 * the list or opens a detail activity whose result can reload the list again. The web view is
 * resumed, paused and destroyed along with the activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.business.GiftWebViewActivity;
import com.solteto.wozaijinan.ui.fragment.GiftWebFragment;
import com.solteto.wozaijinan.util.ShareHelper;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview 活动页面
 */
public class GiftListWebViewActivity extends BaseActivity implements View.OnClickListener {
	/** tag */
	private static final String pageName = GiftWebFragment.class.getName();
	PullToRefreshWebView refreshView;
	WebView webView = null;
	/**
	 * Gift list URL built in onCreate, which exchangeJump and onActivityResult both reload.
	 */
	String url = "";
	/** The page the view last started loading; the bridge answers by it. */
	volatile String pageUrl;
	private UserInfo user;
	ShareHelper shareHelper = null;
	String extraUrl = "";
	private TextView shareText;
	ProgressDialog progressDialog;
	Handler handler = new GiftListWebViewHandler(this);
	ImageView goToTopButton;
	private TextView titleText;
	private TextView subtitleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_webview);
		findViewById(R.id.back_btn).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText(getString(R.string.gift_list));
		shareText = (TextView) findViewById(R.id.share_txt);
		shareText.setVisibility(View.VISIBLE);
		shareText.setOnClickListener(new GiftListShareClickListener(this));
		refreshView = (PullToRefreshWebView) findViewById(R.id.ad_webview);
		webView = refreshView.getRefreshableView();
		refreshView.setOnRefreshListener(refreshListener);
		webView.setVerticalScrollBarEnabled(false);
		goToTopButton = (ImageView) findViewById(R.id.go_to_top);
		goToTopButton.setOnClickListener(new GiftListScrollTopListener(this));
		user = BaseApplication.getInstance().getUserInfo();
		// The JSON object is appended as the query string, as in serverBaseUrl + giftListWebApi +
		// "?" + {"uid":…,"cid":…}, and without a user only cid is present.
		JSONObject jo = new JSONObject();
		try {
			if (user != null) {
				jo.put("uid", user.getUserId());
				jo.put("cid", AppConfig.cityId);
			} else {
				jo.put("cid", AppConfig.cityId);
			}
			
		} catch (JSONException e) {
		}
		url =  AppConfig.serverBaseUrl+AppConfig.giftListWebApi+ "?" + jo;
		initWebView();
	}

	private void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setSaveFormData(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setWebViewClient(new GiftListWebViewClient(this));
		webView.setWebChromeClient(new GiftListWebChromeClient(this));
		webView.addJavascriptInterface(new JsInterface(), "jsObj");
		// pageUrl is set before loadUrl so that bridge calls from this first page are checked
		// against the list URL.
		pageUrl = url;
		webView.loadUrl(url);
	}

	class JsInterface {
		/**
		 * Returns either the bare city id or a JSON string with uid and cid, so the page must
		 * accept both forms. The bare id is returned when there is no user, when the page fails
		 * the server check or when building the JSON throws.
		 */
		@JavascriptInterface
		public String getUidAndCid() {
			String userInfo = AppConfig.cityId;
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			// Only a page on the app's own server gets the uid.
			if (user != null && AppUtils.isServerPage(pageUrl)) {
				try {
					JSONObject jo = new JSONObject();
					jo.put("uid", user.getUserId());
					jo.put("cid", AppConfig.cityId);
					userInfo = jo.toString();
				} catch (Exception e) {
					userInfo = AppConfig.cityId;
				}
			}
			return userInfo;
		}
		
		@JavascriptInterface
		public void showCommentResult(String msg) {
			Toast.makeText(BaseApplication.getInstance().getApplicationContext(), msg,
					Toast.LENGTH_SHORT).show();
		}

		@JavascriptInterface
		public void exchangeJump(String url, String title,
				boolean isShare, String shareUrl, String shareName,
				String shareImg, String shareContent, int sharaType) {
			// A target that contains the list API path reloads this activity's own list URL, with
			// its query, instead of the URL passed in.
			if (url.contains(AppConfig.giftListWebApi)) {
				// Bridge calls come on their own thread; the view is driven from the main one.
				runOnUiThread(new Runnable() {
					public void run() {
						webView.loadUrl(GiftListWebViewActivity.this.url);
					}
				});
			} else {
				Intent intent = new Intent(GiftListWebViewActivity.this,
						GiftWebViewActivity.class);
				// Both url and shareUrl arrive relative and get serverBaseUrl prepended here, and
				// the extra keys must match the ones the detail activity reads.
				intent.putExtra("url", AppConfig.serverBaseUrl + url);
				intent.putExtra("title", title);
				intent.putExtra("isShare", isShare);
				intent.putExtra("shareUrl", AppConfig.serverBaseUrl + shareUrl);
				intent.putExtra("shareName", shareName);
				intent.putExtra("shareImg", shareImg);
				intent.putExtra("shareEntity", shareContent);
				intent.putExtra("shareCatetory", sharaType);
				// Request code 1 pairs with the check in onActivityResult.
				startActivityForResult(intent, 1);
			}
		}

		/**
		 * Returns a JSON string with uid, token, nickname and img for a logged-in user on a server
		 * page, and the bare user id if building the JSON throws. In all other cases it returns
		 * null, and when no user is logged in it also calls AppUtils.requireLogin.
		 */
		@JavascriptInterface
		public String getAuthInfo() {
			String userInfo = null;
			// A page that is not on the app's own server, such as one a link led to, gets null.
			if (!AppUtils.isServerPage(pageUrl)) {
				return userInfo;
			}
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			if (user != null) {
				try {
					JSONObject jo = new JSONObject();
					jo.put("uid", user.getUserId());
					jo.put("token", user.getToken());
					jo.put("nickname", user.getUserName());
					jo.put("img", user.getImg());
					userInfo = jo.toString();
				} catch (Exception e) {
					userInfo = user.getUserId();
				}
			} else {
				AppUtils.requireLogin(GiftListWebViewActivity.this);
			}
			return userInfo;
		}

	}

	/**
	 * 下拉刷新监听
	 */
	private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<WebView> refreshListener = new GiftListRefreshListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads only when the detail page opened by exchangeJump with request code 1
		// returns result code 100.
		if (requestCode == 1 && resultCode == 100) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Start and end are reported under the same page name in onResume and onPause, so each
		// visit is paired.
		MobclickAgent.onPageStart(pageName);
		// The null check is needed because onDestroy clears webView.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && webView != null)
			webView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && webView != null)
			webView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Tears the view down and clears its cache before dropping the reference, and the null
			// left in webView is what the lifecycle checks test.
			webView.clearView();
			webView.setVisibility(View.GONE);
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
		
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPress();
			break;
		}
	}


}
