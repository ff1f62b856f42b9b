/*
 * GoToTopScrollListener bound to ServiceListFragment's goToTopButton, which is read once when
 * built; no behaviour is added.
 */
package com.solteto.wozaijinan.ui.fragment;

import com.solteto.wozaijinan.ui.GoToTopScrollListener;

class ServiceScrollListener extends GoToTopScrollListener {

    ServiceScrollListener(ServiceListFragment fragment) {
        super(fragment.goToTopButton);
    }
}
