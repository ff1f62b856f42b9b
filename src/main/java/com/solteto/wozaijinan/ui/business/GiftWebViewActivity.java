/*
 * Shows a web page from the intent's "url" in a pull-to-refresh WebView, with the title and share
 * options also taken from extras. A JsBridge registered as "jsObj" lets the page read the
 * signed-in user's credentials or uid and city id, show a toast, and open a further page in a new
 * instance of this activity. Result code 100 passes up through nested instances: a child finishing
 * with 100 makes its parent set 100 and finish too, so a jump to the gift list closes the whole
 * chain. Bridge methods that return user data first check pageUrl through isServerPage.
 */
package com.solteto.wozaijinan.ui.business;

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
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ShareHelper;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONObject;

/**
 * 广告界面
 */
public class GiftWebViewActivity extends BaseActivity implements View.OnClickListener {
    String url;
    private String title;
    private boolean isShare;
    ProgressDialog progressDialog;
    ShareHelper shareHelper = null;
    String shareUrl, shareName, shareImg, shareEntity;
    String lastUrl = "";
    /** The page the view last started loading; the bridge answers by it. */
    volatile String pageUrl;
    PullToRefreshWebView pullWebView;
    int shareCategory;
    WebView webView;
    Handler handler = new WebMessageHandler(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_webview);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isShare = getIntent().getBooleanExtra("isShare", false);
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareName = getIntent().getStringExtra("shareName");
        shareImg = getIntent().getStringExtra("shareImg");
        shareEntity = getIntent().getStringExtra("shareEntity");
        // The extra key is spelled "shareCatetory"; exchangeJump puts the same spelling, and the
        // two must match.
        shareCategory = getIntent().getIntExtra("shareCatetory", 0);
        initViews();
        //加载广告网页
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus(); // 支持获取手势焦点
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.setWebViewClient(new UrlOverrideClient(GiftWebViewActivity.this));
        //进度条
        webView.setWebChromeClient(new WebProgressChromeClient(this));
        // The page reaches the bridge methods through the JavaScript global named "jsObj".
        webView.addJavascriptInterface(new JsBridge(), "jsObj");
        // Set before loading, so bridge calls made during the first load are checked against the
        // starting url.
        pageUrl = url;
        webView.loadUrl(url);
    }

    class JsBridge {
        @JavascriptInterface
        public String getAuthInfo() {
            String req = null;
            // Credentials are returned only while the page shown is on serverBaseUrl's host. Any
            // other page, such as one a link led to, gets null.
            if (!isServerPage()) {
                return req;
            }
            UserInfo user = BaseApplication.getInstance().getUserInfo();
            if (user != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("uid", user.getUid());
                    json.put("token", user.getToken());
                    json.put("nickname", user.getNickname());
                    json.put("img", user.getAvatar());
                    req = json.toString();
                } catch (Exception e) {
                    // If building the JSON throws, the page gets the bare uid string instead.
                    req = user.getUid();
                }
            } else {
                // With no signed-in user, the sign-in dialog is shown and the page gets null.
                AppUtils.showAuthDialog(GiftWebViewActivity.this);
            }
            return req;
        }

        @JavascriptInterface
        public void showCommentResult(String message) {
            Toast.makeText(GiftWebViewActivity.this, message, Toast.LENGTH_SHORT)
                    .show();
        }

        @JavascriptInterface
        public void exchangeJump(String url, String title, boolean isShare, String shareUrl, String shareName, String shareImg, String entity, int shareCatetory) {
            // A target containing the gift list path ends this screen with result 100, which
            // cascades through onActivityResult. Any other target is treated as a path relative to
            // serverBaseUrl, as is shareUrl, and opens with request code 2.
            if (url.contains(AppConfig.giftListWebApi)) {
            	GiftWebViewActivity.this.setResult(100);
                GiftWebViewActivity.this.finish();
            }else {
	            Intent intent = new Intent(GiftWebViewActivity.this, GiftWebViewActivity.class);
	            intent.putExtra("url", AppConfig.serverBaseUrl + url);
	            intent.putExtra("title", title);
	            intent.putExtra("isShare", isShare);
	            intent.putExtra("shareUrl", AppConfig.serverBaseUrl + shareUrl);
	            intent.putExtra("shareName", shareName);
	            intent.putExtra("shareImg", shareImg);
	            intent.putExtra("shareEntity", entity);
	            intent.putExtra("shareCatetory", shareCatetory);
	            startActivityForResult(intent, 2);
            }
        }

        @JavascriptInterface
        public String getUidAndCid() {
            String req = null;
            UserInfo user = BaseApplication.getInstance().getUserInfo();
            // Returns uid and cid as JSON only for a signed-in user on a server page; in every
            // other case the page gets the bare city id string.
            if (user != null && isServerPage()) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("uid", user.getUid());
                    json.put("cid", AppConfig.cityId);
                    req = json.toString();
                } catch (Exception e) {
                    req = AppConfig.cityId;
                }
            } else {
                req = AppConfig.cityId;
            }
            return req;
        }
    }
    
    private boolean isServerPage() {
        return AppUtils.isServerPage(pageUrl);
    }

    private TextView titleText, shareText;
    
    /**
     * 初始化界面
     */
    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText(title);
        shareText = (TextView) findViewById(R.id.share_txt);
        if (isShare) {
            shareText.setVisibility(View.VISIBLE);
            shareText.setOnClickListener(new ShareClickListener2(GiftWebViewActivity.this));
        }else {
            shareText.setVisibility(View.GONE);
        }
        pullWebView = (PullToRefreshWebView) findViewById(R.id.ad_webview);
        pullWebView.setOnRefreshListener(refreshListener);
        webView = pullWebView.getRefreshableView();
        webView.setVerticalScrollBarEnabled(false);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the nested instance opened by exchangeJump; its result 100 is passed on so
        // every instance in the chain closes.
        if (requestCode == 2) {
        	if (resultCode == 100) {
        		setResult(100);
        		finish();
        	}
        }
    }
    
    /**
     * 刷新数据监听器
     */
    private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<WebView> refreshListener = new WebRefreshListener(GiftWebViewActivity.this);
    
    

    @Override
    public void onResume() {
        super.onResume();
        // WebView onResume and onPause are only called when SDK_INT is above 14.
        if (Build.VERSION.SDK_INT > 14 && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > 14 && webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is cleared, hidden and its cache emptied before destroy(); the field is then
        // set to null, so the null checks in onResume and onPause skip it.
        if (webView != null) {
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
            default:
                break;
        }
    }
}
