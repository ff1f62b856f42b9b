/*
 * On the next global layout, records the header content's measured height as refreshThreshold,
 * then unregisters itself so later layouts leave the value alone.
 */
package com.solteto.wozaijinan.widget;

import android.view.ViewTreeObserver;

class DragListViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final DragListView listView;

    DragListViewGlobalLayoutListener(DragListView dragListView) {
        this.listView = dragListView;
    }

    @Override
    public void onGlobalLayout() {
        listView.refreshThreshold = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
