/*
 * A callback for picking an item, by position or by index and top.
 */
package com.solteto.wozaijinan.ui.adapter;

public interface SelectionListener {
    void onItemSelected(int position);

    void onItemSelected(int index, int top);
}
