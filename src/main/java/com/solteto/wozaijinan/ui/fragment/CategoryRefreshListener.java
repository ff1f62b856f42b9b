/*
 * Handles clicks by reloading the fragment of the channel now shown in the view pager, but only
 * while the activity's title and share views exist and the share view is visible.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class CategoryRefreshListener implements View.OnClickListener {
    final MainFragmentActivity activity;

    CategoryRefreshListener(MainFragmentActivity mainFragmentActivity) {
        activity = mainFragmentActivity;
    }


    @Override
    public void onClick(View view) {
        if (activity.titleText != null && activity.shareText != null &&
                activity.shareText.getVisibility() == View.VISIBLE) {
            activity.getFragment(activity.channels.get(activity.viewPager.getCurrentItem()).getId()).loadData();
        }
    }
}
