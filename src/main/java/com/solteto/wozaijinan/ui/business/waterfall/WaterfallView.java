/*
 * Lays an adapter's item views into two equal vertical columns inside a scroll view, always
 * placing the next item under the column whose measured items are shortest so far. setAdapter
 * swaps the data-set observer and rebuilds at once. Every later change or invalidation of the
 * adapter's data runs fill again, which discards all item views and rebuilds them from position 0.
 * Each item gets its own click listener, which reports its position and adapter id.
 */
package com.solteto.wozaijinan.ui.business.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

/**
 * Waterfall (staggered) grid: the adapter's views go, in order, into whichever column is shortest,
 * so pictures of different heights pack without gaps. A tap on an item calls the item click
 * listener with its position.
 */
public class WaterfallView<T extends ListAdapter> extends ScrollView {

	public interface WaterfallItemClickListener {
		void onItemClick(WaterfallView<?> parent, View view, int position, long id);
	}

	private static final int COLUMNS = 2;
	private LinearLayout[] columns;
	private T adapter;
	private WaterfallItemClickListener itemClickListener;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public WaterfallView(Context context) {
		super(context);
		init(context);
	}

	public WaterfallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		int gap = (int) (4 * getResources().getDisplayMetrics().density);
		columns = new LinearLayout[COLUMNS];
		for (int i = 0; i < COLUMNS; i++) {
			columns[i] = new LinearLayout(context);
			columns[i].setOrientation(LinearLayout.VERTICAL);
			columns[i].setPadding(gap, 0, gap, 0);
			// Width 0 with weight 1 gives each column an equal share of the row.
			row.addView(columns[i], new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(T adapter) {
		// Detaches from the old adapter first, or its changes would keep refilling this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fill();
	}

	public void setOnItemClickListener(WaterfallItemClickListener listener) {
		itemClickListener = listener;
	}

	/** Puts every item of the adapter into the columns again. */
	private void fill() {
		int[] heights = new int[COLUMNS];
		for (LinearLayout column : columns) {
			column.removeAllViews();
		}
		if (adapter == null) {
			return;
		}
		// Before the first layout getWidth is 0, so the screen width is split instead; for
		// example, 1080 px gives 540 per column.
		int width = getWidth() > 0 ? getWidth() / COLUMNS : getResources().getDisplayMetrics().widthPixels / COLUMNS;
		for (int position = 0; position < adapter.getCount(); position++) {
			final View item = adapter.getView(position, null, columns[0]);
			// Strict < keeps ties in the lower column: heights {300, 300} pick column 0, and {300,
			// 200} pick column 1.
			int shortest = 0;
			for (int i = 1; i < COLUMNS; i++) {
				if (heights[i] < heights[shortest]) {
					shortest = i;
				}
			}
			columns[shortest].addView(item, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// Measured at the column width with unbounded height, so its height is known now,
			// before any layout pass.
			item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			heights[shortest] += item.getMeasuredHeight();
			final int itemPosition = position;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(WaterfallView.this, item, itemPosition,
								adapter.getItemId(itemPosition));
					}
				}
			});
		}
	}
}
