/*
 * Uses the same go-to-top scroll listener for the store list fragment's go-to-top view.
 */
package com.solteto.wozaijinan.ui.business;

import com.solteto.wozaijinan.ui.GoToTopScrollListener;

class StoreScrollListener extends GoToTopScrollListener {

    StoreScrollListener(StoreListFragment fragment) {
        super(fragment.goToTopView);
    }
}
