package com.solteto.wozaijinan.ui.business.listviewrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solteto.wozaijinan.ui.center.PullToRefreshView;

/**
 * PullToRefreshView that only loads more from its footer (no pull-down refresh); pulling can be
 * turned off while the screen is being edited.
 */
public class PullToRefreshViewFooter extends PullToRefreshView {

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshViewFooter view);
	}

	private boolean pullEnabled = true;
	private int lastY;

	public PullToRefreshViewFooter(Context context) {
		super(context);
	}

	public PullToRefreshViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnFooterRefreshListener(final OnFooterRefreshListener listener) {
		super.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				listener.onFooterRefresh(PullToRefreshViewFooter.this);
			}
		});
	}

	public void enablePull() {
		pullEnabled = true;
	}

	public void disablePull() {
		pullEnabled = false;
	}

	/** Ends a footer load. */
	public void finishLoading() {
		resetFooter();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = y;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && (!pullEnabled || y - lastY > 0)) {
			// no header here, and no pull at all while disabled
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}
}
