/*
 * Keeps link navigation inside the WebView by loading every requested URL there itself and
 * reporting it as handled.
 */
package com.solteto.wozaijinan.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 扩展WebViewClient，处理URI地址覆盖
 */
final class UrlLoadWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 重写该方法后，点击网页上的链接，在当前WebView中跳转，而非打开新的浏览器
        view.loadUrl(url);
        return true;
    }
}
