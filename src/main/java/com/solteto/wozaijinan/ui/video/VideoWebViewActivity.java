/*
 * Plays a single video page in a VideoWebView that is created in code, placed in a layout
 * container and loaded from the viewUrl extra. The view's custom view is hidden on pause and on
 * the Back key, and when that happens on pause, pausing the view is deferred to a posted
 * PauseWebViewTask. The page talks to the app through the jsObj bridge: it can go back, show a
 * toast, open a user's feed, send share data to resultHandler and ask for login data. pageUrl is
 * updated on every page start and lets getAuthInfo give login data only to pages on the app's own
 * server.
 */
package com.solteto.wozaijinan.ui.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.view.VideoWebView;

import org.json.JSONObject;

/**
 * 显示视频页面的WebView
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class VideoWebViewActivity extends BaseActivity {

    private LinearLayout webViewLayout;
    VideoWebView webView = null;
    /**
     * Taken from the intent in onCreate; loadPage also copies it into pageUrl before the first
     * load.
     */
    private String viewUrl = "";
    /** The page the view last started loading; the bridge answers by it. */
    volatile String pageUrl;
    private String title;
    /**
     * Set when onPause had to hide the custom view; it selects the deferred pause path and is
     * cleared in onResume.
     */
    boolean isPaused = false;

    /**
     * Created with the activity on the main thread, so share data that getMessage sends from the
     * bridge thread is handled on the main looper.
     */
    private Handler resultHandler = new VideoMessageHandler(this);
    ShareHelper shareHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_webview);
        viewUrl = getIntent().getStringExtra("viewUrl");
        title = getIntent().getStringExtra("title");
        initViews();

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        loadPage();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        webViewLayout = (LinearLayout) findViewById(R.id.webView_layout);
        webView = new VideoWebView(this);
        webView.setVerticalScrollBarEnabled(false);
        webView.addJavascriptInterface(new VideoWebJsBridge(), "jsObj");
        // This client only records each URL as it starts loading and overrides nothing else.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
            }
        });
        // The VideoWebView's own layout, rather than the view itself, goes into the container and
        // fills it.
        webViewLayout.addView(webView.getLayout(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载页面
     */
    private void loadPage() {
        // pageUrl is set before loading, so getAuthInfo checks the right URL even before
        // onPageStarted fires.
        pageUrl = viewUrl;
        webView.loadUrl(viewUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > 14) {
            if (webView != null) {
                // If the custom view is showing, it is hidden first and the pause is posted to run
                // afterward, instead of pausing the view in the same call.
                if (webView.isCustomViewShowing()) {
                    isPaused = true;
                    webView.hideCustomView();
                }
                if (isPaused) {
                    new Handler().post(new PauseWebViewTask(this));
                } else {
                    // 执行pause和stopLoading
                    webView.onPause();
                    webView.stopLoading();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT > 14) {
            if (webView != null) {
                // Clears the deferred-pause flag so that the next onPause without a custom view
                // pauses the view directly.
                isPaused = false;
            }
        }
        webView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 接管返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isCutsomShowing = false;
        // Back first closes a showing custom view and consumes the key; any other key, or Back
        // with no custom view, goes to the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.isCustomViewShowing()) {
            webView.hideCustomView();
            isCutsomShowing = true;
        } else {
            isCutsomShowing = super.onKeyDown(keyCode, event);
        }
        return isCutsomShowing;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
            webView = null;
        }
    }

    class VideoWebJsBridge {
        /**
         * 显示评论结果
         */
        @JavascriptInterface
        public void showCommentResult(String string) {
            Toast.makeText(VideoWebViewActivity.this, string, Toast.LENGTH_SHORT).show();
        }

        /**
         * 返回
         */
        @JavascriptInterface
        public void goBack() {
            // Bridge calls come on their own thread; the view is driven from the main one.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        VideoWebViewActivity.this.finish();
                    }
                }
            });
        }

        /**
         * 获取授权信息
         */
        @JavascriptInterface
        public String getAuthInfo() {
            String authInfo = null;
            // A page that is not on the app's own server, such as one a link led to, gets null.
            if (!AppUtils.isServerPage(pageUrl)) {
                return authInfo;
            }
            UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
            // A logged-in user gets a JSON string with uid, token, nickname and img, or only the
            // uid if building it throws; without a login the login dialog is shown and null goes
            // back to the page.
            if (userInfo != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("uid", userInfo.getUid());
                    object.put("token", userInfo.getToken());
                    object.put("nickname", userInfo.getNickname());
                    object.put("img", userInfo.getImg());
                    authInfo = object.toString();
                } catch (Exception e) {
                    authInfo = userInfo.getUid();
                }
            } else {
                AppUtils.showAuthDialog(VideoWebViewActivity.this);// 提醒登录
            }
            return authInfo;
        }

        /**
         * 查看用户动态
         */
        @JavascriptInterface
        public void goTaDy(String uid) {
            Intent intent = new Intent(VideoWebViewActivity.this, TAMovementActivity.class);
            intent.putExtra("userId", uid);
            startActivity(intent);
        }

        /**
         * 得到分享结果
         */
        @JavascriptInterface
        public void getMessage(String url, String title, String picUrl, String categoryId) {
            UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
            // Share data goes to resultHandler as message 0 with a Bundle of returnUrl,
            // description and imgUrl, and a FetchCategoryTask is started for the page's
            // categoryId, which is not part of the Bundle; without a login only the login prompt
            // is shown.
            if (userInfo != null) {// 判断用户是否登录
                Bundle bundle = new Bundle();
                bundle.putString("returnUrl", url);
                bundle.putString("description", title);
                bundle.putString("imgUrl", picUrl);
                Message msg = resultHandler.obtainMessage();
                msg.what = 0;
                msg.obj = bundle;
                resultHandler.sendMessage(msg);// 发送结果
                new FetchCategoryTask(VideoWebViewActivity.this.getApplicationContext(), categoryId, 1, 4).execute();
            } else {
                AppUtils.showAuthDialog(VideoWebViewActivity.this);// 提示登录
            }
        }
    }

}
