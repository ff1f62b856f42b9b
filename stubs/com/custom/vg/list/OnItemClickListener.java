/*
 * Small working replacement for the CustomListView library (com.custom.vg.list): item tap callback.
 * A CustomListView is no AdapterView, so parent is null.
 */
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
