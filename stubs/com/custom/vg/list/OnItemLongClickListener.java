/*
 * Small working replacement for the CustomListView library (com.custom.vg.list): item long-press
 * callback; returns true when it consumed the press. A CustomListView is no AdapterView, so parent
 * is null.
 */
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemLongClickListener {

    boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
