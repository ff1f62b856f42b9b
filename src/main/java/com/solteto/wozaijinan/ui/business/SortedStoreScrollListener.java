/*
 * Hands the sorted store list fragment's go-to-top view to GoToTopScrollListener.
 */
package com.solteto.wozaijinan.ui.business;

import com.solteto.wozaijinan.ui.GoToTopScrollListener;

class SortedStoreScrollListener extends GoToTopScrollListener {

    SortedStoreScrollListener(SortedStoreListFragment fragment) {
        super(fragment.goToTopView);
    }
}
