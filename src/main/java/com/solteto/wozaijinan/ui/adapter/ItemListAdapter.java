package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the list adapters whose rows stand for the items of one list: the count, the item and
 * the id (its position) of each row. A subclass fills the rows.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<? extends T> items;

	public ItemListAdapter(Context context, List<? extends T> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The recycled row, or a new one inflated from the layout. */
	protected View row(View convertView, int layout) {
		return convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, null);
	}

	/** A row of the system's two-line item, showing the two texts. */
	protected View twoLineRow(View convertView, CharSequence first, CharSequence second) {
		View row = row(convertView, android.R.layout.simple_list_item_2);
		((TextView) row.findViewById(android.R.id.text1)).setText(first);
		((TextView) row.findViewById(android.R.id.text2)).setText(second);
		return row;
	}
}
