/*
 * Hosts a pull-to-refresh web page of the server's video index for the current city, and exposes a
 * JavaScript bridge named jsObj through which that page opens native screens. createContentView
 * must run first: it builds the page URL, and then initWebView configures the WebView and loads
 * that URL. Search text from onMessage goes into the page's indexSearch function. onResume and
 * onPause forward to the WebView until onDestroy destroys it and sets the field to null. After the
 * activity is created, AdCheckTask fetches the ad list off the main thread and records in hasAds
 * whether any ads came back.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdListParser;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;
import com.solteto.wozaijinan.ui.life.CompanyActivityDetils;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.ui.video.VideoListWebViewActivity;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告页面
 * 
 */
public class AdWebFragment extends BaseFragment {
	private static final String TAG = AdWebFragment.class.getName();

	PullToRefreshWebView webContainer;// 容器中的webview
	/**
	 * This is the inner WebView of webContainer. It is set in createContentView and set to null in
	 * onDestroy, which is why the lifecycle methods test it before use.
	 */
	WebView webView = null;
	String url = "";
	RadioGroup radioGroup;// 当列表上下滑动时，当前页面底部的RadioGroup隐藏或显示
	ImageView goToTop;
	/** 拉刷新事件 */
	private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<WebView> refreshListener = new AdRefreshListener(this);
	private UserInfo user;
	ProgressDialog progressDialog;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.activity_ad_webview, container, false);
		titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
		// The title bar from the layout is hidden, so the web page fills the fragment.
		titleLayout.setVisibility(View.GONE);

		webContainer = (PullToRefreshWebView) view.findViewById(R.id.ad_webview);
		webView = webContainer.getRefreshableView();
		webContainer.setOnRefreshListener(refreshListener);
		
		webView.setVerticalScrollBarEnabled(false);
		goToTop = (ImageView) view.findViewById(R.id.go_to_top);
		goToTop.setOnClickListener(new ScrollToTopListener(this));
		user = BaseApplication.getInstance().getUserInfo();
		JSONObject jsonObject = new JSONObject();
		try {
			if (user != null) {
				jsonObject.put("uid", user.getUid());
				jsonObject.put("cid", AppConfig.cityId);
			} else {
				jsonObject.put("cid", AppConfig.cityId);
			}
		} catch (JSONException e) {
		}
		// The URL is built before initWebView because that method loads it at once. The city id is
		// read from AppConfig at this moment, so a later city change does not alter the page that
		// was loaded.
		url = AppConfig.serverBaseUrl
				+ "/weishi/weishiIndex.jsp?sblx=1&cid=" + AppConfig.cityId;
		screenWidth = CommonTools.getScreenWidth(getActivity());
		// This is the height for a 1.99:1 image band. For a 1080-pixel-wide screen, 1080 / 1.99 =
		// 542.7, which rounds to 543.
		imageHeight = Math.round(screenWidth / 1.99f);

		initWebView();

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new AdCheckTask().execute();// 设置广告
	}

	/**
	 * AdCheckTask sets this to true only when the ad request returned at least one item, and to
	 * false for an empty or null list. It keeps its old value if the activity was gone or
	 * finishing.
	 */
	boolean hasAds;
	private RelativeLayout titleLayout;
	private int screenWidth;
	int imageHeight;

	/**
	 * 初始化webview
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// 启用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		//不显示缩放
		webView.getSettings().setBuiltInZoomControls(false);
		// 支持缩放
		webView.getSettings().setSupportZoom(true);
		
		// 启用插件
		
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		

		// 保存表单数据
		webView.getSettings().setSaveFormData(true);
		// 开启Dom storage API功能
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setWebViewClient(new AdWebViewClient(this));
		webView.setWebChromeClient(new AdWebChromeClient(this));
		// Exposes JsBridge to page scripts as window.jsObj. On API 17 and later, only the methods
		// marked @JavascriptInterface can be called from script.
		webView.addJavascriptInterface(new JsBridge(), "jsObj");
			webView.loadUrl(url);
			
	     webView.setOnTouchListener(new AdTouchListener(this));
	     
	}

	/**
	 * 接收父Activity的RadioGroup
	 */
	public void setRadioGroup(RadioGroup radioGroup){
		this.radioGroup = radioGroup;
	}

	/**
	 * 判断地址是否仍指向服务器
	 */
	private static boolean isServerUrl(String fullUrl) {
		Uri base = Uri.parse(AppConfig.serverBaseUrl);
		Uri target = Uri.parse(fullUrl);
		String baseHost = base.getHost();
		String baseScheme = base.getScheme();
		return baseHost != null && baseHost.equalsIgnoreCase(target.getHost())
				&& baseScheme != null && baseScheme.equalsIgnoreCase(target.getScheme())
				&& base.getPort() == target.getPort();
	}
	
	@Override
	public void onMessage(String message) {
		// Null or empty search text only shows a toast. JSONObject.quote wraps other text in
		// double quotes and escapes quotes and backslashes, so a"b reaches the page as "a\"b".
		if (message == null || "".equals(message)) {
			Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
					R.string.search_null, Toast.LENGTH_LONG).show();
		} else {
			// 转义为JS字符串，防止注入
			webView.loadUrl("javascript:indexSearch(" + JSONObject.quote(message) + ")");
		}

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 统计页面开始
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		// 判断版本号
		if (Build.VERSION.SDK_INT > 14) {
			if (webView != null) {
				webView.onResume();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 统计页面结束
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		// 判断版本号
		if (Build.VERSION.SDK_INT > 14) {
			if (webView != null) {
				webView.onPause();
			}
		}
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Teardown runs in this order: clear and hide the view, drop its cache including files
			// on disk, destroy it, then null the field so that onResume and onPause skip it.
			webView.clearView();
			webView.setVisibility(View.GONE);
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * Holds the methods that page script calls through the jsObj name. Each one turns page data
	 * into an Activity start or a toast.
	 */
	class JsBridge {
		/**
		 * 点击视频列表页端某条视频跳转到本地播放视频详情页
		 * 
		 * @param url
		 */
		@JavascriptInterface
		public void exchangeJumptoVideoDetail(String url) {
				String viewUrl = AppConfig.serverBaseUrl + url;
				if (!isServerUrl(viewUrl)) {
					return;
				}
				Intent intent = new Intent(getActivity(),VideoWebViewActivity.class);
				intent.putExtra("viewUrl", viewUrl);
				startActivity(intent);
		}

		/**
		 * 发起查看视频列表
		 * 
		 * @param title
		 * @param url
		 */
		@JavascriptInterface
		public void videoList(String title,String url ) {

			String listUrl = AppConfig.serverBaseUrl + url;
			if (!isServerUrl(listUrl)) {
				return;
			}
			Intent intent = new Intent(getActivity(),
					VideoListWebViewActivity.class);
			intent.putExtra("url", listUrl);
			intent.putExtra("title", title);
			startActivity(intent);
		}

		/**
		 * 显示评论结果，由js调用
		 * 
		 * @param msg
		 */
		@JavascriptInterface
		public void showCommentResult(String msg) {
			Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
					msg, Toast.LENGTH_SHORT).show();
		}
		/**
		 * 广告点击
		 */
			@JavascriptInterface
			public void adClick(String title,String type, String url) {
				// Routes the ad by its type code. 1 and 9 open the URL in VideoWebViewActivity
				// with &sblx=1 appended; 2 hands the URL to an external viewer; 1 and 2 require an
				// http prefix. 3, 4 and 5 pass the value as a shop, product or post id; 6 opens
				// CompanyActivityDetils with no extra; 7 builds a server /weishi/ URL from the id;
				// 8 passes a category id. Any other code does nothing.
				if ("1".equals(type)) {
					if (url.startsWith("http")) {
						Intent intent = new Intent(getActivity(),
								VideoWebViewActivity.class);
						intent.putExtra("viewUrl", url + "&sblx=1");
						intent.putExtra("title", title );
						startActivity(intent);
					} else {
						ToastUtils.showBottomToast(getActivity(),
								"广告地址有误，请重试");
					}
				} else if ("2".equals(type)) {
					if (url.startsWith("http")) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} else {
						ToastUtils.showBottomToast(getActivity(),
								"广告地址有误，请重试");
					}
				} else if ("3".equals(type)) {
					Intent intent = new Intent(getActivity(),
							StoreActivity.class);
					intent.putExtra("shopid", url);
					startActivity(intent); 
				} else if ("4".equals(type)) {
					Intent intent = new Intent(getActivity(),
							ProductDetailsActivity.class);
					intent.putExtra("productId", url);
					startActivity(intent); 
				}else if ("5".equals(type)) {
					Intent intent = new Intent(getActivity(),
							JiNanbaActivityDetils.class);
					intent.putExtra("postid", url);
					startActivity(intent); 
				}else if ("6".equals(type)) {
					Intent intent = new Intent(getActivity(),
							CompanyActivityDetils.class);
					startActivity(intent); 
				}else if ("7".equals(type)) {
					Intent intent = new Intent(getActivity(),
							VideoWebViewActivity.class);
					intent.putExtra("viewUrl", AppConfig.serverBaseUrl+"/weishi/?id="+url+"&sblx=1");
					intent.putExtra("title", title);
					startActivity(intent);
				}else if ("8".equals(type)) {
					Intent intent = new Intent(getActivity(),
							VideoListWebViewActivity.class);
					intent.putExtra("categoryId", url);
					intent.putExtra("title", title); 
					startActivity(intent);
				}else if ("9".equals(type)) {
					Intent intent = new Intent(getActivity(),
							VideoWebViewActivity.class);
					intent.putExtra("viewUrl", url + "&sblx=1");
					intent.putExtra("title", title);
					startActivity(intent);
				}
			}
	}
	
	/**
	 * 加载广告状态
	 */

	class AdCheckTask extends AsyncTask<Void, Void, List<AdItem>> {
		List<AdItem> ads;

		/**
		 * 任务在后台线程中执行
		 */
		@Override
		protected List<AdItem> doInBackground(Void... params) {
			return loadAds(params);
		}

		/**
		 * 任务执行完毕后回到主线程
		 */
		@Override
		protected void onPostExecute(List<AdItem> result) {
			updateAdState(result);
		}

		/**
		 * Runs on the background thread and asks adNewListApi for the first 50 items at location 4
		 * in the current zone. Exceptions are printed and swallowed, and the parser still runs.
		 */
		protected List<AdItem> loadAds(Void... params) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "5.4");
				jsonObject.put("zone", AppConfig.cityZone);
				jsonObject.put("start", "0");
				jsonObject.put("location", "4");
				jsonObject.put("limit", "50");
				jsonObject.put("isown", "2");

				jsonObject = HttpJsonClient.requestJsonGet(
						AppConfig.adNewListApi, jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return AdListParser.parseAdList(jsonObject);
		}

		/**
		 * Runs on the main thread and leaves hasAds unchanged once the host activity is gone or
		 * finishing.
		 */
		protected void updateAdState(List<AdItem> result) {
			if (getActivity() == null || getActivity().isFinishing()) { // 屏幕已经不显示了
																		// ,不去设置

			} else {
				if (null != result && result.size() > 0) {
					hasAds = true;
				} else {
					hasAds = false;
					
				}
			}
		}
	}
}
