/*
 * A ScrollView that turns a drag past the top into a refresh and a drag past the bottom into a
 * load-more. Header and footer layouts are inflated and measured in init, then on the first touch,
 * when headerEnabled is true, added as first and last children of the scroll view's child.
 * onTouchEvent measures the drag from startY and drives a state machine (INIT, PULL, RELEASE,
 * REFRESHING, LOADING) whose visuals updateState applies, calling PullRefreshListener on release.
 * Drags are ignored while loading, so the caller must then call onRefreshComplete or
 * onLoadMoreComplete.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

/**
 * ScrollView顶部和底部刷新控件
 */
public class PullRefreshScrollView extends ScrollView {

	/**
	 * Stays null until the first touch; that null check makes the header and footer insertion run
	 * once.
	 */
	private ViewGroup contentParent = null;

	private LinearLayout headerView = null; // 顶部刷新布局

	private LinearLayout footerView = null; // 底部加载布局

	/**
	 * Read only on the first touch, so it must be set before then; false leaves the header and
	 * footer out of the hierarchy.
	 */
	private boolean headerEnabled = true; // 是否添加顶部和底部刷新布局

	/**
	 * Set when a pull reaches RELEASE; updateState's PULL branch uses it to play the flip-down
	 * animation only when coming back from RELEASE, then clears it.
	 */
	private boolean refreshTriggered; // 控制向上滑动时,箭头的方向

	private Handler handler = null; // 触摸时发送消息

	// 箭头动画向上
	private RotateAnimation flipUpAnimation;

	// 箭头动画向下
	private RotateAnimation flipDownAnimation;

	// 下拉头的View
	private ImageView headArrow;
	private ProgressBar headProgress;
	private TextView headTipsText;
	private TextView headUpdatedText;

	/**
	 * Measured header height; used as the hidden offset and, plus 50, as the release threshold.
	 */
	private int headHeight; // ScrollView顶部刷新高度

	// 底部刷新
	private ImageView footArrow;
	private ProgressBar footProgress;
	private TextView footLoadMoreText;
	private TextView footCarName;

	private int footHeight; // 底部刷新高度

	// 刷新监听器
	private PullRefreshListener listener;

	private static final int STATE_RELEASE = 0; // 松开刷新

	private static final int STATE_PULL = 1; // 下拉刷新

	private static final int STATE_REFRESHING = 2; // 正在加载

	private static final int STATE_INIT = 3; // 初始下拉状态

	private static final int STATE_LOADING = 4; // 底部刷新正在加载状态

	private static final int MSG_SCROLL_UP = 5; // 手指抬起时发送的消息

	private static final int MSG_SCROLL_DOWN = 7; // 手指移动时发送的消息

	private int state; // 当前刷新状态

	/**
	 * Drag origin; while dragging it follows the finger whenever it moves back past it, so the
	 * pull distance never goes negative.
	 */
	private int startY; // 开始的Y值

	private boolean dragging; // 页面是否在拖动

	/**
	 * True once a top pull leaves INIT; onTouchEvent then returns true without calling
	 * ScrollView's handler, so the content does not scroll while the header is pulled.
	 */
	private boolean touchConsumed; // 是否消费这个滑动事件

	private boolean hasMoved; // 是否移动过Y值

	boolean atBottom = false;

	public PullRefreshScrollView(Context context, AttributeSet attrs) {

		super(context, attrs);

		init(context);
	}

	public PullRefreshScrollView(Context context, AttributeSet attrs,
			int defStyle) {

		super(context, attrs, defStyle);

		init(context);
	}

	public PullRefreshScrollView(Context context) {

		super(context);

		init(context);
	}

	public void setHandler(Handler message) {

		handler = message;
	}

	public void init(Context context) {

		LayoutInflater inflater = LayoutInflater.from(context);

		// 动态加载下拉头
		headerView = (LinearLayout) inflater.inflate(
				R.layout.myscrollview_header, null);

		// 动态加载底部刷新
		footerView = (LinearLayout) inflater.inflate(
				R.layout.myscrollview_foot, null);

		// 获取Scrollview下拉箭头和进度
		headArrow = (ImageView) headerView
				.findViewById(R.id.head_arrowImageView);

		headProgress = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);

		headTipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);

		headUpdatedText = (TextView) headerView
				.findViewById(R.id.head_lastUpdatedTextView);

		// 获取Scrollview上拉箭头和进度
		footProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);

		footLoadMoreText = (TextView) footerView.findViewById(R.id.load_more);

		footCarName = (TextView) footerView.findViewById(R.id.load_car_name);

		footArrow = (ImageView) footerView.findViewById(R.id.bom_arrowImageView);

		// Measured before attachment because the hidden offsets are needed before any layout pass;
		// the views were inflated with a null parent, so measureView supplies default layout
		// params.
		measureView(headerView);

		headHeight = headerView.getMeasuredHeight();

		measureView(footerView);

		footHeight = footerView.getMeasuredHeight();

		// 箭头向上动画
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		flipUpAnimation.setInterpolator(new LinearInterpolator());

		flipUpAnimation.setDuration(250);

		flipUpAnimation.setFillAfter(true);

		// 箭头向下的动画
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		flipDownAnimation.setInterpolator(new LinearInterpolator());

		flipDownAnimation.setDuration(200);

		flipDownAnimation.setFillAfter(true);

		state = STATE_INIT;

		dragging = false;

		touchConsumed = false;

		hasMoved = false;
	}

	// 测量View宽高
	@SuppressWarnings("deprecation")
	private void measureView(View aView) {

		ViewGroup.LayoutParams vp = aView.getLayoutParams();

		if (vp == null) {

			vp = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}

		int widthspec = ViewGroup.getChildMeasureSpec(0, 0, vp.width);

		int heightspec;

		int tempHeight = vp.height;

		// Only a positive fixed height is measured exactly; wrap or match values measure
		// unconstrained, so getMeasuredHeight returns the content's natural height.
		if (tempHeight > 0) {

			heightspec = MeasureSpec.makeMeasureSpec(tempHeight,
					MeasureSpec.EXACTLY);

		} else {

			heightspec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		aView.measure(widthspec, heightspec);
	}

	// 设置是否添加顶部和底部刷新布局
	public void setHeaderEnabled(boolean aValue) {

		headerEnabled = aValue;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (contentParent == null) { // 判断contentParent是否已经存在

			// The single child must be a ViewGroup. Negative padding equal to each measured height
			// hides the header above and the footer below, e.g. top padding -100 for a 100-high
			// header.
			contentParent = (ViewGroup) getChildAt(0);
			// 给header和footer设置初始的padding值，为了隐藏header和footer
			headerView.setPadding(0, headHeight * -1, 0, 0);

			headerView.invalidate();

			footerView.setPadding(0, 0, 0, (footHeight * -1));

			footerView.invalidate();

			// 设置是否可以下拉刷新
			if (headerEnabled) {

				contentParent.addView(headerView, 0);

				contentParent.addView(footerView);
			}
		}
		// 当前控件总高度
		int scrollViewAllHeight = contentParent.getHeight();

		// 当前距顶部高度
		int scrollViewPullTopHeight = getScrollY();

		// The bottom-edge test below is zero when scrolled to the end: content 2000 high, view
		// 800, scrollY 1200 gives 2000 - 1200 - 800 = 0.
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:

			// When both edge tests hold, this one runs first and sets dragging, so the drag is
			// treated as a top pull.
			if (getScrollY() == 0 && !dragging) { // 下拉

				startY = (int) ev.getY();

				dragging = true;

				atBottom = false;
			}

			// view.getScrollY() 获取当前的Y坐标
			if ((scrollViewAllHeight - scrollViewPullTopHeight - getHeight() == 0) && !dragging) { // 上拉

				startY = (int) ev.getY();

				dragging = true;

				atBottom = true;
			}
			break;

		case MotionEvent.ACTION_UP:

			// 释放时通知handler
			if (handler != null) {

				handler.sendEmptyMessage(MSG_SCROLL_UP);
			}

			if (state == STATE_PULL) { // 下拉释放，回归原来状态

				state = STATE_INIT;

				updateState();
			}

			// Released past the threshold at the top: updateState pins the header with zero
			// padding, then the listener refreshes.
			if (state == 0 && !atBottom) { // 松开刷新状态，并且顶部刷新

				state = STATE_REFRESHING;

				updateState();

				onRefreshStart();
			}

			// At the bottom the state passes through REFRESHING, and onLoadMoreStart switches it
			// to LOADING when a listener is set.
			if (state == 0 && atBottom) { // 松开刷新状态，且底部加载状态

				state = STATE_REFRESHING;

				updateState();

				onLoadMoreStart();
			}

			dragging = false;

			touchConsumed = false;

			refreshTriggered = false;

			hasMoved = false;
			break;

		case MotionEvent.ACTION_CANCEL:

			// 手势被父控件拦截，恢复初始状态
			if (state == STATE_PULL || state == STATE_RELEASE) {

				state = STATE_INIT;

				updateState();
			}

			dragging = false;

			touchConsumed = false;

			refreshTriggered = false;

			hasMoved = false;
			break;

		case MotionEvent.ACTION_MOVE:

			if (handler != null) { // 移动时通知handler

				handler.sendEmptyMessage(MSG_SCROLL_DOWN);
			}

			int curY = (int) ev.getY(); // 当前Y值

			if (!hasMoved) {
				hasMoved = true;
			}

			// A drag can also start mid-gesture, when the content reaches an edge during the move
			// rather than at ACTION_DOWN.
			if (!dragging && getScrollY() == 0) { // 下拉

				dragging = true;

				startY = curY;

				atBottom = false;
			}

			// view.getScrollY() 获取当前的Y坐标
			if (!dragging && (scrollViewAllHeight - scrollViewPullTopHeight - getHeight() == 0)) { // 移动的时候检查是否应该拖动，上拉

				dragging = true;

				startY = curY;

				atBottom = true;
			}

			if (dragging && !atBottom && state == STATE_INIT && getScrollY() != 0) {

				dragging = false;
			}

			if (!atBottom && state != STATE_REFRESHING && state != STATE_LOADING && dragging) {

				if (curY - startY < 0) {

					startY = curY;
				}
				// 在 松开刷新页面
				if (state == STATE_RELEASE) { // 松开刷新

					if ((curY - startY > 10) && (curY - startY < headHeight + 50)) { // 当前移动值大于10，并且小于下拉头的高度加50

						state = STATE_PULL;

						updateState();

					} else if (curY - startY <= 10) { // 当前移动值小于等于10，恢复初始状态

						state = STATE_INIT;

						updateState();
					}

				}

				// 在 下拉刷新页面
				if (state == STATE_PULL) { // 下拉刷新

					// With headHeight 100 the threshold is 150: in PULL a pull of 150 or more
					// switches to RELEASE, and 10 or less falls back to INIT.
					if (curY - startY >= headHeight + 50) { // 下拉值 大于 下拉头高度 变成 松开刷新

						state = STATE_RELEASE;

						refreshTriggered = true;

						updateState();

					} else if (curY - startY <= 10) { // 初始状态

						state = STATE_INIT;

						updateState();
					}
				}

				// 在 初始化刷新状态页面
				if (state == STATE_INIT) {

					if (curY - startY > 10) { // 下拉值大于10的情况下 变成下拉刷新状态

						state = STATE_PULL;

						updateState();

						touchConsumed = true;
					}
				}

				// 如果是下拉刷新状态
				if (state == STATE_RELEASE && !atBottom) {

					// Both pull states use padding of distance minus headHeight, so the header
					// follows the finger: a 60 pull with headHeight 100 gives -40, showing 60 of
					// it.
					headerView.setPadding(0, curY - startY - headHeight, 0, 0);

					headerView.invalidate();

				} else if (state == STATE_PULL && !atBottom) {

					headerView.setPadding(0, headHeight * -1 + (curY - startY), 0, 0);

					headerView.invalidate();
				}
			} else if (atBottom && state != STATE_REFRESHING && state != STATE_LOADING && dragging) { // 上拉刷新加载页面

				// Here the distance is startY - curY, the upward movement, and startY follows the
				// finger back down. touchConsumed is never set on this side, so ScrollView keeps
				// handling these moves.
				if (startY - curY < 0) {

					startY = curY;
				}

				if (state == STATE_INIT && startY - curY > 0) { // 初始化状态 变成 上拉更多状态

					state = STATE_PULL;

					updateState();
				}

				if (state == STATE_PULL) {

					if ((startY - curY) >= footHeight + 50) {

						state = STATE_RELEASE;

						refreshTriggered = true;

						updateState();

					} else if ((startY - curY < 0)) {

						state = STATE_INIT;

						updateState();
					}
				}

				if (state == STATE_RELEASE) { // 松开加载更多

					if ((startY - curY) < footHeight + 50) {

						state = STATE_PULL;

						updateState();

					} else if ((startY - curY < 0)) {

						state = STATE_INIT;

						updateState();
					}
				}

				// 如果是上拉加载状态
				if ((state == STATE_PULL || state == STATE_RELEASE)) {

					// Bottom padding of distance minus footHeight grows the footer as the finger
					// rises, e.g. 30 up with footHeight 80 gives -50.
					footerView.setPadding(0, 0, 0, startY - curY - footHeight);

					footerView.invalidate();
				}
			}
			break;
		}
		return touchConsumed ? true : super.onTouchEvent(ev);
	}

	// 根据 不同状态 更新 刷新 布局
	private void updateState() {
		switch (state) {
		case STATE_RELEASE:

			if (!atBottom) { // 顶部

				headArrow.setVisibility(View.VISIBLE);

				headProgress.setVisibility(View.GONE);

				headTipsText.setVisibility(View.VISIBLE);

				headUpdatedText.setVisibility(View.VISIBLE);

				headArrow.clearAnimation();

				headArrow.startAnimation(flipUpAnimation);

				headTipsText.setText("松开刷新信息");
			} else {

				footArrow.setVisibility(View.VISIBLE);

				footProgress.setVisibility(View.GONE);

				footArrow.clearAnimation();

				footArrow.startAnimation(flipUpAnimation);

				footLoadMoreText.setText("松开加载留言");
			}
			break;

		case STATE_PULL: // 下拉刷新 不变

			if (!atBottom) {

				headProgress.setVisibility(View.GONE);

				headTipsText.setVisibility(View.VISIBLE);

				headUpdatedText.setVisibility(View.VISIBLE);

				headArrow.clearAnimation();

				headArrow.setVisibility(View.VISIBLE);

				// Played only when coming back from RELEASE, so the arrow turns back down without
				// replaying on every move within PULL.
				if (refreshTriggered) {

					refreshTriggered = false;

					headArrow.clearAnimation();

					headArrow.startAnimation(flipDownAnimation);
				}

				headTipsText.setText("下拉刷新信息");
			} else {

				footProgress.setVisibility(View.GONE);

				footArrow.setVisibility(View.VISIBLE);

				footArrow.clearAnimation();

				if (refreshTriggered) {

					refreshTriggered = false;

					footArrow.clearAnimation();

					footArrow.startAnimation(flipDownAnimation);
				}

				footLoadMoreText.setText("上拉加载留言");
			}
			break;

		case STATE_REFRESHING:

			if (!atBottom) {

				headerView.setPadding(0, 0, 0, 0);

				headProgress.setVisibility(View.VISIBLE);

				headArrow.clearAnimation();

				headArrow.setVisibility(View.GONE);

				headTipsText.setText("正在加载...");

				headUpdatedText.setVisibility(View.VISIBLE);
			} else {

				footerView.setPadding(0, 0, 0, 0);

				footProgress.setVisibility(View.VISIBLE);

				footLoadMoreText.setText("正在加载...");
			}
			break;

		case STATE_INIT: // 隐藏下拉框，默认状态

			if (!atBottom) {

				headerView.setPadding(0, -1 * headHeight, 0, 0);

				headProgress.setVisibility(View.GONE);

				headArrow.clearAnimation();

				headArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow);

				headTipsText.setText("下拉刷新信息");

				headUpdatedText.setVisibility(View.VISIBLE);

				// Collapsing the header also ends the top drag, so the next move must requalify it
				// at the top edge.
				dragging = false;
			} else {

				footerView.setPadding(0, 0, 0, -1 * footHeight);

				footProgress.setVisibility(View.GONE);

				footArrow.clearAnimation();

				footArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);

				footLoadMoreText.setText("上拉加载留言");
			}
			break;
		}
	}

	// 设置刷新监听器
	public void setOnScrollListener(PullRefreshListener aListener) {

		listener = aListener;
	}

	// 开始刷新
	private void onRefreshStart() {

		if (listener != null) {

			listener.onRefresh();
		}

	}

	// 刷新完成
	public void onRefreshComplete() {

		state = STATE_INIT;

		// Forces the header branch of updateState regardless of which edge the last drag used,
		// then restores atBottom.
		boolean wasAtBottom = atBottom;

		atBottom = false;

		updateState();

		atBottom = wasAtBottom;
	}

	// 开始加载更多
	private void onLoadMoreStart() {

		if (listener != null) {

			// Sets LOADING before calling the listener, so a listener that finishes synchronously
			// and calls onLoadMoreComplete leaves the state at INIT.
			state = STATE_LOADING;

			footerView.setVisibility(View.VISIBLE);

			footProgress.setVisibility(View.VISIBLE);

			footArrow.setVisibility(View.GONE);

			footLoadMoreText.setText("正在加载...");

			listener.onLoadMore();
		}

	}

	// 加载更多完成
	public void onLoadMoreComplete() {

		state = STATE_INIT;

		footProgress.setVisibility(View.GONE);

		footArrow.setVisibility(View.VISIBLE);

		footLoadMoreText.setText("上拉加载留言");

		// updateState collapses the side named by atBottom, which is the footer after a bottom
		// load.
		updateState();
	}

	// 下拉框设置汽车名字
	public void setHeadCarName(String carName) {

		headUpdatedText.setText(carName);
	}

	// 上拉框架设置汽车名字
	public void setFootCarName(String carName) {

		footCarName.setText(carName);
	}

	/**
	 * 下拉刷新和上拉加载接口
	 */
	public interface PullRefreshListener {

		public void onRefresh();

		public void onLoadMore();
	}
}
