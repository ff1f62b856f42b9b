package com.solteto.wozaijinan.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base grid of DragGridView: a GridView that keeps every GridView constructor and can show header
 * views above the items. Each header fills one whole row, so with 3 columns the first item is at
 * position 3.
 */
public class GridViewBase extends GridView {

	private final List<View> headerViews = new ArrayList<View>();
	private int columnCount = 1;

	public GridViewBase(Context context) {
		super(context);
	}

	public GridViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Adds a full-width row above the items; call it before setAdapter. */
	public void addHeaderView(View view) {
		headerViews.add(view);
	}

	/** Sets the number of columns, which the header rows also span. */
	public void setColumNum(int count) {
		columnCount = count;
		setNumColumns(count);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(headerViews.isEmpty() ? adapter : new HeaderAdapter(adapter));
	}

	/** Puts the header rows (one header view and empty cells each) before the wrapped items. */
	private class HeaderAdapter extends BaseAdapter {
		final ListAdapter adapter;

		HeaderAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		int headerCells() {
			return headerViews.size() * columnCount;
		}

		@Override
		public int getCount() {
			return headerCells() + adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return position < headerCells() ? null : adapter.getItem(position - headerCells());
		}

		@Override
		public long getItemId(int position) {
			return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
		}

		@Override
		public boolean isEnabled(int position) {
			return position >= headerCells() && adapter.isEnabled(position - headerCells());
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return position < headerCells() ? IGNORE_ITEM_VIEW_TYPE
					: adapter.getItemViewType(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells()) {
				return adapter.getView(position - headerCells(), convertView, parent);
			}
			View header = headerViews.get(position / columnCount);
			if (position % columnCount != 0) {
				// the other cells of a header row stay empty, as tall as the header
				View empty = new View(getContext());
				empty.setMinimumHeight(header.getMeasuredHeight());
				return empty;
			}
			// One row per header, given again on every call: a measuring pass that asks for the
			// row must not take the header out of the row on screen.
			if (header.getParent() == null) {
				new FullWidthLayout(getContext()).addView(header);
			}
			return (View) header.getParent();
		}
	}

	/** Measures its header at the grid's whole width, though the grid gives it one cell. */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = GridViewBase.this.getMeasuredWidth() - GridViewBase.this.getPaddingLeft()
					- GridViewBase.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
}
