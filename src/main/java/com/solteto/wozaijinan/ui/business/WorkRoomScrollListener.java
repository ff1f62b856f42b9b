package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, and hides it at the
 * top.
 */
class WorkRoomScrollListener implements AbsListView.OnScrollListener {
    final WorkRoomActivity activity;

    WorkRoomScrollListener(WorkRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 0) {
            activity.goToTopButton.setVisibility(View.VISIBLE);
        } else {
            activity.goToTopButton.setVisibility(View.INVISIBLE);
        }
    }
}
