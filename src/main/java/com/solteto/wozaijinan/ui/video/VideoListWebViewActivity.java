/*
 * Hosts a pull-to-refresh WebView showing a server-rendered video list, taken either from the url
 * extra or, when none is given, from the index page built from the city id and categoryId. Page
 * progress is handled by ProgressChromeClient, link clicks by UrlOverrideWebViewClient, pull-down
 * by WebRefreshListener and the search button by WebSearchClickListener, and all of these reach
 * into this activity's package-private fields. The page calls back through the jsObj bridge to
 * open a video detail screen or show a toast. The view is paused and resumed with the activity and
 * destroyed in onDestroy.
 */
package com.solteto.wozaijinan.ui.video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class VideoListWebViewActivity extends BaseActivity implements View.OnClickListener {
    // 标题
    private String title;
    TextView titleText;
    private TextView searchButton;
    EditText searchEdit;

    /**
     * The last keyword typed into the search box; WebSearchClickListener sets it and passes it to
     * the page's listSearch function.
     */
    String searchKeyword;
    PullToRefreshWebView refreshWebView;
    /**
     * The field initializer only creates the listener; initViews attaches it to the view.
     */
    private PullToRefreshBase.OnRefreshListener<WebView> refreshListener = new WebRefreshListener(this);
    WebView webView;

    /**
     * Created lazily by ProgressChromeClient on the first progress callback, so it stays null
     * until the page starts reporting progress.
     */
    ProgressDialog progressDialog;

    /**
     * WebRefreshListener reloads this same URL on pull-down, so it keeps the full address the page
     * was first loaded from.
     */
    String url;// 链接地址
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_webview);
        url = getIntent().getStringExtra("url");
        // The home screen's caller sends the category, not a url: the list page is the video index page of it.
        if (url == null) {
            url = AppConfig.serverBaseUrl + AppConfig.weishiIndexPage + "?sblx=1&cid=" + AppConfig.cityId
                    + "&categoryid=" + getIntent().getStringExtra("categoryId");
        }
        title = getIntent().getStringExtra("title");
        initViews();
        // JavaScript must be enabled for the jsObj bridge and for the javascript: search call to
        // work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setDomStorageEnabled(true);// 启用 localStorage
        webView.requestFocus();
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        // The bridge is added before loadUrl so that the first page can already call jsObj.
        webView.addJavascriptInterface(new WebJsBridge(), "jsObj");
        webView.loadUrl(url);
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText(title);
        searchButton = (TextView) findViewById(R.id.search_txt);
        searchButton.setVisibility(View.VISIBLE);
        initSearchListener();
        searchEdit = (EditText) findViewById(R.id.search_edit);
        refreshWebView = (PullToRefreshWebView) findViewById(R.id.ad_webview);
        // webView is the view inside the pull-to-refresh wrapper, so the settings and loads in
        // onCreate apply to the content that refreshes.
        webView = refreshWebView.getRefreshableView();
        refreshWebView.setOnRefreshListener(refreshListener);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * 初始化搜索监听
     */
    private void initSearchListener() {
        if (searchButton != null) {
            searchButton.setOnClickListener(new WebSearchClickListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView's own onResume and onPause calls, which pause and resume the page's work,
        // are made only above API level 14.
        if (Build.VERSION.SDK_INT > 14) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > 14) {
            if (webView != null) {
                webView.onPause();
            }
        }
    }

    /**
     * javascript 交互类
     */
    class WebJsBridge {

        @JavascriptInterface
        public void exchangeJumptoVideoDetail(String videoUrl) {
            Intent intent = new Intent(VideoListWebViewActivity.this, VideoWebViewActivity.class);
            // The page passes a path, which is appended to the server base URL to form the detail
            // screen's viewUrl.
            intent.putExtra("viewUrl", AppConfig.serverBaseUrl + videoUrl);
            startActivity(intent);
        }

        /**
         * 显示评论结果
         */
        @JavascriptInterface
        public void showCommentResult(String string) {
            Toast.makeText(VideoListWebViewActivity.this, string, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The view is hidden, its cache is cleared, and it is destroyed once; the field is
            // then nulled so later checks see no view.
            webView.clearView();
            webView.setVisibility(View.GONE);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it goes through BaseActivity's onBackPress.
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPress();
                break;

            default:
                break;
        }
    }

}
