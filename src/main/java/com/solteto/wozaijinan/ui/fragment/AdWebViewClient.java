/*
 * Decides where links clicked in the ad web view go. Mail, phone and one fixed site prefix are
 * handed to an outside app through ACTION_VIEW; everything else loads in place.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdWebFragment fragment;

    AdWebViewClient(AdWebFragment adWebFragment) {
        this.fragment = adWebFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("http://www.vendor-site.example")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.fragment.startActivity(intent);
            } else {
                view.loadUrl(url);
            }
        } catch (Exception e) {
            // If startActivity throws, for example because no app handles the intent, the link
            // loads in the view instead.
            view.loadUrl(url);
        }
        return true;
    }
}
