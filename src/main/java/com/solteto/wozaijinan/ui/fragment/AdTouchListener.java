/*
 * Watches touches on the ad fragment's web view and drives shared UI from them. Pager swiping
 * turns on or off depending on the touch height. A vertical drag of more than 30 pixels from the
 * press point hides or shows the radio group. The go-to-top image is shown once the page has
 * scrolled past one view height.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class AdTouchListener implements View.OnTouchListener {
    final AdWebFragment fragment;
    /**
     * Y position of the last ACTION_DOWN. Each move is measured against this point, not against
     * the previous move.
     */
    private float touchStartY = 0.0f;

    AdTouchListener(AdWebFragment adWebFragment) {
        this.fragment = adWebFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.fragment.hasAds) {
            // Touches below y 20 and above the fragment's imageHeight turn pager scrolling off;
            // all other touches turn it back on.
            if (event.getY() <= 20.0f || event.getY() >= this.fragment.imageHeight) {
                ((MainFragmentActivity) this.fragment.getActivity()).viewPager.setScanScroll(true);
            } else {
                ((MainFragmentActivity) this.fragment.getActivity()).viewPager.setScanScroll(false);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.fragment.radioGroup != null) {
                if (this.touchStartY - event.getY() > 30.0f) {
                    this.fragment.radioGroup.setVisibility(View.INVISIBLE);
                } else if (this.touchStartY - event.getY() < -30.0f) {
                    this.fragment.radioGroup.setVisibility(View.VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStartY = event.getY();
        }
        // Example: with a height of 800, a scrollY of 900 gives 100 > 0, so the image shows.
        // Returning false lets the web view still handle the touch.
        if (this.fragment.webView.getScrollY() - this.fragment.webView.getHeight() > 0) {
            this.fragment.goToTop.setVisibility(View.VISIBLE);
            return false;
        }
        this.fragment.goToTop.setVisibility(View.INVISIBLE);
        return false;
    }
}
