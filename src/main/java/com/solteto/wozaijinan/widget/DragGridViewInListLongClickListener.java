/*
 * Arms dragging in DragGridViewInList on a long click by setting dragEnable, and returns true so
 * the long click counts as consumed.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;
import android.widget.AdapterView;

class DragGridViewInListLongClickListener implements AdapterView.OnItemLongClickListener {

    public DragGridViewInListLongClickListener(DragGridViewInList dragGridViewInList) {
        this.listView = dragGridViewInList;
    }

    final DragGridViewInList listView;

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        listView.dragEnable=true;
        return true;
    }
}
