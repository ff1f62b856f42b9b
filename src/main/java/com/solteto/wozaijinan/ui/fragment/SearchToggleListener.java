/*
 * Drives a two-step search button: the first click hides the title and reveals the search field,
 * and a click while the field is visible sends its text to the current channel's fragment through
 * onMessage.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class SearchToggleListener implements View.OnClickListener {
    final MainFragmentActivity activity;

    SearchToggleListener(MainFragmentActivity mainFragmentActivity) {
        activity = mainFragmentActivity;
    }


    @Override
    public void onClick(View view) {
        if (activity.titleText == null || activity.searchEdit == null) return;
        if (activity.searchEdit.getVisibility() == View.VISIBLE) {
            String key = activity.searchEdit.getText().toString();
            activity.getFragment(activity.channels.get(activity.viewPager.getCurrentItem()).getId()).onMessage(key);
        } else {
            activity.titleText.setVisibility(View.GONE);
            activity.searchEdit.setVisibility(View.VISIBLE);
        }
    }
}
