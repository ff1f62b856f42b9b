/*
 * Click handler that scrolls the sorted store list fragment's list back to row 0 with
 * setSelection.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class SortedScrollToTopListener implements View.OnClickListener
{

	final SortedStoreListFragment fragment;

	SortedScrollToTopListener(SortedStoreListFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		fragment.listView.setSelection(0);
	}
}
