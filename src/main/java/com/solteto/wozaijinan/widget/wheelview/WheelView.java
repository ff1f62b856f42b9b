/*
 * Draws a vertical picker: rows of text stacked in an off-screen LinearLayout are translated so
 * that the current item sits centred between two lines. onMeasure builds rows around currentItem
 * to size the view. Each onDraw calls updateView, whose rebuildItems fits the rows to
 * getItemsRange and lays them out again when they change. Touches go to the WheelScroller, and
 * doScrollWheelView, the package-visible entry for pixel moves, shifts scrollingOffset and moves
 * currentItem whenever a whole row passes. Measuring, drawing and scrolling share itemsLayout,
 * firstItem and scrollingOffset.
 */
package com.solteto.wozaijinan.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.widget.adapter.WheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Picker wheel: a vertical column of items that scrolls and settles on the current item, drawn
 * between two lines in the middle. Items come from a WheelViewAdapter, as text rows that the
 * ItemsRecycler reuses.
 */
public class WheelView extends View {
	private static final int DEF_VISIBLE_ITEMS = 5;
	private static final int ITEM_PADDING_DP = 8;

	private int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	/**
	 * Row height in pixels; 0 until a row has been measured or read, see getItemHeight.
	 */
	private int itemHeight = 0;
	WheelScroller scroller;
	boolean isScrollingPerformed;
	/**
	 * Pixel shift of the rows from their rest position; positive moves them down, toward lower
	 * indexes.
	 */
	int scrollingOffset;
	private boolean isCyclic = false;
	private LinearLayout itemsLayout;
	/**
	 * Adapter index, possibly negative or past the end, shown by the first child of itemsLayout.
	 */
	private int firstItem;
	private WheelViewAdapter viewAdapter;
	private final ItemsRecycler recycle = new ItemsRecycler(this);
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	/**
	 * Registered only with WheelAdapter adapters, the one type here with observer methods.
	 */
	private final WheelDataObserver dataObserver = new WheelDataObserver(this);
	private final Paint linePaint = new Paint();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new WheelScroller(getContext(), new WheelViewScrollListener(this));
		linePaint.setColor(Color.rgb(0xE8, 0x5A, 0x3C));
		linePaint.setStrokeWidth(2);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		// Moves the observer from the old adapter to the new one when either is a WheelAdapter.
		if (this.viewAdapter instanceof WheelAdapter) {
			((WheelAdapter<?>) this.viewAdapter).unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (this.viewAdapter instanceof WheelAdapter) {
			((WheelAdapter<?>) this.viewAdapter).registerDataSetObserver(dataObserver);
		}
		// A shorter adapter could leave currentItem past its end: item 7 with 5 items restarts at
		// 0.
		if (currentItem >= getItemsCount()) {
			currentItem = 0;
		}
		// Passing true drops every row and the offset, so the next draw rebuilds from the new
		// data.
		invalidateItemsLayout(true);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	void notifyScrollingListenersAboutStart() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	void notifyScrollingListenersAboutEnd() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// Non-cyclic wheels ignore an out-of-range index; cyclic ones wrap it, so -1 with 10 items
		// becomes 9.
		if (index < 0 || index >= count) {
			if (isCyclic) {
				while (index < 0) {
					index += count;
				}
				index %= count;
			} else {
				return;
			}
		}
		if (index != currentItem) {
			if (animated) {
				int itemsToScroll = index - currentItem;
				if (isCyclic) {
					// In a cyclic wheel the other way round may be shorter: with 10 items, going
					// from 1 to 9 is 8 rows one way but 10 + 1 - 9 = 2 rows the other, so
					// itemsToScroll becomes -2.
					int scroll = count + Math.min(index, currentItem) - Math.max(index, currentItem);
					if (scroll < Math.abs(itemsToScroll)) {
						itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
					}
				}
				scroll(itemsToScroll, 0);
			} else {
				// An unanimated jump also drops any partial scroll, so the new item rests exactly
				// centred.
				scrollingOffset = 0;
				currentItem = index;
				invalidate();
			}
		}
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	public boolean isCyclic() {
		return isCyclic;
	}

	/** Drops the item rows (all cached ones too when clearCaches) so that they are built again. */
	public void invalidateItemsLayout(boolean clearCaches) {
		if (clearCaches) {
			recycle.clearCaches();
			if (itemsLayout != null) {
				itemsLayout.removeAllViews();
			}
			scrollingOffset = 0;
		} else if (itemsLayout != null) {
			// An empty ItemsRange contains no index, so no row lies inside the range passed to
			// recycleItems.
			recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
		}
		invalidate();
	}

	private int getItemHeight() {
		// Cached once a real row height is known; until then it returns height / visibleItems,
		// e.g. 250 / 5 = 50, without caching it.
		if (itemHeight != 0) {
			return itemHeight;
		}
		if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
			itemHeight = itemsLayout.getChildAt(0).getHeight();
			if (itemHeight != 0) {
				return itemHeight;
			}
		}
		return getHeight() / visibleItems;
	}

