/*
 * Keeps the main activity's header in step with the view pager. On each page selection it clicks
 * the matching tab button and sets the title to that channel's name. It shows search only for
 * channel id 90007 and share only for id 90010, hiding each on every other page.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainFragmentActivity activity;

    TabPageChangeListener(MainFragmentActivity mainFragmentActivity) {
        activity = mainFragmentActivity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The child-count check skips the click when there are fewer tabs than pages.
        if (activity.tabBar != null && activity.tabBar.getChildCount() > position) {
            ((RadioButton) activity.tabBar.getChildAt(position)).performClick();
        }
        if (activity.titleText != null) {
            activity.titleText.setText(activity.channels.get(position).getName());
        }
        if ("90007".equals(activity.channels.get(position).getId())) {
            activity.showSearch();
        } else {
            activity.hideSearch();
        }
        if ("90010".equals(activity.channels.get(position).getId())) {
            activity.showShare();
        } else {
            activity.hideShare();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
