package com.solteto.wozaijinan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Web view for video pages: it sits in its own frame (getLayout) unless inflated from a layout, and a
 * video the page shows full screen is put in its parent over the page until hideCustomView or the
 * page ends it.
 */
public class VideoWebView extends WebView {
	private FrameLayout layout;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;

	public VideoWebView(Context context) {
		super(context);
		init(context);
	}

	public VideoWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		layout.removeView(this);
	}

	private void init(Context context) {
		layout = new FrameLayout(context);
		layout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setMediaPlaybackRequiresUserGesture(false);
		setWebViewClient(new WebViewClient());
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				if (customView != null) {
					callback.onCustomViewHidden();
					return;
				}
				customView = view;
				customViewCallback = callback;
				ViewGroup parent = VideoWebView.this.getParent() instanceof ViewGroup
						? (ViewGroup) VideoWebView.this.getParent() : layout;
				parent.addView(view, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				VideoWebView.this.setVisibility(View.GONE);
			}

			@Override
			public void onHideCustomView() {
				hideCustomView();
			}
		});
	}

	/** The frame holding this view and, while shown, the full-screen video. */
	public FrameLayout getLayout() {
		return layout;
	}

	public boolean isCustomViewShowing() {
		return customView != null;
	}

	public void hideCustomView() {
		if (customView == null) {
			return;
		}
		ViewGroup parent = (ViewGroup) customView.getParent();
		if (parent != null) {
			parent.removeView(customView);
		}
		customView = null;
		setVisibility(View.VISIBLE);
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		}
	}
}
