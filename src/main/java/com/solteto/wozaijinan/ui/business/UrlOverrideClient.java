package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * mailto, tel and the listed site prefix go to an external VIEW intent, and all other URLs load in
 * this WebView. If starting the intent throws, the URL loads here instead. Always returns true.
 * Each page that starts is kept as the activity's pageUrl.
 */
class UrlOverrideClient extends WebViewClient{
	final GiftWebViewActivity activity;
	
	UrlOverrideClient(GiftWebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view,
			final String url) {
		try {
			if (url.startsWith("mailto:") || url.startsWith("tel:")
					|| url.startsWith("http://www.company.example")) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				activity.startActivity(intent);
			} else {
				view.loadUrl(url);
			}
		} catch (Exception e) {
			view.loadUrl(url);
		}
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.pageUrl = url;
	}
}
