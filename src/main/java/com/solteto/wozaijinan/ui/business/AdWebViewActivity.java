/*
 * Shows a page, whose URL and title come from the launching intent, in a pull-to-refresh WebView
 * and lets the page's scripts call back through JsBridge, registered as jsObj. Share and close
 * calls become messages for WebViewHandler, while user id and audio requests are answered inside
 * the bridge and only for pages that AppUtils.isServerPage accepts. urlHistory and titleHistory
 * drive goBack, which the back button and the back key share. LoadAdTask posts the share result
 * for the stored advertId.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ShareHelper;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * <ul>
 * <li>描述：内部网站浏览</li>
 * </ul>
 */
@SuppressLint("SetJavaScriptEnabled")
public class AdWebViewActivity extends BaseActivity implements View.OnClickListener {

	Context context = null;
	ShareHelper util = null;

	WebView webView = null;

	// 网址，标题
	String viewUrl = "";
	/** The page the view last started loading; the bridge answers by it. */
	volatile String pageUrl;
	/**
	 * Back-navigation stacks: urlHistory starts with the launch URL, and goBack pops one entry
	 * from each list.
	 */
	List<String> titleHistory = new ArrayList<String>();
	List<String> urlHistory = new ArrayList<String>();

	// 刷新控件
	PullToRefreshWebView refreshView;

	TextView titleText;
	String title = "";
	String advertId = "";

	// 进度框
	ProgressDialog progressDialog;

