/*
 * Small working replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview): wraps
 * the app's adapter so that each row comes inside a SwipeMenuLayout with the menu made for its view
 * type. The app's adapters for this list only make or reuse a row in getView and fill it in their
 * bindView(int, View, ViewGroup), so the row is handed to that method when the adapter has one.
 */
package com.baoyz.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

class SwipeMenuAdapter implements WrapperListAdapter {

    private final SwipeMenuListView listView;
    private final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView listView, ListAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout row = convertView instanceof SwipeMenuLayout
                ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(listView);
        View content = adapter.getView(position, row.getContentView(), parent);
        try {
            adapter.getClass().getMethod("bindView", int.class, View.class, ViewGroup.class)
                    .invoke(adapter, position, content, parent);
        } catch (NoSuchMethodException e) {
            // An adapter without bindView fills its rows in getView.
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause());
        }
        row.bind(content, listView.createMenu(adapter.getItemViewType(position)), position);
        return row;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
