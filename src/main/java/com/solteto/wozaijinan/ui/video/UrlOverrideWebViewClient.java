/*
 * Routes links clicked in the list web view: mailto, tel and one fixed site prefix go out as an
 * ACTION_VIEW intent, and any other URL loads in the same view. Returning true tells the WebView
 * that the app has handled every URL itself.
 */
package com.solteto.wozaijinan.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
	final VideoListWebViewActivity activity;

	UrlOverrideWebViewClient(VideoListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// 邮件、电话和官网链接交给系统处理，其余在当前WebView中打开
			if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("http://www.vendor.example")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(intent);
			} else {
				view.loadUrl(url);

			}
		} catch (Exception e) {
			// If starting the intent throws, for example when no app can handle it, the URL is
			// loaded in the view instead.
			view.loadUrl(url);
		}
		return true;
	}

}
