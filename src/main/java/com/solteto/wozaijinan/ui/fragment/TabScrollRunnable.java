/*
 * Scrolls the tab strip so that the current tab sits where the third tab starts.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.widget.RadioButton;

class TabScrollRunnable implements Runnable {
    final MainFragmentActivity activity;

    TabScrollRunnable(MainFragmentActivity mainFragmentActivity) {
        this.activity = mainFragmentActivity;
    }

    @Override
    public void run() {
        // Example: tab 4 at left 400 with tab 2 at left 200 scrolls to 200. Tabs 0 and 1 give a
        // negative target, which clamps to the start. tabBar needs at least three children.
        this.activity.tabScrollView.smoothScrollTo((this.activity.currentIndex > 1 ? ((RadioButton) this.activity.tabBar.getChildAt(this.activity.currentIndex)).getLeft() : 0) - ((RadioButton) this.activity.tabBar.getChildAt(2)).getLeft(), 0);
    }
}
