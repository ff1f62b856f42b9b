package com.solteto.wozaijinan.ui.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has scrolled past its first row, and hides it at the
 * top.
 */
class FactoryScrollListener implements AbsListView.OnScrollListener {
    final ShoppingFragment fragment;

    FactoryScrollListener(ShoppingFragment fragment) {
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
