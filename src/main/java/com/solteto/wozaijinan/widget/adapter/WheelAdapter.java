/*
 * Gives a WheelView the text of each array element and the text size its rows use; WheelView
 * registers its data observer here when this adapter is set.
 */
package com.solteto.wozaijinan.widget.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.solteto.wozaijinan.widget.wheelview.WheelViewAdapter;

/**
 * Wheel adapter over an array: each item shows as its text.
 */
public class WheelAdapter<T> implements WheelViewAdapter {
	private final T[] items;
	private final DataSetObservable observable = new DataSetObservable();
	/**
	 * Read by WheelView, in sp, for every row it fills.
	 */
	private int textSize = 18;

	public WheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	/** Text size of the items, in sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getTextSize() {
		return textSize;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public String getItem(int index) {
		// An out-of-range index gives null; a null element shows as an empty string.
		if (index >= 0 && index < getItemsCount()) {
			T item = items[index];
			return item == null ? "" : item.toString();
		}
		return null;
	}

	/** The length of the longest item text. */
	@Override
	public int getMaxLength() {
		// Longest text in characters: {"1", "10", "100"} gives 3, and no items gives 0.
		int max = 0;
		for (int i = 0; i < getItemsCount(); i++) {
			max = Math.max(max, getItem(i).length());
		}
		return max;
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
