/*
 * Runs once, just before the observed tree next draws, to animate items from the old dragPosition
 * to the given position and then store that position. It removes itself first, so it fires only
 * once.
 */
package com.solteto.wozaijinan.widget;

import android.view.ViewTreeObserver;

class DragGridViewInListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ViewTreeObserver observer;
    final int position;
    final DragGridViewInList listView;

    public DragGridViewInListPreDrawListener(DragGridViewInList dragGridViewInList, ViewTreeObserver vto, int i) {
        this.listView = dragGridViewInList;
        observer = vto;
        position = i;
    }

    @Override
    public boolean onPreDraw() {
        observer.removeOnPreDrawListener(this);
        listView.animateReorder(listView.dragPosition, position);
        listView.dragPosition = position;
        return true;
    }
}
