/*
 * Keeps a DragGridView drag scrolling while moveY is past downScrollBound or above upScrollBound,
 * reposting itself every 25 ms, and stops when moveY is between them.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;

class DragGridViewScrollRunnable implements Runnable {

    public DragGridViewScrollRunnable(DragGridView dragGridView) {
        this.gridView = dragGridView;
    }

    final DragGridView gridView;

    @Override
    public void run() {

        int scrollStep = 0;
        if (gridView.moveY > gridView.downScrollBound) {
            scrollStep = -80;
            gridView.handler.postDelayed(gridView.dragScrollRunnable, 25);
        } else if (gridView.moveY < gridView.upScrollBound) {
            scrollStep = 80;
            gridView.handler.postDelayed(gridView.dragScrollRunnable, 25);
        } else {
            gridView.handler.removeCallbacks(gridView.dragScrollRunnable);
        }

        // Swaps first so that dragPosition is current, then rescrolls so the dragged item's top
        // shifts by scrollStep; e.g. a top of 300 past the lower bound targets 220.
        gridView.swapItemsIfMoved(gridView.moveX, gridView.moveY);
        View view = gridView.getChildAt(gridView.dragPosition - gridView.getFirstVisiblePosition());

        if(view!=null){
            gridView.smoothScrollToPositionFromTop(gridView.dragPosition,
                    scrollStep + view.getTop());
        }

    }
}
