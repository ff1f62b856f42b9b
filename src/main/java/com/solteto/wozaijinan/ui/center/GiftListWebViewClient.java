/*
 * Routes links from the gift web view. mailto and tel links, and URLs with one fixed site prefix,
 * go to an outside app through an ACTION_VIEW intent. Every other URL loads in the same view. Each
 * page start stores its URL on the activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GiftListWebViewClient extends WebViewClient {

	final GiftListWebViewActivity activity;

	GiftListWebViewClient(GiftListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("http://www.provider.example")) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(i);
			} else {
				view.loadUrl(url);
			}
		} catch (Exception e) {
			view.loadUrl(url);
		}
		// Returning true tells the WebView that this method has handled the URL itself.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.pageUrl = url;
	}
}
