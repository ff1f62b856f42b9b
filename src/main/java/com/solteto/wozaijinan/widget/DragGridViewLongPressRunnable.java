/*
 * Begins a drag in DragGridView when the long press fires: flags it dragging, vibrates 50 ms,
 * hides the pressed item and draws its bitmap at the down point.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;

class DragGridViewLongPressRunnable implements Runnable {

    public DragGridViewLongPressRunnable(DragGridView dragGridView) {
        this.gridView = dragGridView;
    }

    final DragGridView gridView;

    @Override
    public void run() {

        gridView.isDragging = true;

        gridView.vibrator.vibrate(50);
        gridView.dragView.setVisibility(View.INVISIBLE);
        gridView.showDragImage(gridView.dragBitmap, gridView.downX, gridView.downY);

    }
}
