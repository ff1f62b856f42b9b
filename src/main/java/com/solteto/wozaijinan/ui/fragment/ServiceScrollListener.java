package com.solteto.wozaijinan.ui.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, and hides it at the
 * top.
 */
class ServiceScrollListener implements AbsListView.OnScrollListener {
    final ServiceListFragment fragment;

    ServiceScrollListener(ServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 0) {
            fragment.goToTopButton.setVisibility(View.VISIBLE);
        } else {
            fragment.goToTopButton.setVisibility(View.INVISIBLE);
        }
    }
}
