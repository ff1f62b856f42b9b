/*
 * Small working replacement for the PullToRefresh library (com.handmark.pulltorefresh): a vertical
 * layout holding a header line and the refreshable view. Pulling down while the view is at its top
 * shows the header, and letting go past the threshold calls the refresh listener until
 * onRefreshComplete hides the header again. Only the members the app calls are here.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Handles only a downward pull from the top, unlike the library, which also offers pulling from
 * the end or both ways through its Mode. The header is shown and hidden by visibility rather than
 * by scrolling, so nothing animates.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView headerView;
    private final T refreshableView;
    private final int touchSlop;
    private final int pullThreshold;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float startY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(0, pullThreshold / 4, 0, pullThreshold / 4);
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its top, so a downward pull means refresh. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Hides the header at once, where the library scrolls it smoothly out of sight.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getY();
            pulling = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (event.getY() - startY > touchSlop && isReadyForPull()) {
                pulling = true;
            }
            break;
        default:
            break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = event.getY() - startY;
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            headerView.setVisibility(distance > 0 ? VISIBLE : GONE);
            // The labels are fixed here, where the library reads them from its resources and also
            // shows an arrow and a progress icon.
            headerView.setText(distance > pullThreshold ? "松开刷新" : "下拉刷新");
            return true;
        case MotionEvent.ACTION_UP:
            pulling = false;
            if (distance > pullThreshold) {
                refreshing = true;
                headerView.setText("正在刷新");
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(this);
                }
            } else {
                headerView.setVisibility(GONE);
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            pulling = false;
            headerView.setVisibility(GONE);
            return true;
        default:
            return true;
        }
    }
}
