/*
 * Applies VentureListTouchListener's drag hide-and-show to the workroom's builder button.
 */
package com.solteto.wozaijinan.ui.business;

class WorkRoomTouchListener extends VentureListTouchListener {

    WorkRoomTouchListener(WorkRoomActivity activity) {
        super(activity.builderButton);
    }
}
