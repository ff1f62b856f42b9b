package com.solteto.wozaijinan.ui.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final MainFragmentActivity activity;

    TabCheckedChangeListener(MainFragmentActivity mainFragmentActivity) {
        activity = mainFragmentActivity;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is used as both the child index and the page index, so button ids must
        // equal their positions.
        if (activity.tabBar.getChildAt(checkedId) != null) {
            activity.viewPager.setCurrentItem(checkedId);
            // Tabs 0 and 1 give a negative target, which pins the bar at its start. Later tabs
            // scroll by left(checkedId) - left(2), so two tabs stay in view to their left. This
            // needs at least three tabs.
            int left = 0;
            if (checkedId > 1) {
                left = ((RadioButton) activity.tabBar.getChildAt(checkedId)).getLeft();
            }
            activity.tabScrollView.smoothScrollTo(left - ((RadioButton) activity.tabBar.getChildAt(2)).getLeft(), 0);
        }
    }
}
