/*
 * Small working replacement for the CustomListView library (com.custom.vg.list): the adapter that
 * gives a CustomListView its items; refresh() rebuilds the list's item views.
 */
package com.custom.vg.list;

import android.view.View;
import android.view.ViewGroup;

public abstract class CustomAdapter {

    private CustomListView listView;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position, View convertView, ViewGroup parent);

    void attach(CustomListView listView) {
        this.listView = listView;
    }

    public void refresh() {
        if (listView != null) {
            listView.bindItems();
        }
    }
}
