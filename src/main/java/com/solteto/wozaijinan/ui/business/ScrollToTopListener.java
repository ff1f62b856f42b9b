/*
 * Click handler that jumps the store list fragment's list back to its first row.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener
{

	final StoreListFragment fragment;

	ScrollToTopListener(StoreListFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		fragment.listView.setSelection(0);
	}
}
