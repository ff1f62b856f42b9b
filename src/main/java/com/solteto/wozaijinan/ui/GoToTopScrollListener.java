package com.solteto.wozaijinan.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows a list's back-to-top button once the list has scrolled past its first row, and hides it at
 * the top.
 */
public class GoToTopScrollListener implements AbsListView.OnScrollListener {

    private final View button;

    public GoToTopScrollListener(View button) {
        this.button = button;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        button.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
