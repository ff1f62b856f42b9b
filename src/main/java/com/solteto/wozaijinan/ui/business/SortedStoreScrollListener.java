package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, and hides it at the
 * top.
 */
class SortedStoreScrollListener implements AbsListView.OnScrollListener {
    final SortedStoreListFragment fragment;

    SortedStoreScrollListener(SortedStoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 0) {
            fragment.goToTopView.setVisibility(View.VISIBLE);
        } else {
            fragment.goToTopView.setVisibility(View.INVISIBLE);
        }
    }
}
