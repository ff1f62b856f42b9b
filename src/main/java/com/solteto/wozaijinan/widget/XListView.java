package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

/**
 * List with pull-down refresh and pull-up load more. Pulling the header past its height and
 * releasing calls the listener's onRefresh; pulling the footer up, or settling at the last row,
 * calls onLoadMore. The caller ends them with stopRefresh and stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** the interface to trigger refresh and load more. */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	/** The same listener under the name other screens use. */
	public interface XListViewListener extends IXListViewListener {
	}

	/** The same listener under the name other screens use. */
	public interface OnXListViewListener extends IXListViewListener {
	}

	private static final float OFFSET_RADIO = 1.8f;
	private static final int SCROLL_DURATION = 400;
	private static final int LOAD_MORE_THRESHOLD = 50;
	private static final int SCROLL_HEADER = 0;
	private static final int SCROLL_FOOTER = 1;

	private OnScrollListener scrollListener;
	private IXListViewListener xListener;
	private float lastRawY = -1;
	private Scroller scroller;
	private HeaderView headerView;
	private RelativeLayout headerContent;
	private TextView headerTimeText;
	private FooterView footerView;
	private TextView footerHintText;
	private String footerHint;
	private int headerHeight;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean footerAdded;
	private int totalItemCount;
	private int scrollTarget;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		super.setOnScrollListener(this);
		headerView = new HeaderView(context);
		headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
		headerTimeText = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		addHeaderView(headerView, null, false);
		footerView = new FooterView(context);
		footerHintText = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pullLoadEnable && !loadingMore && !refreshing) {
					startLoadMore();
				}
			}
		});
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						headerHeight = headerContent.getHeight();
						getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// the footer goes in once, before the adapter is set.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	/** enable or disable pull down refresh feature. */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/** enable or disable pull up load more feature. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!pullLoadEnable) {
			footerView.hide();
		} else {
			loadingMore = false;
			footerView.show();
			footerView.setState(FooterView.STATE_NORMAL);
		}
	}

	/** Shows the footer's hint text, or clears it (load more still works when enabled). */
	public void setPullIsEnable(boolean enable) {
		if (enable) {
			footerHintText.setText(footerHint == null ? "" : footerHint);
		} else {
			footerHintText.setText("");
		}
	}

	/** stop refresh, reset header view. */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	/** stop load more, reset footer view. */
	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(FooterView.STATE_NORMAL);
		}
	}

	/** Shows the header as refreshing and calls onRefresh, as a pull would. */
	public void startRefresh() {
		if (!refreshing) {
			refreshing = true;
			headerView.setState(HeaderView.STATE_REFRESHING);
			headerView.setVisiableHeight(headerHeight > 0 ? headerHeight : LayoutParams.WRAP_CONTENT);
			if (xListener != null) {
				xListener.onRefresh();
			}
		}
	}

	/** set last refresh time */
	public void setRefreshTime(String time) {
		headerTimeText.setText(time);
	}

	public void setHeaderHints(String normal, String ready) {
		headerView.setHints(normal, ready);
	}

	public void setFooterHints(String normal, String ready) {
		footerHint = normal;
		footerView.setHints(normal, ready);
	}

	/** Same as setHeaderHints, under the other names the screens use. */
	public void setHeaderHint(String normal, String ready) {
		setHeaderHints(normal, ready);
	}

	public void setHeaderText(String normal, String ready) {
		setHeaderHints(normal, ready);
	}

	public void setHeaderHintTexts(String normal, String ready) {
		setHeaderHints(normal, ready);
	}

	public void setRefreshHints(String normal, String ready) {
		setHeaderHints(normal, ready);
	}

	/** Same as setFooterHints, under the other names the screens use. */
	public void setFooterHint(String normal, String ready) {
		setFooterHints(normal, ready);
	}

	public void setFooterText(String normal, String ready) {
		setFooterHints(normal, ready);
	}

	public void setFooterHintTexts(String normal, String ready) {
		setFooterHints(normal, ready);
	}

	public void setLoadMoreHint(String normal, String ready) {
		setFooterHints(normal, ready);
	}

	/** Starts a refresh from code (on opening or on a new filter), as a pull would. */
	public void autoRefresh() {
		startRefresh();
	}

	public void refresh() {
		startRefresh();
	}

	public void finishRefresh() {
		stopRefresh();
	}

	/** Puts header and footer back to their idle state after a load ended, whatever its outcome. */
	public void resetState() {
		refreshing = false;
		loadingMore = false;
		headerView.setState(HeaderView.STATE_NORMAL);
		resetHeader();
		if (pullLoadEnable) {
			footerView.setState(FooterView.STATE_NORMAL);
		}
		resetFooter();
	}

	public void resetListState() {
		resetState();
	}

	public void resetLoadState() {
		resetState();
	}

	public void finishLoading() {
		resetState();
	}

	public void hideFooter() {
		footerView.hide();
	}

	/** Same as updateRefreshTime, under the name the screens use. */
	public void setRefreshTime() {
		updateRefreshTime();
	}

	/** Shows the time of the last refresh in the header. */
	public void updateRefreshTime() {
		setRefreshTime(new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA)
				.format(new java.util.Date()));
	}

	/** The header's online-count row (hidden until a screen shows it). */
	public LinearLayout getOnLineLayout() {
		return headerView.getOnLineLayout();
	}

	public void setXListViewListener(IXListViewListener l) {
		xListener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	private void updateHeader(float delta) {
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		if (pullRefreshEnable && !refreshing) {
			headerView.setState(headerView.getVisiableHeight() > headerHeight
					? HeaderView.STATE_READY : HeaderView.STATE_NORMAL);
		}
		setSelection(0);
	}

	public void resetHeader() {
		int height = headerView.getVisiableHeight();
		if (height == 0) {
			return;
		}
		if (refreshing && height <= headerHeight) {
			return;
		}
		int finalHeight = 0;
		if (refreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}
		scrollTarget = SCROLL_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooter(float delta) {
		int height = footerView.getBottomMargin() + (int) delta;
		if (pullLoadEnable && !loadingMore) {
			footerView.setState(height > LOAD_MORE_THRESHOLD
					? FooterView.STATE_READY : FooterView.STATE_NORMAL);
		}
		footerView.setBottomMargin(height);
	}

	public void resetFooter() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollTarget = SCROLL_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	private void startLoadMore() {
		loadingMore = true;
		footerView.setState(FooterView.STATE_LOADING);
		if (xListener != null) {
			xListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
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
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeader(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooter(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			lastRawY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnable && !refreshing && !loadingMore
						&& headerView.getVisiableHeight() > headerHeight) {
					refreshing = true;
					headerView.setState(HeaderView.STATE_REFRESHING);
					if (xListener != null) {
						xListener.onRefresh();
					}
				}
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (pullLoadEnable && !loadingMore && !refreshing
						&& footerView.getBottomMargin() > LOAD_MORE_THRESHOLD) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == SCROLL_HEADER) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		// settling at the last row loads more, without any pull.
		if (getLastVisiblePosition() == totalItemCount - 1 && scrollState == SCROLL_STATE_IDLE
				&& pullLoadEnable && !loadingMore && !refreshing) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
