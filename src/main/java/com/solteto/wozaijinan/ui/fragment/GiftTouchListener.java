package com.solteto.wozaijinan.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class GiftTouchListener implements View.OnTouchListener {
    final GiftWebFragment fragment;
    private float touchStartY = 0.0f;

    GiftTouchListener(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 2) {
            if (this.fragment.tabGroup != null) {
                if (this.touchStartY - event.getY() > 30.0f) {
                    this.fragment.tabGroup.setVisibility(4);
                } else if (this.touchStartY - event.getY() < -30.0f) {
                    this.fragment.tabGroup.setVisibility(0);
                }
            }
        } else if (event.getAction() == 0) {
            this.touchStartY = event.getY();
        }
        if (this.fragment.webView.getScrollY() - this.fragment.webView.getHeight() > 0) {
            this.fragment.goToTopButton.setVisibility(0);
            return false;
        }
        this.fragment.goToTopButton.setVisibility(4);
        return false;
    }
}