	// 用户信息
	private UserInfo user = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_webview);

		// 取出数据
		viewUrl = getIntent().getStringExtra("viewUrl");

		urlHistory.add(viewUrl);

		title = getIntent().getStringExtra("title");

		// 初始化数据
		context = this;
		user = BaseApplication.getInstance().getUserInfo();
		initViews();
		initWebView();
	}

	private void initViews() {
		refreshView = (PullToRefreshWebView) findViewById(R.id.ad_webview);
		refreshView.setOnRefreshListener(refreshListener);
		refreshView.setEnabled(false);

		webView = refreshView.getRefreshableView();
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		titleText = (TextView) findViewById(R.id.titlename_txt);
		findViewById(R.id.back_btn).setOnClickListener(this);
	}

	/**
	 * Reflectively sets a page cache capacity of 5 on the classic WebSettings implementation; if
	 * that class or method is absent the failure is only printed and the settings stay as they
	 * were.
	 */
	protected void configureCache(WebSettings webSettings) {
		try {
			Class<?> clazz = Class.forName("android.webkit.WebSettingsClassic");
			Method method = clazz.getMethod("setPageCacheCapacity", int.class);
			method.invoke(webSettings, 5);
		} catch (ClassNotFoundException e) {
			System.out.println("No such class: " + e);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	private void initWebView() {
		// JavaScript must be on for page scripts to reach the jsObj bridge added below.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setUseWideViewPort(true);
		// Uses any cached copy, even an expired one, and goes to the network only when nothing is
		// cached.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.requestFocus();
		webView.setBackgroundColor(Color.TRANSPARENT);

		AdWebChromeClient webClient = new AdWebChromeClient(this);
		webView.setWebChromeClient(webClient);
		
		AdWebViewClient webViewClient = new AdWebViewClient(this);

		webView.setWebViewClient(webViewClient);
		webView.addJavascriptInterface(new JsBridge(), "jsObj");

		// Set before loadUrl so that bridge calls made while the first page loads are checked
		// against that page.
		pageUrl = viewUrl;
		webView.loadUrl(viewUrl);

	}

	//视频播放
	private MediaPlayer player = null;
	//Js通信类
	public class JsBridge {
		 //分享
		@JavascriptInterface
		public void getMessage(String returnUrl, String description,
				String imgUrl, String advertId) {

			// Bridge methods run on a WebView background thread, so share data and close requests
			// reach the UI thread as handler messages 0 and 1. This check reads the application's
			// current user, not the cached field.
			if (BaseApplication.getInstance().getUserInfo() != null) {
				Bundle data = new Bundle();
				data.putString("returnUrl", returnUrl);
				data.putString("description", description);
				data.putString("imgUrl", imgUrl);
				
				// Kept on the activity so LoadAdTask sends this id with its request.
				AdWebViewActivity.this.advertId = advertId;

				Message msg = handler.obtainMessage();
				msg.what = 0;
				msg.obj = data;
				handler.sendMessage(msg);
				
				// The branch tests the launch URL, viewUrl, not the page that made the call.
				if(viewUrl.contains("cpcAdvert")){
					new FetchCategoryTask(
							AdWebViewActivity.this.context, AdWebViewActivity.this.advertId, 1, 5).execute();	
		        } else {
		        	new FetchCategoryTask(
							AdWebViewActivity.this.context, "0", 1, 6).execute();	
		        }
			} else {
				AppUtils.showAuthDialog(AdWebViewActivity.this.context);
			}
		}
		
		//关闭页面
		@JavascriptInterface
		public void closeWindow(){
			handler.sendEmptyMessage(1);
		}
		
		//获取用户id
		@JavascriptInterface
		public String getUserId(){
			String id = "";
			// A page that is not on the app's own server, such as one a link led to, gets "".
			if (!AppUtils.isServerPage(pageUrl)) {
				return id;
			}
			// Uses the user cached in onCreate and refreshed in onResume; without one it shows the
			// login dialog and the page still gets an empty id.
			if(AdWebViewActivity.this.user != null){
				id = AdWebViewActivity.this.user.getUid();
			}else{
		        AppUtils.showAuthDialog(AdWebViewActivity.this.context);
			}
			return id;
		}
		
		//音频播放
		@JavascriptInterface
		public void playVideo(final String url){
			// Only a page on the app's own server may start a sound.
			if(!"".equals(url) && AppUtils.isServerPage(pageUrl)){
				// Only one player exists: the first URL creates it, and later calls call start()
				// on that same player, ignoring their URL.
				if(player == null){
					player = MediaPlayer.create(AdWebViewActivity.this.context, Uri.parse(url));
					// MediaPlayer.create returns null when it cannot prepare the source; this call
					// then gives up and the next call tries again.
					if(player == null){
						return;
					}
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setVolume(1.0f, 1.0f);
				}
				player.start();
			}
		}
	}

	/**
	 * Field initializers run during construction, so the handler exists before onCreate loads a
	 * page that could call the bridge.
	 */
	private Handler handler = new WebViewHandler(this);

	@Override
	public void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT > 14 && webView != null) {
			webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on every resume so a login made on another screen reaches getUserId and
		// LoadAdTask.
		user = BaseApplication.getInstance().getUserInfo();

		if (Build.VERSION.SDK_INT > 14 && webView != null) {
			webView.onResume();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bo = false;
		// Back with web history steps back inside the WebView and consumes the key; otherwise the
		// default key handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			goBack();
			bo = true;
		} else {
			bo = super.onKeyDown(keyCode, event);
		}
		return bo;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The WebView is destroyed and the field nulled, which the null checks in onPause and
		// onResume allow for.
		if (webView != null) {
			webView.clearView();
			webView.setVisibility(View.GONE);
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
		
		if(player != null){
			player.release();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			if (webView.canGoBack()) {
				goBack();
			} else {
				finish();
			}
			break;
		}
	}

	/**
	 * Example: with history [launch, B], the first call removes B and stays, and the next sees the
	 * launch URL on top and finishes the activity. Titles pop the same way: with [T1, T2] the bar
	 * shows T1, and once the list is empty it shows the title from the intent.
	 */
	private void goBack() {
		webView.goBack();

		int size = urlHistory.size();
		if (size > 0) {
			String url = urlHistory.get(size - 1);
			if (!"".equals(url) && url.equals(viewUrl)) {
				finish();
			}
			urlHistory.remove(size - 1);
		}

		size = titleHistory.size();
		if (size > 0) {

			titleHistory.remove(size - 1);
			size = titleHistory.size();
			String title = size > 0 ? titleHistory.get(size - 1) : "";
			if (!"".equals(title)) {
				titleText.setText(title);
			} else {
				titleText.setText(this.title);
			}
		}
	}

	/**
	 * 下拉刷新
	 */
	private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<WebView> refreshListener = new AdWebViewRefreshListener(this);

	/**
	 * Posts the share result for the current advertId with the user's uid and token, then reports
	 * the server's answer as a toast or a login dialog.
	 */
	class LoadAdTask extends AsyncTask<Void, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(Void... params) {
			return fetchAd(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleResult(result);
		}

		protected JSONObject fetchAd(Void... type) {
			// 执行获取
			JSONObject json = null;
			try {
				// Without a signed-in user no request is made and null is returned, as it also is
				// after any exception, which is swallowed here.
				if (user != null) {
					List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
					paramsList.add(new BasicNameValuePair("sblx", "1"));

					paramsList.add(new BasicNameValuePair("ver",
							"5.4"));

					paramsList.add(new BasicNameValuePair("zone",
							AppConfig.cityZone));

					paramsList.add(new BasicNameValuePair("uid", user.getUid()));

					paramsList.add(new BasicNameValuePair("token", user
							.getToken()));

					paramsList.add(new BasicNameValuePair("advertId",
							advertId));

					json = HttpJsonClient.requestJsonPost(
							AppConfig.shareSuccForCpcApi, paramsList);

				}
			} catch (Exception e) {
			}
			return json;
		}

		protected void handleResult(JSONObject result) {
			if (AdWebViewActivity.this.context != null) {
				if (result != null) {
					int retCode = result.optInt("retcode");
					String retMsg = result.optString("retmsg");
					// retcode 1 shows retmsg as a long toast, 401 opens the login dialog, and any
					// other code shows retmsg briefly; a null result shows result_null.
					switch (retCode) {
					case 1:
						Toast.makeText(AdWebViewActivity.this.context,
								retMsg, Toast.LENGTH_LONG).show();
						break;
					case 401:
				        AppUtils.showAuthDialog(AdWebViewActivity.this.context);
						break;
					default:
						Toast.makeText(AdWebViewActivity.this.context,
								retMsg, Toast.LENGTH_SHORT).show();
						break;
					}
				} else {
					Toast.makeText(AdWebViewActivity.this.context,
							R.string.result_null, Toast.LENGTH_SHORT).show();
				}
				super.onPostExecute(result);
			}
		}
	}


}