	private int calculateLayoutWidth(int widthSize, int mode) {
		initResourcesIfNecessary();
		itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The first measure is unconstrained, to learn the rows' natural width; EXACTLY then takes
		// the parent's width and AT_MOST caps it.
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int width = itemsLayout.getMeasuredWidth();
		if (mode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			width = Math.max(width, getSuggestedMinimumWidth());
			if (mode == MeasureSpec.AT_MOST && widthSize < width) {
				width = widthSize;
			}
		}
		// Measured again at the final width so that the MATCH_PARENT rows fill it.
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return width;
	}

	private void initResourcesIfNecessary() {
		if (itemsLayout == null) {
			itemsLayout = new LinearLayout(getContext());
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Rows must exist before measuring, since both width and height come from them.
		buildViewForMeasuring();
		int width = calculateLayoutWidth(widthSize, widthMode);
		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = getDesiredHeight(itemsLayout);
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		setMeasuredDimension(width, height);
	}

	private int getDesiredHeight(LinearLayout layout) {
		if (layout != null && layout.getChildAt(0) != null) {
			itemHeight = layout.getChildAt(0).getMeasuredHeight();
		}
		// Rows 40 px high with 5 visible want 200 px, unless the minimum height is larger.
		int desired = itemHeight * visibleItems;
		return Math.max(desired, getSuggestedMinimumHeight());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// itemsLayout is not a child view, so it is laid out here by hand over the whole wheel.
		layout(r - l, b - t);
	}

	private void layout(int width, int height) {
		itemsLayout.layout(0, 0, width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getItemsCount() > 0) {
			updateView();
			drawItems(canvas);
			drawCenterRect(canvas);
		}
	}

	private void drawItems(Canvas canvas) {
		canvas.save();
		// Offset of the current row from the centre: current 10, firstItem 7, rows 40 and height
		// 200 give 3 * 40 + (40 - 200) / 2 = 40, so row 10 draws from 80 to 120.
		int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
		canvas.translate(0, -top + scrollingOffset);
		itemsLayout.draw(canvas);
		canvas.restore();
	}

	private void drawCenterRect(Canvas canvas) {
		int center = getHeight() / 2;
		int offset = getItemHeight() / 2;
		// The lines mark the centre row: height 200 with rows 40 high puts them at 80 and 120.
		canvas.drawLine(0, center - offset, getWidth(), center - offset, linePaint);
		canvas.drawLine(0, center + offset, getWidth(), center + offset, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getViewAdapter() == null) {
			// A disabled wheel, or one without an adapter, still consumes the touch.
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (getParent() != null) {
				// Keeps parents such as scroll views from taking the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return scroller.onTouchEvent(event);
	}

	/** Moves the wheel by delta pixels, changing the current item as whole rows pass. */
	void doScrollWheelView(int delta) {
		scrollingOffset += delta;
		int itemHeight = getItemHeight();
		if (itemHeight == 0) {
			return;
		}
		// Whole rows passed; positive offsets move toward lower indexes.
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemCount = getItemsCount();
		int fixPos = scrollingOffset % itemHeight;
		// A remainder above half a row counts as one more row: rows 40, current 5 and offset 70
		// give count 1 and fixPos 30, so pos goes to 3 and count to 2.
		if (Math.abs(fixPos) <= itemHeight / 2) {
			fixPos = 0;
		}
		if (isCyclic && itemCount > 0) {
			if (fixPos > 0) {
				pos--;
				count++;
			} else if (fixPos < 0) {
				pos++;
				count--;
			}
			while (pos < 0) {
				pos += itemCount;
			}
			pos %= itemCount;
		} else {
			// Non-cyclic wheels clamp at the ends and keep what is left of the offset as
			// overscroll past the first or last item.
			if (pos < 0) {
				count = currentItem;
				pos = 0;
			} else if (pos >= itemCount) {
				count = currentItem - itemCount + 1;
				pos = itemCount - 1;
			} else if (pos > 0 && fixPos > 0) {
				pos--;
				count++;
			} else if (pos < itemCount - 1 && fixPos < 0) {
				pos++;
				count--;
			}
		}
		// setCurrentItem zeroes scrollingOffset, so the offset is saved and then reduced by the
		// rows passed; in the example, 70 - 2 * 40 leaves -10.
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos, false);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * itemHeight;
		// Keeps a long pull within about one view height: height 200 and offset 450 give 50 + 200
		// = 250.
		if (scrollingOffset > getHeight()) {
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
	}

	public void scroll(int itemsToScroll, int time) {
		// Subtracting the current offset makes the scroll land on a row: 2 rows of 40 from offset
		// 10 is 70 pixels.
		int distance = itemsToScroll * getItemHeight() - scrollingOffset;
		scroller.startScroll(distance, time);
	}

	private ItemsRange getItemsRange() {
		if (getItemHeight() == 0) {
			// Returns null while no row height is known.
			return null;
		}
		int first = currentItem;
		int count = 1;
		// Grows evenly around the current item until the rows cover the view: height 200, rows 40
		// and current 10 give first 8, count 5.
		while (count * getItemHeight() < getHeight()) {
			first--;
			count += 2;
		}
		// A partial scroll exposes one more row, on top when the offset is positive, plus any
		// whole rows it spans: offset 90 with the numbers above gives first 5, count 8.
		if (scrollingOffset != 0) {
			if (scrollingOffset > 0) {
				first--;
			}
			count++;
			int emptyItems = scrollingOffset / getItemHeight();
			first -= emptyItems;
			count += Math.abs(emptyItems);
		}
		return new ItemsRange(first, count);
	}

	private boolean rebuildItems() {
		boolean updated = false;
		ItemsRange range = getItemsRange();
		if (itemsLayout != null) {
			// recycleItems returns the index that the first remaining child stands for; a change
			// there means the layout changed.
			int first = recycle.recycleItems(itemsLayout, firstItem, range);
			updated = firstItem != first;
			firstItem = first;
		} else {
			initResourcesIfNecessary();
			updated = true;
		}
		if (!updated) {
			updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
		}
		// When the old first row lies inside the range, missing rows are prepended one by one down
		// to the range's first; otherwise the run restarts at range.getFirst().
		if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
			for (int i = firstItem - 1; i >= range.getFirst(); i--) {
				if (!addViewItem(i, true)) {
					break;
				}
				firstItem = i;
			}
		} else {
			firstItem = range.getFirst();
		}
		int first = firstItem;
		// Rows are appended until the layout holds range.getCount() children; each row that fails
		// while the layout is empty moves first on by one.
		for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
			if (!addViewItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
				first++;
			}
		}
		firstItem = first;
		return updated;
	}

	private void updateView() {
		// Measures and lays out again only when rebuildItems reports a change, so a plain redraw
		// reuses the rows.
		if (rebuildItems()) {
			calculateLayoutWidth(getWidth(), MeasureSpec.EXACTLY);
			layout(getWidth(), getHeight());
		}
	}

	private void buildViewForMeasuring() {
		if (itemsLayout != null) {
			recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
		} else {
			initResourcesIfNecessary();
		}
		// Example: 5 visible around item 0 prepends indexes 2 down to -2, the negative ones as
		// blank rows, so firstItem ends at -2.
		int addItems = visibleItems / 2;
		for (int i = currentItem + addItems; i >= currentItem - addItems; i--) {
			if (addViewItem(i, true)) {
				firstItem = i;
			}
		}
	}

	private boolean addViewItem(int index, boolean first) {
		View view = getItemView(index);
		// getItemView returns null only when there are no items, so false means the wheel is
		// empty.
		if (view != null) {
			if (first) {
				itemsLayout.addView(view, 0);
			} else {
				itemsLayout.addView(view);
			}
			return true;
		}
		return false;
	}

	private boolean isValidItemIndex(int index) {
		// A cyclic wheel accepts any index, since getItemView wraps it.
		return viewAdapter != null && viewAdapter.getItemsCount() > 0
				&& (isCyclic || index >= 0 && index < viewAdapter.getItemsCount());
	}

	private View getItemView(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return null;
		}
		int count = viewAdapter.getItemsCount();
		TextView view;
		if (!isValidItemIndex(index)) {
			// Indexes outside a non-cyclic wheel get blank rows, so the first and last items can
			// still sit in the centre.
			view = (TextView) recycle.obtainEmptyView();
			if (view == null) {
				view = createItemView();
			}
			view.setText("");
			if (viewAdapter instanceof WheelAdapter) {
				view.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((WheelAdapter<?>) viewAdapter).getTextSize());
			}
			return view;
		}
		// Wraps cyclic indexes: with 10 items, -3 becomes 7 and 12 becomes 2.
		while (index < 0) {
			index = count + index;
		}
		index %= count;
		view = (TextView) recycle.obtainCachedView();
		if (view == null) {
			view = createItemView();
		}
		view.setText(viewAdapter.getItem(index));
		if (viewAdapter instanceof WheelAdapter) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((WheelAdapter<?>) viewAdapter).getTextSize());
		}
		return view;
	}

	/**
	 * Rows fill the layout's width on one line with 8 dp padding, so their height follows the text
	 * size; a WheelAdapter's size overrides the 18 sp set here.
	 */
	private TextView createItemView() {
		TextView view = new TextView(getContext());
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_PADDING_DP,
				getResources().getDisplayMetrics());
		view.setPadding(pad, pad, pad, pad);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		view.setTextColor(Color.DKGRAY);
		view.setSingleLine();
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}
}
