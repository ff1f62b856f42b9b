package com.solteto.wozaijinan.ui.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Base of the list adapters whose getView only makes or reuses a row and whose bindView fills it.
 * A list shows such an adapter through bound(), which runs bindView on each row getView gives.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	/** Fills a row made by getView; adapters whose getView fills its rows keep this empty one. */
	public void bindView(int position, View view, ViewGroup parent) {
	}

	/** This adapter as a list adapter whose rows come filled. */
	public ListAdapter bound() {
		return new BaseAdapter() {
			@Override
			public int getCount() {
				return BaseListAdapter.this.getCount();
			}

			@Override
			public Object getItem(int position) {
				return BaseListAdapter.this.getItem(position);
			}

			@Override
			public long getItemId(int position) {
				return BaseListAdapter.this.getItemId(position);
			}

			@Override
			public int getViewTypeCount() {
				return BaseListAdapter.this.getViewTypeCount();
			}

			@Override
			public int getItemViewType(int position) {
				return BaseListAdapter.this.getItemViewType(position);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = BaseListAdapter.this.getView(position, convertView, parent);
				bindView(position, view, parent);
				return view;
			}

			@Override
			public void registerDataSetObserver(DataSetObserver observer) {
				BaseListAdapter.this.registerDataSetObserver(observer);
			}

			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) {
				BaseListAdapter.this.unregisterDataSetObserver(observer);
			}
		};
	}
}
