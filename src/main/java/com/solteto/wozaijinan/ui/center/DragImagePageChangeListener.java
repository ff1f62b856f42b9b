/*
 * Gives the image viewer's ViewPager a page change listener whose three callbacks are empty, so
 * page selection, scrolling and scroll-state changes cause no action.
 */
package com.solteto.wozaijinan.ui.center;

import android.support.v4.view.ViewPager;

class DragImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final DragImageActivity activity;

    DragImagePageChangeListener(DragImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int value) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

}
