/*
 * Applies the same drag rule as the other touch listeners to the gift fragment's tab group. The
 * group hides after an upward drag of more than 30 pixels from the press point and returns after a
 * downward one. The go-to-top button is shown only while the page is scrolled past one view
 * height.
 */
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
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.fragment.tabGroup != null) {
                if (this.touchStartY - event.getY() > 30.0f) {
                    this.fragment.tabGroup.setVisibility(View.INVISIBLE);
                } else if (this.touchStartY - event.getY() < -30.0f) {
                    this.fragment.tabGroup.setVisibility(View.VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStartY = event.getY();
        }
        // Example: with a height of 800, a scrollY of 1000 gives 200 > 0, so the button shows; at
        // a scrollY of 800 it hides.
        if (this.fragment.webView.getScrollY() - this.fragment.webView.getHeight() > 0) {
            this.fragment.goToTopButton.setVisibility(View.VISIBLE);
            return false;
        }
        this.fragment.goToTopButton.setVisibility(View.INVISIBLE);
        return false;
    }
}
