/*
 * Handles clicks on the go-to-top button: scrolls the gift web view back to its origin and hides
 * the button.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class GiftListScrollTopListener implements android.view.View.OnClickListener {

	final GiftListWebViewActivity activity;

	GiftListScrollTopListener(GiftListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.scrollTo(0, 0);
		activity.goToTopButton.setVisibility(View.INVISIBLE);
	}
}
