package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class GiftTopClickListener implements View.OnClickListener {
    final /* synthetic */ GiftWebFragment fragment;

    GiftTopClickListener(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.fragment.webView.scrollTo(0, 0);
        this.fragment.goToTopButton.setVisibility(4);
    }
}
