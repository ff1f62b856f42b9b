/*
 * Handles clicks on the go-to-top button: it scrolls the fragment's WebView back to its top and
 * hides the button.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener
{
	final AdWebFragment fragment;

	ScrollToTopListener( AdWebFragment fragment )
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.webView.scrollTo(0, 0);
		fragment.goToTop.setVisibility(View.INVISIBLE);
	}
}
