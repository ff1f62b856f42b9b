/*
 * Scrolls the gift web view back to the top and hides the go-to-top button at once, without
 * waiting for the next touch to update it.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class GiftTopClickListener implements View.OnClickListener {
    final GiftWebFragment fragment;

    GiftTopClickListener(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.webView.scrollTo(0, 0);
        this.fragment.goToTopButton.setVisibility(View.INVISIBLE);
    }
}
