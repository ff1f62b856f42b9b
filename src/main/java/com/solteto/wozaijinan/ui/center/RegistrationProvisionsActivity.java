/*
 * Shows one of two HTML documents in a WebView, chosen by the "flag" intent extra: 0 for the user
 * agreement, 1 for the gift exchange rules. initViews sets the title, wires the back button and a
 * custom WebViewClient, then starts ContentLoadTask. That task fetches the page off the main
 * thread and hands the HTML to AppUtils.setupWebView.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.HtmlFetcher;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;

public class RegistrationProvisionsActivity extends BaseActivity implements View.OnClickListener {

    private int contentType = 0;

    private static final String TAG = "RegistrationProvisionsActivity";

    private TextView titleText;

    private Button backButton;

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_registration_provisions);
        // Must be read before initViews, which picks both the title and the page from it. A value
        // other than 0 or 1 keeps the layout's title but loads the gift rules page.
        contentType = getIntent().getIntExtra("flag", 0);
        initViews();


    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        if (contentType == 0) {
            titleText.setText("用户协议");
        } else if (contentType == 1) {
            titleText.setText("礼品兑换规则");
        }
        backButton = (Button) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.user_provisions_webview);
        webView.setWebViewClient(new RegistrationProvisionsWebViewClient(this));
        new ContentLoadTask().execute();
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

    // 加载协议内容
    private class ContentLoadTask extends AsyncTask<Void, Void, String> {

        String content;

        @Override
        protected String doInBackground(Void... params) {

            return loadContent(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showContent(result);
        }

        protected String loadContent(Void... params) {
            try {
                // Any flag other than 0 selects the gift rules page. If the fetch fails, content
                // is left null, and that null is still passed on to setupWebView.
                content = HtmlFetcher.fetchHtml(contentType == 0 ? AppConfig.descriptionPage : AppConfig.giftExchangeRulesPage);// 获取协议或规则html
            } catch (Exception e) {
                content = null;
                // String.valueOf keeps a null exception message from throwing inside the log call.
                Log.e("TAG", String.valueOf(e.getMessage()));
            }

            return content;
        }

        protected void showContent(String result) {
            AppUtils.setupWebView(webView, result, RegistrationProvisionsActivity.this);
        }
    }

}
