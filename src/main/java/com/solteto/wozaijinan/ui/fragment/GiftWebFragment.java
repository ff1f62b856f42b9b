/*
 * Shows the gift list page from the server in a pull-to-refresh web view and bridges it to native
 * screens. createContentView builds the page URL from the city id and, when signed in, the user
 * id. setupWebView then wires the link, progress, touch and refresh helpers before the first load.
 * The page calls back through the jsObj bridge to open detail pages, read login data or show
 * toasts. A detail page that finishes with result 100 reloads the list. loadData opens the share
 * dialog, whose handler receives the share URL.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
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
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.business.GiftWebViewActivity;
import com.solteto.wozaijinan.util.ShareHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftWebFragment extends BaseFragment {
    /**
     * Page name reported to MobclickAgent on resume and on pause.
     */
    private static final String TAG = GiftWebFragment.class.getName();
    RadioGroup tabGroup;
    private RelativeLayout titleLayout;
    PullToRefreshWebView pullRefresh;
    ImageView goToTopButton;
    ProgressDialog progressDialog;
    private UserInfo user;
    WebView webView = null;
    /**
     * Full page address built in createContentView. Pull refresh, bridge reloads and
     * onActivityResult all reuse it.
     */
    String url = "";
    private ShareHelper shareDialog = null;
    /**
     * Set by GiftMessageHandler when message 10086 arrives.
     */
    String shareUrl = "";
    /**
     * Given to ShareHelper in loadData; messages sent to it are handled by GiftMessageHandler.
     */
    private Handler handler = new GiftMessageHandler(this);
    private PullToRefreshBase.OnRefreshListener<WebView> refreshListener = new GiftRefreshListener(this);

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.activity_ad_webview, group, false);
        this.titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        // The shared layout's title bar is hidden, so this fragment shows no title.
        this.titleLayout.setVisibility(View.GONE);
        this.pullRefresh = (PullToRefreshWebView) view.findViewById(R.id.ad_webview);
        this.webView = this.pullRefresh.getRefreshableView();
        this.pullRefresh.setOnRefreshListener(this.refreshListener);
        this.webView.setVerticalScrollBarEnabled(false);
        this.goToTopButton = (ImageView) view.findViewById(R.id.go_to_top);
        this.goToTopButton.setOnClickListener(new GiftTopClickListener(this));
        this.user = BaseApplication.getInstance().getUserInfo();
        // Signed in, the object holds uid and cid; signed out, it holds only cid.
        JSONObject json = new JSONObject();
        try {
            if (this.user != null) {
                json.put("uid", this.user.getUid());
                json.put("cid", AppConfig.cityId);
            } else {
                json.put("cid", AppConfig.cityId);
            }
        } catch (JSONException e) {
        }
        // Example: user u1 in city c gives base + giftListWebApi + ? followed by JSON text such as
        // {"uid":"u1","cid":"c"}.
        this.url = String.valueOf(AppConfig.serverBaseUrl) + AppConfig.giftListWebApi + "?" + json;
        setupWebView();
        return view;
    }

    private void setupWebView() {
        // JavaScript must be enabled for both the page scripts and the jsObj bridge to run.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.requestFocus();
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setWebViewClient(new GiftWebViewClient(this));
        this.webView.setWebChromeClient(new GiftWebChromeClient(this));
        // Exposes JsInterface to page script as window.jsObj.
        this.webView.addJavascriptInterface(new JsInterface(), "jsObj");
        this.webView.loadUrl(this.url);
        this.webView.setOnTouchListener(new GiftTouchListener(this));
    }

    /**
     * Called by the host with the tab bar to hide and show while dragging. It may stay null, which
     * GiftTouchListener checks for.
     */
    public void setTabGroup(RadioGroup tabGroup) {
        this.tabGroup = tabGroup;
    }

    @Override
    public void loadData() {
        // Builds a share link for the current city, shows the share dialog with a fixed title, and
        // then starts FetchCategoryTask with fixed arguments.
        String shareSelfUrl = String.valueOf(AppConfig.serverBaseUrl) + "/GiftListWebShare.do?cid=" + AppConfig.cityId;
        this.shareDialog = new ShareHelper(getActivity(), getActivity(), shareSelfUrl, this.handler);
        this.shareDialog.showShareDialog(getActivity(), "礼品兑换", "");
        new FetchCategoryTask(getActivity(), "1", 1, 9).execute(new Void[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the GiftWebViewActivity opened by exchangeJump; a result of
        // 100 from it reloads the list page.
        if (requestCode == 1 && resultCode == 100) {
            this.webView.loadUrl(this.url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // The web view is resumed only above API level 14 and only while it exists, since
        // onDestroy sets it to null.
        if (Build.VERSION.SDK_INT > 14 && this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        if (Build.VERSION.SDK_INT > 14 && this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears, hides and destroys the view, then drops the reference so that later resume and
        // pause calls skip it.
        if (this.webView != null) {
            this.webView.clearView();
            this.webView.setVisibility(View.GONE);
            this.webView.clearCache(true);
            this.webView.destroy();
            this.webView = null;
        }
    }

    class JsInterface {
        JsInterface() {
        }

        @JavascriptInterface
        public void exchangeJump(String url, String title, boolean isMeiTuanOrder, String shareUrl, String shareName, String imgUrl, String shareDesc, int shareResType) {
            if (url.contains(AppConfig.giftListWebApi)) {
                // Bridge calls come on their own thread; the view is driven from the main one.
                final WebView view = GiftWebFragment.this.webView;
                view.post(new Runnable() {
                    public void run() {
                        view.loadUrl(GiftWebFragment.this.url);
                    }
                });
                return;
            }
            Intent intent = new Intent(GiftWebFragment.this.getActivity(), GiftWebViewActivity.class);
            intent.putExtra("url", String.valueOf(AppConfig.serverBaseUrl) + url);
            intent.putExtra("title", title);
            intent.putExtra("isShare", isMeiTuanOrder);
            intent.putExtra("shareUrl", String.valueOf(AppConfig.serverBaseUrl) + shareUrl);
            intent.putExtra("shareName", shareName);
            intent.putExtra("shareImg", imgUrl);
            intent.putExtra("shareEntity", shareDesc);
            intent.putExtra("shareCatetory", shareResType);
            GiftWebFragment.this.startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public String getAuthInfo() {
            UserInfo user = BaseApplication.getInstance().getUserInfo();
            if (user != null) {
                try {
                    JSONObject userInfo = new JSONObject();
                    userInfo.put("uid", user.getUid());
                    userInfo.put("token", user.getToken());
                    userInfo.put("nickname", user.getNickname());
                    userInfo.put("img", user.getImage());
                    return userInfo.toString();
                } catch (Exception e) {
                    return user.getUid();
                }
            } else {
                AppUtils.showAuthDialog(GiftWebFragment.this.getActivity());
                return null;
            }
        }

        @JavascriptInterface
        public String getUidAndCid() {
            UserInfo user = BaseApplication.getInstance().getUserInfo();
            if (user != null) {
                try {
                    JSONObject userInfo = new JSONObject();
                    userInfo.put("uid", user.getUid());
                    userInfo.put("cid", AppConfig.cityId);
                    return userInfo.toString();
                } catch (Exception e) {
                    return AppConfig.cityId;
                }
            } else {
                return AppConfig.cityId;
            }
        }

        @JavascriptInterface
        public void showCommentResult(String result) {
            // Uses the application context, so the toast does not need the fragment's activity.
            Toast.makeText(BaseApplication.getInstance().getApplicationContext(), result, Toast.LENGTH_SHORT).show();
        }
    }
}
