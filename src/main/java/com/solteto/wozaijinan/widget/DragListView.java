/*
 * Extends ListView with pull-down refresh, pull-up load more and dragging of a list item shown as
 * a floating image. Touch events take one of three paths in onTouchEvent. While a drag image
 * exists, events move it, scroll the list and push position changes into the wrapped
 * JiNanBaCategoryAdapter. With disableTouch set, events go straight to ListView. Otherwise damped
 * finger movement grows the header height or footer margin, and on release either fires the
 * XListViewListener or springs back through the Scroller animated in computeScroll. The refreshing
 * and loadingMore flags keep the two operations from starting together, and each finished refresh
 * stores its time in default SharedPreferences for the header's time text.
 */
package com.solteto.wozaijinan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.adapter.JiNanBaCategoryAdapter;

public class DragListView extends ListView implements AbsListView.OnScrollListener {
	private OnScrollListener scrollListener;
	private XListViewListener xListener;
	private final String tag = "XListView";
	/**
	 * -1 means no reference point yet; onTouchEvent then seeds it from the current event, so the
	 * first MOVE gives a delta of 0 instead of a jump.
	 */
	private float lastRawY = -1; // last touch event raw y
	private Scroller scroller;
	private boolean pullLoadEnable;
	private boolean pullRefreshEnable = true;
	private HeaderView headerView;
	private TextView headerTimeText;
	private TextView headerHintText;
	RelativeLayout headerContent;
	private boolean refreshing = false;
	private int scrollSpeed;
	/**
	 * Last position passed to adapter.update; comparing against it makes update run only when the
	 * hovered position changes.
	 */
	int previousDragPosition;
	private boolean locked;
	private GestureDetector gestureDetector;
	private ImageView dragView;
	private WindowManager.LayoutParams dragLayoutParams;
	private WindowManager windowManager;
	int touchDownY;
	int dragOffsetY;
	int topEdge;
	int bottomEdge;
	/**
	 * Appended to LAST_UPDATED_KEY, so with -1 the preference key is "updated_at-1".
	 */
	private int listId = -1;
	/**
	 * List position under the finger while dragging, where the header row is position 0; -1 keeps
	 * onTouchEvent out of its drag branch.
	 */
	int dragPosition;
	private boolean disableTouch;
	/**
	 * Raw screen y minus list-relative y at the last DOWN, i.e. the list's top on screen; it
	 * converts list y into window y for the floating image.
	 */
	private int rawTouchOffset;

