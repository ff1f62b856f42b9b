/*
 * Pages the gift list. When scrolling stops with the last row visible, it asks the activity to
 * load the next page. It skips that call if the last page was already reached or the footer view's
 * status is 2.
 */
package com.solteto.wozaijinan.ui.center;

import android.widget.AbsListView;

class GiftListScrollListener implements android.widget.AbsListView.OnScrollListener {

	final GiftListAcitivity activity;

	GiftListScrollListener(GiftListAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// The last row must be on screen. For example, with getCount() of 20, position 19 must
			// be the last visible one.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (!activity.lastPageReached && activity.adapter.getFooterView().getStatus() != 2) {
					activity.loadNextPage();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
