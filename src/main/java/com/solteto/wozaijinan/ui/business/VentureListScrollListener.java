/*
 * Go-to-top scroll listener bound to the venture list activity's go-to-top button.
 */
package com.solteto.wozaijinan.ui.business;

import com.solteto.wozaijinan.ui.GoToTopScrollListener;

class VentureListScrollListener extends GoToTopScrollListener {

    VentureListScrollListener(VentureListActivity activity) {
        super(activity.goToTopButton);
    }
}
