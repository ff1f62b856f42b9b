/*
 * Keeps navigation of the provisions page inside the WebView. Only mailto, tel and one fixed site
 * prefix are sent out as an ACTION_VIEW intent for other apps to open.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RegistrationProvisionsWebViewClient extends WebViewClient {
    private final RegistrationProvisionsActivity activity;
    RegistrationProvisionsWebViewClient(RegistrationProvisionsActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        try {
            if (url.startsWith("mailto:") || url.startsWith("tel:")
                    || url.startsWith("http://www.appmaker.example")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } else {
                view.loadUrl(url);
            }
        } catch (Exception e) {

            view.loadUrl(url);
        }
        // Returning true marks every URL as handled here, so the WebView never loads one by
        // itself. If starting the intent throws, the URL is loaded in place instead.
        return true;
    }
}
