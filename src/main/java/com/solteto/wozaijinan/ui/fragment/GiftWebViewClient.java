/*
 * Routes link clicks inside the gift web view. Links on the server's own host load in place. Mail,
 * phone, the fixed site prefix and every other host go to an outside app through ACTION_VIEW.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.wozaijinan.common.AppConfig;

class GiftWebViewClient extends WebViewClient {
    final GiftWebFragment fragment;

    GiftWebViewClient(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("http://www.vendor-site.example") || !isServerUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.fragment.startActivity(intent);
            } else {
                view.loadUrl(url);
            }
        } catch (Exception e) {
            // If the outside app cannot be started, only server links still load here, and any
            // other link is dropped.
            if (isServerUrl(url)) {
                view.loadUrl(url);
            }
        }
        return true;
    }

    /**
     * Matches only http or https URLs whose host equals the host of AppConfig.serverBaseUrl,
     * ignoring case. Relative links and other schemes give false.
     */
    private static boolean isServerUrl(String url) {
        Uri target = Uri.parse(url);
        String host = target.getHost();
        String scheme = target.getScheme();
        if (host == null || scheme == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(String.valueOf(AppConfig.serverBaseUrl)).getHost());
    }
}
