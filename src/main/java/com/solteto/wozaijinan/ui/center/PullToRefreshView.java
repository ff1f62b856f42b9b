/*
 * Adds pull-to-refresh at both ends of one scrolling child, either an AdapterView or a ScrollView,
 * declared in XML between a header and a footer that this layout creates itself. The header starts
 * with a negative top margin equal to its height, so it sits hidden above the content. Every drag,
 * up or down, is shown by changing only that margin. onInterceptTouchEvent takes over a gesture
 * once canPull finds the content at an edge. onTouchEvent then moves the margin and updates the
 * labels, and on release either starts a refresh or springs back. The owner ends a refresh by
 * calling the matching reset or complete method.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

/**
 * Children end up ordered as header, the XML children, then the footer, because the header is
 * added in the constructor and the footer after inflation finishes.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * 日志
	 */
	private final static String TAG = "PullToRefreshView";
	/**
	 * 松开刷新
	 */
	private final static int STATE_RELEASE_TO_REFRESH = 3;
	/**
	 * 下拉回弹
	 */
	private final static int STATE_PULL_TO_REFRESH = 2;
	
	/**
	 * 正在刷新
	 */
	private final static int STATE_REFRESHING = 4;
	/**
	 * canPull sets pullFrom to one of these before a drag is handled, and onTouchEvent uses it to
	 * choose between header and footer logic.
	 */
	private final static int PULL_FROM_START = 1;
	private final static int PULL_FROM_END = 0;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private View headerView, footerView;
	// 动画效果
	private RotateAnimation flipAnimation, reverseFlipAnimation;
	private LayoutInflater inflater;
	private TextView headerText;
	private TextView footerText;
	private ImageView headerImage;
	private ImageView footerImage;
	private ProgressBar headerProgress;
	private ProgressBar footerProgress;
	// 上次触摸的坐标
	private int lastMotionY;
	/**
	 * 包含header的高度
	 */
	private int headerHeight;
	/**
	 * Measured once when the footer is created; the threshold for pulling up is headerHeight +
	 * footerHeight of negative header margin.
	 */
	private int footerHeight;
	/**
	 * 显示的最后刷新时间
	 */
	private TextView headerUpdatedAt;
	/**
	 * 最后刷新时间
	 */
	private String lastUpdatedText;
	/**
	 * While true, onTouchEvent consumes every event without moving the header or changing any
	 * state.
	 */
	private boolean touchLocked;
	/**
	 * Header刷新的状态
	 */
	private int headerState;
	private int footerState;

	/**
	 * ListView or GridView
	 */
	private AdapterView<?> adapterView;
	private ScrollView scrollView;
	/**
	 * 往哪个方向拉
	 */
	private int pullFrom;

	public PullToRefreshView(Context context) {
		super(context);
		initAnimations();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations();
	}

	/**
	 * 初始化动画
	 */
	private void initAnimations() {
		// Rotates the arrow half a turn about its own centre in 250 ms, and fillAfter keeps it
		// pointing the new way until the reverse animation plays.
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(250);
		reverseFlipAnimation.setFillAfter(true);
		
		// The inflater is created before initHeaderView because that method inflates through it.
		inflater = LayoutInflater.from(getContext());
		// 初始化Header view
		initHeaderView();
		
	}

	/**
	 * Header view
	 */
	private void initHeaderView() {
		headerView = inflater.inflate(R.layout.refresh_header, this, false);
		headerImage = (ImageView) headerView
				.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_text);
		headerUpdatedAt = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_updated_at);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.pull_to_refresh_progress);
		// The header is measured before it is attached, so its natural height is known and can be
		// used to hide it.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT, headerHeight);
		// A margin equal to minus its height places the header just above the visible area; a
		// margin of 0 shows it fully.
		params.topMargin = -(headerHeight);
		// 添加Header
		addView(headerView, params);
	}
	
	private void initFooterView() {
		footerView = inflater.inflate(R.layout.refresh_footer, this, false);
		footerImage = (ImageView) footerView
				.findViewById(R.id.pull_to_load_image);
		footerText = (TextView) footerView
				.findViewById(R.id.pull_to_load_text);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.pull_to_load_progress);
		// The footer has no negative margin; it stays below the content and is revealed only by
		// pushing the header margin further negative.
		measureView(footerView);
		footerHeight = footerView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT, footerHeight);
		// 添加Footer
		addView(footerView, params);
	}

	@Override
	protected void onFinishInflate() {
		// Runs only after the XML children exist, so the footer is appended after them and the
		// content view can be looked up among them.
		super.onFinishInflate();
		// 初始化Footer View
		initFooterView();
		// 获取ListView或者GirdView或者ScrollView对象
		findContentView();
	}

	/**
	 * 获取ListView或者GirdView或者ScrollView对象
	 */
	private void findContentView() {
		final int childCount = this.getChildCount();
		// Three is the header, at least one XML child, and the footer.
		if (childCount < 3) {
			throw new IllegalArgumentException(
					"this layout must contain 3 child views,and AdapterView or ScrollView must in"
							+ " the second position!");
		}
		// The loop stops before the last child, which is the footer; if several matching views
		// exist, the last one found wins.
		for (int i = 0; i < childCount - 1; ++i) {
			final View view = this.getChildAt(i);
			if (view instanceof AdapterView<?>) {
				adapterView = (AdapterView<?>) view;
			}
			if (view instanceof ScrollView) {
				scrollView = (ScrollView) view;
			}
		}
		if (adapterView == null && scrollView == null) {
			throw new IllegalArgumentException(
					"must contain a AdapterView or ScrollView in this layout!");
		}
	}

	/**
	 * 测量view的大小
	 * 
	 * @param child
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}

		// Width is measured against an unspecified parent size, and height is exact only when the
		// layout params give a positive pixel height.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			// An unspecified height lets wrap_content or fill_parent headers report the height of
			// their content.
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下
			lastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// 滑动
			final int deltaY = y - lastMotionY;
			// Returning true takes the gesture away from the content child, and later events of
			// the same gesture go to onTouchEvent.
			if (canPull(deltaY)) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchLocked) {
			return true;
		}
		final int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 释放
			final int topMargin = getHeaderTopMargin();
			if(pullFrom == PULL_FROM_START){
				// Example: with headerHeight 60, a margin of 5 starts a refresh, while -10 springs
				// back to -60.
				if (topMargin >= 0) {
					// 开始刷新
					refreshHeader();
				} else {
					// 还原
					setHeaderTopMargin(-headerHeight);
				}
			}else if(pullFrom == PULL_FROM_END){
				// Example: with headerHeight 60 and footerHeight 50, the margin must reach -110 or
				// below for the footer to refresh.
				if (Math.abs(topMargin) >= headerHeight+footerHeight) {
					// 开始刷新
					refreshFooter();
				} else {
					// 还原
					setHeaderTopMargin(-headerHeight);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 移动
			final int deltaY = y - lastMotionY;
			if(pullFrom == PULL_FROM_START){
				Log.i(TAG, " pull down!parent view move!");
				// 刷新Header状态
				updateHeaderState(deltaY);
			}else if(pullFrom == PULL_FROM_END){
				Log.i(TAG, "pull up!parent view move!");
				updateFooterState(deltaY);
			}
			// Moving the base after each step makes the next delta incremental rather than
			// measured from the start of the gesture.
			lastMotionY = y;
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 判断是否可以拉动，并记录拉动的方向
	 * 
	 * @param deltaY
	 */
	private boolean canPull(int deltaY) {
		// While either end is refreshing, no new pull starts, so the pinned header or footer is
		// left in place until reset.
		if(headerState == STATE_REFRESHING||footerState == STATE_REFRESHING)
			return false;
		if (adapterView != null) {
			// An empty adapter has no first child, so it can never be pulled.
			if (deltaY > 0) {
				final View child = adapterView.getChildAt(0);
				if (child == null) {
					return false;
				}
				if (adapterView.getFirstVisiblePosition() == 0
						&& child.getTop() == 0) {
					pullFrom = PULL_FROM_START;
					return true;
				}
				final int top = child.getTop();
				final int padding = adapterView.getPaddingTop();
				// The top-of-list test allows up to 8 px between the first child's top and the
				// list's top padding. Example: top 12 with padding 10 passes.
				if ((adapterView.getFirstVisiblePosition() == 0 && Math.abs(top - padding) <= 8)) {
					pullFrom = PULL_FROM_START;
					return true;
				}
			}else if(deltaY < 0){
				final View child = adapterView.getChildAt(adapterView.getChildCount()-1);
				if (child == null) {
					return false;
				}
				// Pulling up needs the last item visible and its bottom within this layout's
				// height.
				if (child.getBottom() <= getHeight()&&adapterView.getLastVisiblePosition()==adapterView.getCount()-1) {
					pullFrom = PULL_FROM_END;
					return true;
				}
			}
		}
		if (scrollView != null) {
			 View child = scrollView.getChildAt(0);
			// For a ScrollView, the top is reached when the scroll offset is 0.
			if (deltaY > 0 && scrollView.getScrollY() == 0) {
				pullFrom = PULL_FROM_START;
				return true;
			}else if(deltaY < 0&&child.getMeasuredHeight()<=getHeight()+scrollView.getScrollY()){
				pullFrom = PULL_FROM_END;
				return true;
			}
		}
		return false;
	}

	/**
	 * 刷新Header状态
	 * 
	 * @param deltaY
	 */
	private void updateHeaderState(int deltaY) {
		// Labels change only at the two boundaries, and the state check stops the flip animation
		// from restarting on every move.
		int topMargin = applyHeaderDelta(deltaY);
		if (topMargin >= 0 && headerState != STATE_RELEASE_TO_REFRESH) {
			headerText.setText(R.string.pull_to_refresh_release_label);
			headerUpdatedAt.setVisibility(View.VISIBLE);
			headerImage.clearAnimation();
			headerImage.startAnimation(flipAnimation);
			headerState = STATE_RELEASE_TO_REFRESH;
		} else if (topMargin < 0 && topMargin > -headerHeight) {
			if (headerState == STATE_RELEASE_TO_REFRESH) {
				headerImage.clearAnimation();
				headerImage.startAnimation(reverseFlipAnimation);
			}
			headerText.setText(R.string.pull_to_refresh_pull_label);
			headerState = STATE_PULL_TO_REFRESH;
		}
	}
	
	/**
	 * 刷新Footer状态
	 * 
	 * @param deltaY
	 */
	private void updateFooterState(int deltaY) {
		// The shared header margin is moved here too; pulling up drives it below -headerHeight,
		// which lifts the footer into view.
		int topMargin = applyHeaderDelta(deltaY);
		if (Math.abs(topMargin)  >= headerHeight+footerHeight && footerState != STATE_RELEASE_TO_REFRESH) {
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
			footerImage.clearAnimation();
			footerImage.startAnimation(flipAnimation);
			footerState = STATE_RELEASE_TO_REFRESH;
		} else if (Math.abs(topMargin) < headerHeight+footerHeight ) {
			if (footerState == STATE_RELEASE_TO_REFRESH) {
				footerImage.clearAnimation();
				footerImage.startAnimation(reverseFlipAnimation);
			}
			footerText.setText(R.string.pull_to_refresh_footer_pull_label);
			footerState = STATE_PULL_TO_REFRESH;
		}
	}
	
	
	/**
	 * Does nothing when the footer does not exist yet, which is the case before inflation
	 * finishes.
	 */
	public void setFootVisibility(int visibility){
		if(footerView!=null){
			footerView.setVisibility(visibility);
		}
	}

	/**
	 * 应用Header滑动距离
	 * 
	 * @param deltaY
	 */
	private int applyHeaderDelta(int deltaY) {
		LayoutParams p = (LayoutParams) headerView
				.getLayoutParams();
		// Only 30% of the finger movement is applied. Example: margin -60 with delta 20 gives -54.
		// The cast truncates toward zero, so -60 with delta -3 gives -60.9, which becomes -60.
		float c= p.topMargin + deltaY*0.3f;
		// A downward move during a pull from the end stops once the footer is hidden again, and an
		// upward move during a pull from the start stops once the header is hidden, so neither
		// drag reveals the opposite end.
		if(deltaY > 0 && pullFrom == PULL_FROM_END && Math.abs(p.topMargin)<=headerHeight)
			return p.topMargin;
		if(deltaY < 0 && pullFrom == PULL_FROM_START&& Math.abs(p.topMargin)>=headerHeight)
			return p.topMargin;
		p.topMargin = (int) c;
		headerView.setLayoutParams(p);
		invalidate();
		return p.topMargin;
	}

	/**
	 * 刷新Header
	 */
	private void refreshHeader() {
		// Setting the refreshing state first makes canPull refuse new drags until resetHeader
		// runs.
		headerState = STATE_REFRESHING;
		setHeaderTopMargin(0);
		headerImage.setVisibility(View.GONE);
		headerImage.clearAnimation();
		// The arrow drawable is removed here and restored by resetHeader, which sets the arrow
		// resource again.
		headerImage.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText(R.string.pull_to_refresh_refreshing_label);
		if (headerListener != null) {
			headerListener.onHeaderRefresh(this);
		}
	}
	private void refreshFooter(){
		footerState = STATE_REFRESHING;
		// Pins the footer fully in view by keeping the header margin at minus both heights.
		setHeaderTopMargin(-(headerHeight+footerHeight));
		footerImage.setVisibility(View.GONE);
		footerImage.clearAnimation();
		footerImage.setImageDrawable(null);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		if (footerListener != null) {
			footerListener.onFooterRefresh(this);
		}
	}
	/**
	 * 设置Header的topMargin的值
	 * 
	 * @param topMargin
	 */
	private void setHeaderTopMargin(int topMargin) {
		// The changed params must be set again for the layout to pick up the new margin.
		LayoutParams params = (LayoutParams) headerView
				.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
		invalidate();
	}

	/**
	 * 还原Header状态
	 */
	public void resetHeader() {
		// Hides the header again and sets the state back to pull, which lets canPull accept new
		// drags.
		setHeaderTopMargin(-headerHeight);
		headerImage.setVisibility(View.VISIBLE);
		headerImage
				.setImageResource(R.drawable.ic_pulltorefresh_arrow);
		headerText.setText(R.string.pull_to_refresh_pull_label);
		headerProgress.setVisibility(View.GONE);
		headerState = STATE_PULL_TO_REFRESH;
	}

	/**
	 * 设置最后刷新时间并还原Header状态
	 * 
	 * @param pullToRefreshText
	 */
	public void headerRefreshComplete(CharSequence pullToRefreshText) {
		// The timestamp is set before the reset, so it is already in place when the header is next
		// pulled into view.
		setLastUpdated(pullToRefreshText);
		resetHeader();
	}
	/**
	 * 还原Footer状态
	 */
	public void resetFooter() {
		// The footer is hidden by moving the header margin back to -headerHeight, the same resting
		// position as after a header reset.
		setHeaderTopMargin(-headerHeight);
		footerImage.setVisibility(View.VISIBLE);
		footerImage
		.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footerProgress.setVisibility(View.GONE);
		footerState = STATE_PULL_TO_REFRESH;
	}

	public void onHeaderRefreshComplete() {
		resetHeader();
	}

	public void onFooterRefreshComplete() {
		resetFooter();
	}

	/**
	 * 显示最后刷新的时间
	 * 
	 * @param lastUpdated
	 */
	public void setLastUpdated(CharSequence lastUpdated) {
		// A null value hides the timestamp line instead of showing empty text.
		if (lastUpdated != null) {
			headerUpdatedAt.setVisibility(View.VISIBLE);
			headerUpdatedAt.setText(lastUpdated);
		} else {
			headerUpdatedAt.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取Header的当前距顶部的distance
	 */
	private int getHeaderTopMargin() {
		LayoutParams params = (LayoutParams) headerView
				.getLayoutParams();
		return params.topMargin;
	}

	/**
	 * 锁住touch
	 */
	private void lockTouch() {
		this.touchLocked = true;
	}

	/**
	 * 解锁touch
	 */
	private void unlockTouch() {
		this.touchLocked = false;
	}
	/**
	 * 是否显示底部加载更多
	 * 
	 * @param isShow
	 *            true:显示，false:不显示
	 */
	public void setFooterVisible(boolean isShow) {
		// Unlike setFootVisibility, this touches footerView without a null check, so it expects
		// the footer to have been created by inflation.
		if (isShow) {
			footerView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
		}
	}
	/**
	 * 设置Header的刷新监听器
	 * 
	 * @param headerListener
	 */
	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
		this.headerListener = headerListener;
	}

	/**
	 * 设置底部刷新监听器
	 * 
	 * @param footerListener
	 */
	public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
		this.footerListener = footerListener;
	}
	
	
	/**
	 * Called from refreshHeader once a release starts a refresh; the implementation must later
	 * call onHeaderRefreshComplete or headerRefreshComplete to unpin the header.
	 */
	public interface  OnHeaderRefreshListener{
		/**
		 * 头顶部刷新
		 * @param view
		 */
		public void onHeaderRefresh(PullToRefreshView view);
		
	}
	/**
	 * 底部刷新接口
	 */
	public interface OnFooterRefreshListener {

		/**
		 * 底部刷新
		 */
		public void onFooterRefresh(PullToRefreshView view);
	}
}
