/*
 * Starts a drag in DragGridViewInList when the long press fires: marks it dragging, disarms
 * dragEnable, vibrates 50 ms, hides the item and shows its bitmap at the down point.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;

class DragGridViewInListLongPressRunnable implements Runnable {

    public DragGridViewInListLongPressRunnable(DragGridViewInList dragGridViewInList) {
        this.listView = dragGridViewInList;
    }

    final DragGridViewInList listView;

    @Override
    public void run() {
        listView.isDragging=true;
        listView.dragEnable=false;
        listView.vibrator.vibrate(50);
        listView.dragView.setVisibility(View.INVISIBLE);
        listView.showDragImage(listView.dragBitmap, listView.downX, listView.downY);
    }
}