	/**
	 * While locked, DOWN positions are not recorded and onTouchEvent skips its drag branch.
	 */
	public void setLock(boolean isLock) {
		locked = isLock;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean onIntercep;
		// Only records the DOWN and returns false, so children still receive the gesture; every
		// other case keeps ListView's own interception.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && !locked) {
			touchDownY = (int) ev.getY();
			rawTouchOffset = (int) (ev.getRawY() - touchDownY);
			onIntercep = false;
		} else {
			onIntercep = super.onInterceptTouchEvent(ev);
		}
		return onIntercep;
	}

	/**
	 * Adds an ImageView holding the bitmap as its own window. FLAG_NOT_TOUCHABLE lets touches keep
	 * reaching this list. The view and WindowManager are kept so removeDragView can remove the
	 * window. Each call adds another window, so calls must be paired with removeDragView.
	 */
	void showDragView(Bitmap bitmap, int touchSlopY) {
		dragLayoutParams = new WindowManager.LayoutParams();
		dragLayoutParams.gravity = Gravity.TOP;
		dragLayoutParams.x = 0;
		// E.g. touch at list y 300, dragOffsetY 40, list top at screen y 150: the window is placed
		// at y 410.
		dragLayoutParams.y = touchSlopY - dragOffsetY + rawTouchOffset;
		dragLayoutParams.width = LayoutParams.WRAP_CONTENT;
		dragLayoutParams.height = LayoutParams.WRAP_CONTENT;
		dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		dragLayoutParams.windowAnimations = 0;
		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmap);
		windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.addView(imageView, dragLayoutParams);
		dragView = imageView;

	}

	/**
	 * Runs for each MOVE during a drag. It moves the image, takes dragPosition from the row at x 0
	 * under the finger, then calls updateDragPosition and adjustScroll, which both read that
	 * position.
	 */
	public void onDrag(int eventY) {
		int itemHomeTop = eventY - dragOffsetY;
		if (dragView != null) {
			// The image follows only while its top stays at or below the list top; above that it
			// stays where it last was.
			if (itemHomeTop >= 0) {
				dragLayoutParams.alpha = 0.5f;
				dragLayoutParams.y = eventY - dragOffsetY + rawTouchOffset;
				windowManager.updateViewLayout(dragView, dragLayoutParams);
			}
		}
		int itemnum = pointToPosition(0, eventY);
		if (itemnum != AdapterView.INVALID_POSITION) {
			dragPosition = itemnum;

		}
		updateDragPosition(eventY);
		adjustScroll(eventY);

	}

	/**
	 * Speed grows by 1 px per 10 px past an edge. E.g. topEdge 100, y 40 gives (60)/10+1 = 7.
	 * bottomEdge 500, y 559 gives -(60)/10 = -6.
	 */
	public void adjustScroll(int eventY) {
		if (eventY < topEdge) {
			scrollSpeed = (topEdge - (eventY)) / 10 + 1;
		} else if (eventY > bottomEdge) {
			scrollSpeed = -((eventY + 1) - bottomEdge) / 10;
		} else {
			scrollSpeed = 0;
		}
		// Re-anchoring the hovered row at its top plus scrollSpeed scrolls the list; a positive
		// speed pushes the row down and reveals earlier items. If that row has no view, nothing
		// scrolls.
		View v = getChildAt(dragPosition - getFirstVisiblePosition());
		if (v != null) {
			setSelectionFromTop(dragPosition, v.getTop() + scrollSpeed);
		}

	}

	public void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			dragView = null;
		}

	}

	private void updateDragPosition(int eventY) {
		// The cast needs the list adapter to be a HeaderViewListAdapter, which ListView uses once
		// a header exists, wrapping a JiNanBaCategoryAdapter.
		if (dragPosition < getAdapter().getCount()) {
			JiNanBaCategoryAdapter adapter = (JiNanBaCategoryAdapter) ((HeaderViewListAdapter) getAdapter())
					.getWrappedAdapter();
			// Position 0 is the header row, so it is never sent to the adapter.
			if (dragPosition > 0 && dragPosition != previousDragPosition) {
				adapter.dragPosition = dragPosition;
				adapter.isDragging = true;
				adapter.update(previousDragPosition, dragPosition);
				previousDragPosition = dragPosition;
			}
		}
		// dragPosition is recomputed only after the adapter update, so the new value is used on
		// the next MOVE.
		int itemnum = pointToPosition(0, eventY);
		if (itemnum != AdapterView.INVALID_POSITION) {
			dragPosition = itemnum;
		}
		// Above the first child or below the last child, the position is clamped to 0 or count-1.
		// This reads getChildAt(0), so at least one child must be laid out.
		if (eventY < getChildAt(0).getTop()) {
			dragPosition = 0;

		} else if (eventY > getChildAt(getChildCount() - 1).getBottom()) {
			dragPosition = getAdapter().getCount() - 1;

		}
	}

	/**
	 * Called after removeDragView on UP or CANCEL. It clears the adapter's dragging flag, redraws
	 * its rows and calls saveOrder.
	 */
	public void endDrag(int eventY) {
		if (dragPosition < getAdapter().getCount()) {
			JiNanBaCategoryAdapter adapter = (JiNanBaCategoryAdapter) ((HeaderViewListAdapter) getAdapter())
					.getWrappedAdapter();
			adapter.isDragging = false;
			adapter.notifyDataSetChanged();
			adapter.saveOrder();
		}

	}

	/**
	 * the interface to trigger refresh and load more.
	 */
	public interface XListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setOnItemLongClickListener(new DragListViewLongClickListener(this));
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// XListView need the scroll event, and it will dispatch the event to
		// user's listener (as a proxy).
		super.setOnScrollListener(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		headerView = new HeaderView(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(R.id.xlistview_header_content);
		headerTimeText = (TextView) headerView
				.findViewById(R.id.xlistview_header_time);

		headerHintText = (TextView) headerView
				.findViewById(R.id.xlistview_header_hint_textview);

		// Added as a non-selectable row; that makes ListView wrap the adapter, which the drag code
		// relies on.
		addHeaderView(headerView, null, false);
		footerView = new FooterView(context);
		footerHintText = (TextView) footerView
				.findViewById(R.id.xlistview_footer_hint_textview);

		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new DragListViewGlobalLayoutListener(this));

	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// add the footer only once, before the adapter is set.
		if (footerAdded == false && pullLoadEnable) {
			// The footer is added only if pullLoadEnable is already true here, so
			// setPullLoadEnable(true) has to come before setAdapter for the footer to be a list
			// row.
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	/**
	 * skip pull handling and pass touch events straight to the list
	 */
	public void setDisableTouch(boolean disableTouch) {
		this.disableTouch = disableTouch;
	}

	/**
	 * enable or disable pull down refresh feature.
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// Only the header content's visibility changes; the header row itself stays in the list.
		if (!pullRefreshEnable) { // disable, hide the content
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * enable or disable pull up load more feature.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!pullLoadEnable) {
			footerView.hide();
		} else {
			// Re-enabling clears any pending load so a new one can start.
			loadingMore = false;
			footerView.show();
			footerView.setState(0); // normal

		}
	}

	/**
	 * stop refresh, reset header view.
	 */
	public void stopRefresh() {
		// Does nothing unless a refresh is running. The saved time is what updateTimeText later
		// reads.
		if (refreshing == true) {
			refreshing = false;
			resetHeader();
			preferences.edit()
					.putLong(LAST_UPDATED_KEY + listId,
							System.currentTimeMillis()).commit();
		}
	}

	public void startRefresh() {
		// Starts a refresh from code, without a pull. Does nothing if one is already running.
		if (refreshing == false) {
			refreshing = true;
			headerView.setState(2); // refreshing
			headerView.setVisiableHeight(LayoutParams.MATCH_PARENT);
			if (xListener != null) {
				xListener.onRefresh();
			}
		}
	}

	/**
	 * stop load more, reset footer view.
	 */
	public void stopLoadMore() {
		if (loadingMore == true) {
			loadingMore = false;
			footerView.setState(0); // normal
		}
	}

	@SuppressLint("ResourceAsColor")
	public void setPullIsEnable(boolean enable) {
		// When enabled, shows the normal hint saved by setFooterHints, or empty text if none was
		// set.
		if (enable) {
			if (footerHint == null) {
				footerHintText.setText("");
			} else {
				footerHintText.setText(footerHint);
			}

		} else {
			footerHintText.setText("");
		}
	}

	public void setFooterHints(String normal, String ready) {
		footerHint = normal;
		footerView.setHints(normal, ready);
	}

	public void setHeaderHints(String normal, String ready) {
		headerView.setHints(normal, ready);
	}

	public void updateHeaderTime() {
		updateTimeText();
	}

	public interface HeaderScrollListener extends OnScrollListener {
		void onHeaderScroll(View view);
	}

	private void notifyHeaderScroll() {
		// Only listeners that also implement HeaderScrollListener are told about header movement.
		if (scrollListener instanceof HeaderScrollListener) {
			((HeaderScrollListener) scrollListener).onHeaderScroll(this);
		}
	}

	private void updateTimeText() {
		// -1 is the default when no time was saved. E.g. pass 150000 ms gives 2 with the minute
		// unit; 45 days gives 45/30 = 1 with the month unit; a negative pass means the clock is
		// behind the saved time.
		lastUpdateTime = preferences.getLong(LAST_UPDATED_KEY + listId, -1);
		long now = System.currentTimeMillis();
		long pass = now - lastUpdateTime;
		String time = null;
		if (lastUpdateTime == -1) {
			time = getResources().getString(R.string.not_updated_yet);
		} else if (pass < 0) {
			time = getResources().getString(R.string.time_error);
		} else if (pass < MILLIS_PER_MINUTE) {
			time = getResources().getString(R.string.updated_just_now);
		} else if (pass < MILLIS_PER_HOUR) {
			time = pass / MILLIS_PER_MINUTE + "分钟";
			time = String.format(getResources()
					.getString(R.string.updated_at), time);
		} else if (pass < MILLIS_PER_DAY) {
			time = pass / MILLIS_PER_HOUR + "小时";

			time = String.format(getResources()
					.getString(R.string.updated_at), time);
		} else if (pass < MILLIS_PER_30_DAYS) {
			time = pass / MILLIS_PER_DAY + "天";
			time = String.format(getResources()
					.getString(R.string.updated_at), time);
		} else if (pass < MILLIS_PER_360_DAYS) {
			time = pass / MILLIS_PER_30_DAYS + "个月";
			time = String.format(getResources()
					.getString(R.string.updated_at), time);
		} else {
			time = pass / MILLIS_PER_360_DAYS + "年";
			time = String.format(getResources()
					.getString(R.string.updated_at), time);
		}
		headerTimeText.setText(time);
	}

	private void updateHeader(float delta) {
		// Delta is added to the current height, so a negative delta shrinks the header.
		headerView.setVisiableHeight((int) delta
				+ headerView.getVisiableHeight());

		if (pullRefreshEnable && !refreshing) { // 未处于刷新状态时更新头部状态
			// Above refreshThreshold pixels of visible header, releasing the pull starts a
			// refresh.
			if (headerView.getVisiableHeight() > refreshThreshold) {
				headerView.setState(1); // ready
			} else {
				headerView.setState(0); // normal
			}

			if (loadingMore) {
				headerContent.setVisibility(View.INVISIBLE);
			} else {
				headerContent.setVisibility(View.VISIBLE);
			}
		}
		updateHeaderTime();
		// Keeps the list pinned at its top while the header is pulled.
		setSelection(0); // scroll to top each time
	}

	private void resetHeader() {
		// Animates the header toward 0, or toward refreshThreshold when a refresh is running. E.g.
		// height 300 and threshold 200 while refreshing: the scroll runs from 300 by -100 over 400
		// ms.
		int height = headerView.getVisiableHeight();
		if (height == 0) // not visible.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (refreshing && height <= refreshThreshold) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (refreshing && height > refreshThreshold) {
			finalHeight = refreshThreshold;
		}
		scrollTarget = SCROLL_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}

	private void updateFooter(float delta) {
		// The footer's bottom margin holds the pull-up distance; it is applied even when load more
		// is disabled.
		int height = footerView.getBottomMargin() + (int) delta;
		if (pullLoadEnable && !loadingMore) {
			if (height > LOAD_MORE_THRESHOLD) {
				footerView.setState(1); // ready
			} else {
				footerView.setState(0); // normal
			}
			if (refreshing) {
				footerView.hide();
			} else {
				footerView.show();
			}
		}
		footerView.setBottomMargin(height);
	}

	private void resetFooter() {
		// Animates the margin from its current value back to 0; if it is already 0, nothing
		// happens.
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollTarget = SCROLL_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					SCROLL_DURATION);
			invalidate();
		}
	}

	private void startLoadMore() {
		loadingMore = true;
		footerView.setState(2); // loading
		if (xListener != null) {
			xListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean onTouc;
		// During a drag every event is consumed here and never reaches ListView.
		if (dragView != null && dragPosition != -1 && !locked) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				onDrag((int) ev.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int eventY = (int) ev.getY();
				removeDragView();
				endDrag(eventY);
				break;
			}
			onTouc = true;
		} else if (disableTouch) {
			onTouc = super.onTouchEvent(ev);
		} else {
			if (lastRawY == -1) {
				lastRawY = ev.getRawY();
			}
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastRawY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				final float deltaY = ev.getRawY() - lastRawY;
				lastRawY = ev.getRawY();
				// Movement is divided by OFFSET_RADIO, so a 90 px finger move grows the header by
				// 50 px. Header pulling wins over footer pulling when both checks could apply.
				if (getFirstVisiblePosition() == 0
						&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
					// the first item is showing, header has shown or pull down.
					updateHeader(deltaY / OFFSET_RADIO);
					notifyHeaderScroll();
				} else if (getLastVisiblePosition() == totalItemCount - 1
						&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
					// last item, already pulled up or want to pull up.
					updateFooter(-deltaY / OFFSET_RADIO);
				}
				break;
			default:
				// Covers UP, CANCEL and every other action; the next gesture starts with a fresh
				// lastRawY.
				lastRawY = -1; // reset
				if (getFirstVisiblePosition() == 0) {
					// invoke refresh
					if (refreshing == false && pullRefreshEnable
							&& loadingMore == false
							&& headerView.getVisiableHeight() > refreshThreshold) {
						// A refresh starts only when none is running, pull refresh is enabled, no
						// load is running and the header is past the threshold.
						refreshing = true;
						headerView.setState(2); // refreshing
						if (xListener != null) {
							xListener.onRefresh();
						}
					}
					resetHeader();
				} else if (getLastVisiblePosition() == totalItemCount - 1) {
					// invoke load more.
					if (loadingMore == false && pullLoadEnable
							&& refreshing == false
							&& footerView.getBottomMargin() > LOAD_MORE_THRESHOLD) {
						startLoadMore();
					}
					resetFooter();
				}
				break;
			}
			// ListView still receives the event, so normal scrolling continues alongside the pull
			// handling.
			onTouc = super.onTouchEvent(ev);
		}
		return onTouc;
	}

	@Override
	public void computeScroll() {
		// Each frame applies the Scroller's current value to the target chosen by scrollTarget.
		// postInvalidate keeps frames coming until computeScrollOffset returns false.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == SCROLL_HEADER) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyHeaderScroll();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stores the listener; this view stays the list's real scroll listener and forwards
		// events to it.
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		// Reaching the last row while idle also starts a load, without any pull.
		if (getLastVisiblePosition() == totalItemCount - 1
				&& scrollState == SCROLL_STATE_IDLE && loadingMore == false
				&& pullLoadEnable && refreshing == false) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Cached for the last-row checks in onTouchEvent and onScrollStateChanged; the count
		// includes header and footer rows.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	/**
	 * set X listener, call back when pull down or pull up
	 */
	public void setXListViewListener(XListViewListener l) {
		xListener = l;
	}

	/** 阻尼 **/
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Length in milliseconds of every header and footer spring-back.
	 */
	private static final int SCROLL_DURATION = 400;
	public static final long MILLIS_PER_MINUTE = 60 * 1000;
	public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	public static final long MILLIS_PER_30_DAYS = 30 * MILLIS_PER_DAY;
	/**
	 * Twelve 30-day months, i.e. 360 days.
	 */
	public static final long MILLIS_PER_360_DAYS = 12 * MILLIS_PER_30_DAYS;

	private long lastUpdateTime;
	private final static String LAST_UPDATED_KEY = "updated_at";
	private SharedPreferences preferences;

	/**
	 * Footer bottom margin, in pixels, beyond which a release starts loading.
	 */
	private static final int LOAD_MORE_THRESHOLD = 50;

	// 显示在Footer的提示
	private String footerHint;
	private static final int SCROLL_HEADER = 0;
	private static final int SCROLL_FOOTER = 1;
	private FooterView footerView;
	private TextView footerHintText;
	private boolean loadingMore;
	private boolean footerAdded;
	private int totalItemCount;
	/**
	 * Holds SCROLL_HEADER or SCROLL_FOOTER and tells computeScroll which view the running Scroller
	 * drives.
	 */
	private int scrollTarget;
	int refreshThreshold;
	private int touchSlop;
}
