package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {

	final AdWebViewActivity activity;

	AdWebViewClient(AdWebViewActivity a) {
		activity = a;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// mailto, tel and one fixed site prefix go to an outside app through ACTION_VIEW;
			// every other URL is added to urlHistory and loaded in this same view.
			if (url.startsWith("mailto:") || url.startsWith("tel:")
					|| url.startsWith("http://www.company.example")) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				activity.startActivity(intent);
			} else {
				activity.urlHistory.add(url);
				view.loadUrl(url);
			}
		} catch (Exception e) {
			view.loadUrl(url);
		}

		// Returning true tells WebView that the navigation was handled here.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.pageUrl = url;
	}

}
