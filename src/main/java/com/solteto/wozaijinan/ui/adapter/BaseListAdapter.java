package com.solteto.wozaijinan.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Base of the list adapters whose getView only makes or reuses a row and whose bindView fills it.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	/** Fills a row made by getView; adapters whose getView fills its rows keep this empty one. */
	public void bindView(int position, View view, ViewGroup parent) {
	}
}
