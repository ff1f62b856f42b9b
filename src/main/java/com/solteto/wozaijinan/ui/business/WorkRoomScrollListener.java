/*
 * Go-to-top scroll listener bound to the workroom activity's go-to-top button.
 */
package com.solteto.wozaijinan.ui.business;

import com.solteto.wozaijinan.ui.GoToTopScrollListener;

class WorkRoomScrollListener extends GoToTopScrollListener {

    WorkRoomScrollListener(WorkRoomActivity activity) {
        super(activity.goToTopButton);
    }
}
