/*
 * Shows adapter items in a horizontally scrolling strip that is driven by touch gestures, D-pad
 * keys and a Scroller-based FlingRunnable. Touch events go to a GestureDetector. onScroll moves
 * children directly through trackMotionScroll, while onFling passes the velocity to FlingRunnable,
 * which posts itself each frame and feeds deltas into the same method. trackMotionScroll clamps
 * each move so the first item stops at left padding plus spacing and the last item stops at screen
 * width minus right padding and spacing. It then offsets the children, stashes off-screen ones in
 * mRecycler and builds new ones through makeAndAddView. When movement ends, scrollIntoSlots reads
 * m_GestureDirection to settle the end item, and any selection notice held back by
 * mSuppressSelectionChanged is delivered then.
 */
package com.letv.android.sdk.play;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.Scroller;

import com.letv.android.sdk.data.R;
import com.letv.android.sdk.main.LetvConstant;
import com.letv.android.sdk.play.utils.UIs;

public class HoriGallery extends HoriAbsSpinner implements GestureDetector.OnGestureListener {
	/**
	 * When true, the selectionChanged override skips the notification. It is set during scrolls
	 * and flings if mShouldCallbackDuringFling is false, and onFinishedMovement clears it and
	 * sends the held-back notice.
	 */
	boolean mSuppressSelectionChanged;
	private ViewPager pager;
	/**
	 * Holds the center computed by the last directional call to getCenterOfGallery. It stays -1
	 * until a gesture sets a direction, and that value is returned unchanged for
	 * INVALID_DIRECTION.
	 */
	private int mDynamicCenter = -1;
	/**
	 * Written by onScroll and onFling, and reset to INVALID by taps and by galleries that cannot
	 * scroll. scrollIntoSlots reads it: RIGHT_DIRECTION settles the first child and LEFT_DIRECTION
	 * settles the last.
	 */
	private byte m_GestureDirection = INVALID_DIRECTION;
    private static final byte LEFT_DIRECTION = 1;
    private static final byte RIGHT_DIRECTION = -1;
    private static final byte INVALID_DIRECTION = 0;
    /**
     * Pixels placed between neighbouring children and between the end children and the padded
     * edges; also the margin used by the end-stop checks.
     */
    private int mSpacing = 0;
    /**
     * Duration in milliseconds of the animated scrolls started by FlingRunnable.startScroll.
     */
    private int mAnimationDuration = 400;
	/**
	 * Only 16, 48 and 80 (the Gravity values CENTER_VERTICAL, TOP and BOTTOM) are recognised by
	 * calculateTop; any other value gives a child top of 0.
	 */
	private int mGravity;
	private FlingRunnable mFlingRunnable = new FlingRunnable();
	/**
	 * setUpChild recomputes this every time it places a child; while it is false, onScroll and
	 * onFling ignore gestures.
	 */
	private boolean isScroll = true;
	private Runnable mDisableSuppressSelectionChangedRunnable = new DisableSuppressRunnable(this);
	private boolean mShouldCallbackDuringFling = true;
	private boolean mShouldCallbackOnUnselectedItemClick = true;
	private GestureDetector mGestureDetector;
	protected static final int CHILD_COUNT = 0;
	/**
	 * Adapter position of the item under the last onDown, which tap and long press handling check
	 * for being non-negative. FlingRunnable.run also overwrites it with the first or last visible
	 * position.
	 */
	private int mDownTouchPosition;
	private View mDownTouchView;
	private boolean mShouldStopFling;
	private HoriAdapterView.AdapterContextMenuInfo mContextMenuInfo;
	/**
	 * True from onDown until the first onScroll that reaches trackMotionScroll, so the suppression
	 * runnable is posted once per gesture.
	 */
	private boolean mIsFirstScroll;
	private View mSelectedChild;
	private boolean mReceivedInvokeKeyDown;
	/**
	 * Delay in milliseconds before mDisableSuppressSelectionChangedRunnable runs after the first
	 * scroll of a gesture.
	 */
	private static final int SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT = 250;
	private float mUnselectedAlpha;
	int lastN = 0;
	
	/**
	 * Turns Scroller positions into per-frame pixel deltas. Each run takes the difference from the
	 * previous x (mFlingTarget), applies it through trackMotionScroll and reposts itself until the
	 * scroller ends, an end item reaches its stop, or a fill finds no children; each of these
	 * paths ends in finishScroll.
	 */
	private class FlingRunnable implements Runnable {
		private Scroller mScroller;
		private int mFlingTarget;

		public FlingRunnable() {
			mScroller = new Scroller(getContext());
		}

		private void cancelScheduled() {
			removeCallbacks(this);
		}

		/**
		 * The velocity arrives already negated by onFling. A negative velocity starts at
		 * Integer.MAX_VALUE so x can fall without hitting the minimum of 0; for example -1000
		 * makes x decrease, so mFlingTarget - x is positive and the children move right. A zero
		 * velocity starts nothing.
		 */
		public void fling(int velocity) {
			if (velocity != 0) {
				cancelScheduled();
				int initMinimum = velocity < 0 ? Integer.MAX_VALUE : 0;
				mFlingTarget = initMinimum;
				mScroller.fling(initMinimum, 0, velocity, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
				post(this);
			}
		}

		/**
		 * The scroller runs x from 0 to -distance, so the per-frame deltas (0 - x increments) add
		 * up to +distance. For example, distance 30 moves the children 30 px right over
		 * mAnimationDuration.
		 */
		public void startScroll(int distance) {
			if (distance != 0) {
				cancelScheduled();
				mFlingTarget = 0;
				mScroller.startScroll(0, 0, -distance, 0, mAnimationDuration);
				post(this);
			}

		}

		/**
		 * Cancels the pending frame before finishing. Passing false, as onDown and stop do, halts
		 * motion without settling into a slot.
		 */
		public void stop2(boolean scrollIntoSlots) {
			removeCallbacks(this);
			finishScroll(scrollIntoSlots);
		}

		private void finishScroll(boolean scrollIntoSlots) {
			// Forcing the scroller to finish makes onUp see it as finished, so a later release can
			// settle.
			mScroller.forceFinished(true);
			if (scrollIntoSlots) {
				scrollIntoSlots(m_GestureDirection);
			}
		}

		public void run() {
			// With an empty adapter there is nothing to move, so the run only finishes and
			// settles.
			if (mItemCount == 0) {
				finishScroll(true);
				return;
			}

			// Reset on every frame; fillToGalleryLeft and fillToGalleryRight set it when they find
			// no children to anchor on, which ends the fling below.
			mShouldStopFling = false;
			final Scroller scroller = mScroller;
			boolean more = scroller.computeScrollOffset();
			final int x = scroller.getCurrX();
			int delta = mFlingTarget - x;

			// A positive delta moves the content right. Each frame is clamped to one pixel less
			// than the padded width, so a single step cannot carry every child off screen.
			if (delta > 0) {
				mDownTouchPosition = mFirstPosition;
				delta = Math.min(getWidth() - getPaddingLeft()	- getPaddingRight() - 1, delta);
			} else {
				int offsetToLast = getChildCount() - 1;
				mDownTouchPosition = mFirstPosition + offsetToLast;
				delta = Math.max(-(getWidth() - getPaddingRight() - getPaddingLeft() - 1), delta);
			}
			trackMotionScroll(delta);

			// mFirstPosition is 0 in this test, so this reads child 0. The fling stops once the
			// first item's left reaches the padded start, or once the last item's right reaches
			// screen width minus padding and spacing.
			if (mFirstPosition == 0
					&& getChildAt(mFirstPosition).getLeft() >= getPaddingLeft() + 0 + mSpacing) {
				finishScroll(true);
			} else if (mFirstPosition + getChildCount() == getAdapter().getCount()
					&& getChildAt(getChildCount() - 1).getRight() <= LetvConstant.Global.displayMetrics.widthPixels	- getPaddingRight() - mSpacing) {
				finishScroll(true);
			} else if (more && !mShouldStopFling) {
				// Storing the current x makes the next frame's delta only the increment since this
				// frame.
				mFlingTarget = x;
				post(this);
			} else {
				finishScroll(true);
			}

		}
	}

	/**
	 * This gallery's own params type, so checkLayoutParams accepts only params built by the
	 * generate methods below or by setUpChild.
	 */
	public static class LayoutParams extends android.view.ViewGroup.LayoutParams {
		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		public LayoutParams(android.view.ViewGroup.LayoutParams source) {
			super(source);
		}
	}

	/**
	 * Reads styleable indexes 0 (gravity; a negative default leaves mGravity at 0), 2 (spacing,
	 * default 0) and 3 (unselected alpha, default 0.5). Long press is enabled so onLongPress can
	 * fire.
	 */
	public HoriGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(context, this);
		mGestureDetector.setIsLongpressEnabled(true);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.letv_pl_MyGallery, defStyle, 0);
		int gravity = array.getInt(0, -1);
		if (gravity >= 0) {
			setGravity(gravity);
		}
		setSpacing(array.getDimensionPixelOffset(2, 0));
		setUnselectedAlpha(array.getFloat(3, 0.5F));
		array.recycle();
	}

	public HoriGallery(Context context) {
		this(context, null);
	}

	public HoriGallery(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.galleryStyle);
	}

	public void setCallbackDuringFling(boolean shouldCallback) {
		mShouldCallbackDuringFling = shouldCallback;
	}

	public void setCallbackOnUnselectedItemClick(boolean shouldCallback) {
		mShouldCallbackOnUnselectedItemClick = shouldCallback;
	}

	public void setAnimationDuration(int animationDurationMillis) {
		mAnimationDuration = animationDurationMillis;
	}

	public void setSpacing(int spacing) {
		mSpacing = spacing;
	}

	public void setUnselectedAlpha(float unselectedAlpha) {
		mUnselectedAlpha = unselectedAlpha;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		t.clear();
		t.setAlpha(child == mSelectedChild ? 1.0F : mUnselectedAlpha);
		return true;
	}

	@Override
	protected int computeHorizontalScrollExtent() {
		return 1;
	}

	@Override
	protected int computeHorizontalScrollOffset() {
		return mSelectedPosition;
	}

	@Override
	protected int computeHorizontalScrollRange() {
		return mItemCount;
	}

	@Override
	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	protected android.view.ViewGroup.LayoutParams generateLayoutParams(
			android.view.ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(-2, -2);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		mInLayout = true;
		layout(0, false);
		mInLayout = false;
	}
	
	@Override
	int getChildHeight(View child) {
		return child.getMeasuredHeight();
	}

	/**
	 * Positive deltaX moves children right. The first two checks cancel a move away from a stop
	 * when an end item sits exactly on it. The last two replace deltaX to pull an end item back
	 * onto its stop. For example, with left padding 10, spacing 5 and the first child at left 40,
	 * deltaX becomes -(40-10-5) = -25. If both end cases hold, the right-end correction is applied
	 * last and wins.
	 */
	void trackMotionScroll(int deltaX) {
		if ((mFirstPosition == 0)
				&& (getChildAt(mFirstPosition).getLeft() == 0 + getPaddingLeft() + mSpacing)
				&& (deltaX >= 0)) {
			deltaX = 0;
		}
		if ((mFirstPosition + getChildCount() == getAdapter().getCount())
				&& (getChildAt(getChildCount() - 1).getRight() == LetvConstant.Global.displayMetrics.widthPixels - getPaddingRight() - mSpacing) 
				&& (deltaX <= 0)) {
			deltaX = 0;
		}
		
		if ((mFirstPosition == 0)
				&& (getChildAt(mFirstPosition).getLeft() > 0 + getPaddingLeft() + mSpacing)){
			deltaX = -(getChildAt(mFirstPosition).getLeft() - getPaddingLeft() - mSpacing);
		}
		
		if ((mFirstPosition + getChildCount() == getAdapter().getCount())
				&& (getChildAt(getChildCount() - 1).getRight() < LetvConstant.Global.displayMetrics.widthPixels - getPaddingRight() - mSpacing)){
			deltaX = LetvConstant.Global.displayMetrics.widthPixels - getPaddingRight() - mSpacing - getChildAt(getChildCount() - 1).getRight();
		}
		if (getChildCount() == 0) {
			return;
		}

		// A negative delta moves content left, so children leave at the left and new ones are
		// filled in at the right.
		boolean toLeft = deltaX < 0;
		offsetChildrenLeftAndRight(deltaX);
		detachOffScreenChildren(toLeft);
		if (toLeft) {
			fillToGalleryRight();
		} else {
			fillToGalleryLeft();
		}
		// Recycled views that the refill did not reuse are dropped rather than kept for later
		// passes.
		mRecycler.clear();
		invalidate();
	}

	private void offsetChildrenLeftAndRight(int deltaX) {
		for (int i = getChildCount() - 1; i >= 0; i--)
			getChildAt(i).offsetLeftAndRight(deltaX);
	}
	
	/**
	 * For RIGHT_DIRECTION, returns the x the first child's center would have with its left at
	 * padding plus spacing; for LEFT_DIRECTION, the x the last child's center would have with its
	 * right at the matching end. Both are measured from the gallery's own getLeft and getRight.
	 */
	private int getCenterOfGallery() {
		switch(m_GestureDirection) {
		case RIGHT_DIRECTION:
			mDynamicCenter = getLeft() + getPaddingLeft() + mSpacing + getChildAt(0).getWidth()/2;
			break;
		case LEFT_DIRECTION:
			mDynamicCenter = getRight() - getPaddingRight() - mSpacing - getChildAt(getChildCount() - 1).getWidth()/2;
			break;
		}
		return mDynamicCenter;
	}

	private static int getCenterOfView(View view) {
		return (view.getLeft() + view.getWidth() / 2);
	}

	/**
	 * Moving left, scans from the first child and stops at the first one whose right is still
	 * inside the left padding. Moving right, scans from the last child and stops at the first
	 * whose left is inside the right edge. Removed views go into mRecycler keyed by adapter
	 * position. For example, with 6 children and the last two off screen, start is 4 and n is 2.
	 */
	private void detachOffScreenChildren(boolean toLeft) {
		int numChildren = getChildCount();
		int firstPosition = mFirstPosition;
		int start = 0;
		int count = 0;
		int i;
		int n;
		if (toLeft) {
			int galleryLeft = getPaddingLeft();
			for (i = 0; i < numChildren; i++) {
				View child = getChildAt(i);
				if (child.getRight() >= galleryLeft) {
					break;
				}
				mRecycler.put(firstPosition + i, child);
				count++;
			}
			start = 0;
			n = count;
		} else {
			int galleryRight = getWidth() - getPaddingRight();
			
			for (i = numChildren - 1; i >= 0; i--) {
				View child = getChildAt(i);
				if (child.getLeft() <= galleryRight) {
					break;
				}
				mRecycler.put(firstPosition + i, child);
				start = i;
				count++;
			}
			
			n = count;
		}
		
		detachViewsFromParent(start, n);
		
		// Only removal from the front shifts which adapter position child 0 holds.
		if (toLeft) {
			mFirstPosition += n;
		}
	}

	/**
	 * Animates only when the end item in the gesture direction is present: the adapter's first
	 * item for RIGHT, its last for LEFT. The distance is the target center minus that child's
	 * center. A non-zero distance starts a scroll whose final frame calls finishScroll and comes
	 * back here; otherwise the movement is complete.
	 */
	private void scrollIntoSlots(byte gestureDirection) {
		int distance = 0;
		if (getChildCount() == 0 || mSelectedChild == null) {
			return;
		}
		int gallaryCenter = getCenterOfGallery();
		switch(gestureDirection) {
		case RIGHT_DIRECTION:
			if(mFirstPosition == 0) {
				distance = gallaryCenter - getCenterOfView(getChildAt(0));
			}
			break;
		case LEFT_DIRECTION:
			if(mFirstPosition + getChildCount() == mItemCount) {
				distance = gallaryCenter - getCenterOfView(getChildAt(getChildCount() -1));
			}
			break;
		}
		if (distance != 0) {
			mFlingRunnable.startScroll(distance);
		} else {
			onFinishedMovement();
		}
	}

	/**
	 * Delivers the single selection notice that was held back while the strip was moving.
	 */
	private void onFinishedMovement() {
		if (mSuppressSelectionChanged) {
			mSuppressSelectionChanged = false;
			super.selectionChanged();
		}
		invalidate();
	}

	void selectionChanged() {
		if (!mSuppressSelectionChanged) {
			super.selectionChanged();
		}
	}

	/**
	 * Rebuilds all children around the selected position. If a next selection is pending, the
	 * currently first visible item becomes the selection. The selected view is placed at x 0 and
	 * then shifted by the left spinner padding plus spacing, after which items are filled to the
	 * right and then to the left. mSelectedChild is refreshed last because it depends on the new
	 * children.
	 */
	void layout(int delta, boolean animate) {
		int childrenLeft = mSpinnerPadding.left;
		if (mDataChanged) {
			handleDataChanged();
		}

		if (mItemCount == 0) {
			resetList();
			return;
		}

		if (mNextSelectedPosition >= 0) {
			setSelectedPositionInt(mFirstPosition);
		}

		recycleAllViews();
		detachAllViewsFromParent();
		mFirstPosition = mSelectedPosition;
		View sel = makeAndAddView(mSelectedPosition, 0, 0, true);
		sel.offsetLeftAndRight(childrenLeft + mSpacing);
		
		fillToGalleryRight();
		fillToGalleryLeft();
		mRecycler.clear();
		invalidate();
		checkSelectionChanged();
		mDataChanged = false;
		mNeedSync = false;
		setNextSelectedPositionInt(mFirstPosition);
		updateSelectedItemMetadata();
	}

	/**
	 * Walks backwards from the position before child 0, inserting each view at index 0 with its
	 * right edge one spacing left of the previous view. For example, with child 0 at left 100,
	 * spacing 10 and padding 0, an 80-wide view is placed at 10..90 and then the loop stops
	 * because curRight is 0. With no children it starts at position 0 against the right edge and
	 * flags the fling to stop.
	 */
	private void fillToGalleryLeft() {
		int itemSpacing = mSpacing;
		int galleryLeft = getPaddingLeft();
		int pos = mFirstPosition - 1;
		View prevIterationView = getChildAt(0);
		int curRight;
		if (prevIterationView != null) {
			curRight = prevIterationView.getLeft() - itemSpacing;
		}
		else
		{
			pos = 0;
			curRight = getRight() - getLeft() - getPaddingRight();
			mShouldStopFling = true;
		}
		while ((curRight > galleryLeft) && (pos >= 0)) {
			prevIterationView = makeAndAddView(pos, pos - mSelectedPosition, curRight, false);
			mFirstPosition = pos;
			curRight = prevIterationView.getLeft() - itemSpacing;
			pos--;
		}
	}

	/**
	 * Appends views after the last child, each one spacing to the right of the previous, until the
	 * right edge or the end of the adapter is reached. With no children it starts from the last
	 * adapter item at the left padding, makes that the first position and flags the fling to stop.
	 */
	private void fillToGalleryRight() {
		int itemSpacing = mSpacing;
		int galleryRight = getRight() - getLeft() - getPaddingRight();
		int numChildren = getChildCount();
		int numItems = mItemCount;

		View prevIterationView = getChildAt(numChildren - 1);
		int curLeft;
		int pos;
		if (prevIterationView != null) {
			pos = mFirstPosition + numChildren;
			curLeft = prevIterationView.getRight() + itemSpacing;
		} else {
			pos = mItemCount - 1;
			mFirstPosition = pos;
			curLeft = getPaddingLeft();
			mShouldStopFling = true;
		}

		while ((curLeft < galleryRight) && (pos < numItems)) {
			prevIterationView = makeAndAddView(pos, pos - mSelectedPosition, curLeft, true);
			curLeft = prevIterationView.getRight() + itemSpacing;
			pos++;
		}
	}

	/**
	 * A recycled view for this exact position is reused only while data is unchanged. Otherwise
	 * the adapter builds a new view with no convert view, and the flag named isSelected here only
	 * records that a new view was needed.
	 */
	private View makeAndAddView(int position, int offset, int x, boolean fromLeft) {
		View child;
		boolean isSelected;
		if (!mDataChanged) {
			child = mRecycler.get(position);
			if (child != null) {
				isSelected = false;
			} else {
				isSelected = true;
			}
		} else {
			child = null;
			isSelected = true;
		}

		if (isSelected) {
			child = mAdapter.getView(position, null, this);
		}

		setUpChild(child, offset, x, fromLeft);

		return child;
	}

	/**
	 * Wraps the child's existing params in this gallery's type, or uses wrap_content (-2)
	 * defaults. The child is appended when fromLeft and otherwise inserted at index 0, so child
	 * order follows adapter order. It is measured against the gallery's specs less the spinner
	 * padding. x is the left edge when fromLeft and the right edge otherwise.
	 */
	private void setUpChild(View child, int offset, int x, boolean fromLeft) {
		LayoutParams lp;
		if (child.getLayoutParams() != null){
			lp  = new LayoutParams(child.getLayoutParams());
		}else {
			lp  = (LayoutParams) generateDefaultLayoutParams();
		}
		if (lp == null) {
			lp = (LayoutParams) generateDefaultLayoutParams();
		}

		addViewInLayout(child, fromLeft ? -1 : 0, lp);
		// Offset 0 means this position is the selected one.
		child.setSelected(offset == 0);
		int childHeightSpec = ViewGroup.getChildMeasureSpec(mHeightMeasureSpec, mSpinnerPadding.top + mSpinnerPadding.bottom, lp.height);
		int childWidthSpec = ViewGroup.getChildMeasureSpec(mWidthMeasureSpec, mSpinnerPadding.left + mSpinnerPadding.right, lp.width);
		child.measure(childWidthSpec, childHeightSpec);

		int childTop = calculateTop(child, true);
		int childBottom = childTop + child.getMeasuredHeight();

		int width = child.getMeasuredWidth();
		
		int largeWidth = UIs.getScreenWidth() - getPaddingLeft() - getPaddingRight() - mSpacing * 2;
		// For example, with screen 1080, no padding, spacing 10 and 5 items each 200 wide: 1000 <=
		// 1060, so scrolling is turned off.
		if(mItemCount * width <= largeWidth) {
			isScroll = false;
		} else {
			isScroll = true;
		}
		
		int childLeft;
		if (fromLeft) {
			childLeft = x;
		} else {
			childLeft = x - width;
		}
		child.layout(childLeft, childTop, childLeft + width, childBottom);
	}

	private int calculateTop(View child, boolean duringLayout) {
		// During layout, measured sizes are used because final sizes may not be set yet.
		int myHeight = duringLayout ? getMeasuredHeight() : getHeight();
		int childHeight = duringLayout ? child.getMeasuredHeight() : child.getHeight();
		int childTop = 0;
		switch (mGravity) {
		case 16:
			// For example, height 100, padding 10 top and bottom, and child 40: 10 +
			// (100-10-10-40)/2 = 30.
			childTop = mSpinnerPadding.top + (myHeight - mSpinnerPadding.bottom - mSpinnerPadding.top - childHeight) / 2;
			break;
		case 48:
			childTop = mSpinnerPadding.top;
			break;
		case 80:
			childTop = myHeight - mSpinnerPadding.bottom - childHeight;
			break;
		}
		return childTop;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(pager != null) {
			pager.requestDisallowInterceptTouchEvent(true);
		}
		boolean retValue = mGestureDetector.onTouchEvent(event);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			onUp();
		} else if (action == MotionEvent.ACTION_CANCEL) {
			onCancel();
		}
		return retValue;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(pager != null) {
			pager.requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(pager != null) {
			pager.requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Clearing the direction makes the settle on release do nothing. The click fires when clicks
	 * on unselected items are allowed or the tapped item is already selected, and the selection
	 * then moves to the tapped item.
	 */
	public boolean onSingleTapUp(MotionEvent e) {
		this.m_GestureDirection = INVALID_DIRECTION;

		if (mDownTouchPosition >= 0) {

			if (mShouldCallbackOnUnselectedItemClick ||
					mDownTouchPosition == mSelectedPosition) {
				performItemClick(mDownTouchView, mDownTouchPosition, mAdapter
						.getItemId(mDownTouchPosition));
			}
			if (mSelectedPosition != mDownTouchPosition) {

				View selectedView = getSelectedView();
				if (selectedView != null) {
					selectedView.setSelected(false);
				}
				setSelectedPositionInt(mDownTouchPosition);
				setNextSelectedPositionInt(mFirstPosition);
				checkSelectionChanged();
			}
			return true;
		}
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,	float velocityY) {
		// Galleries with three or fewer items, or whose items all fit, ignore flings.
		if ((!isScroll) || (mItemCount <=3)) {
			m_GestureDirection = INVALID_DIRECTION;
    		return true;
		}
		
		View first = getChildAt(getFirstVisiblePosition());
		View last = getChildAt(getChildCount()-1);
		
		if((m_GestureDirection == LEFT_DIRECTION) && (getChildCount() <= 0) 
				&& (last != null) && (last.getRight() < LetvConstant.Global.displayMetrics.widthPixels/2)) {
			return true;
		}
		if((m_GestureDirection != LEFT_DIRECTION) && (getChildCount() <= 0)
				&& (first != null) && (first.getLeft() > (LetvConstant.Global.displayMetrics.widthPixels - first.getWidth())/2)) {
			return true;
		}
		
		// Velocity is negated before being handed on so FlingRunnable's deltas move the children
		// with the finger. When callbacks during flings are off, the pending un-suppress runnable
		// is cancelled and suppression stays on until onFinishedMovement.
		if(velocityX>0){
			m_GestureDirection = RIGHT_DIRECTION;
		}
		else{
			m_GestureDirection = LEFT_DIRECTION;
		}
		
		if (!mShouldCallbackDuringFling) {
			removeCallbacks(mDisableSuppressSelectionChangedRunnable);

			if (!mSuppressSelectionChanged) {
				mSuppressSelectionChanged = true;
			}
		}
		mFlingRunnable.fling((int)(-1 * velocityX));
		
		return true;
	}

	/**
	 * distanceX follows GestureDetector's convention (previous x minus current x), so a positive
	 * value means the finger moved left; it is negated so children follow the finger. The cast
	 * comes before the negation, so 2.7 becomes 2 and then -2. The direction is then overridden by
	 * edge checks, and the first-child check runs last.
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		
		if ((!isScroll) || (mItemCount <=3)) {
			m_GestureDirection = INVALID_DIRECTION;
    		return true;
		}
		
		if (getChildCount() >= 0) {
			if (distanceX > 0) {
				m_GestureDirection = RIGHT_DIRECTION;
			}else {
				m_GestureDirection = LEFT_DIRECTION;
			}
		}
		
		View first = getChildAt(getFirstVisiblePosition());
		View last = getChildAt(getChildCount()-1);
		
		if (getChildCount() >= 0) {
			if ((last != null) && (last.getRight() < LetvConstant.Global.displayMetrics.widthPixels)) {
				m_GestureDirection = RIGHT_DIRECTION;
			}
			
			if ((first != null) && (first.getLeft() > 0)) {
				m_GestureDirection = LEFT_DIRECTION;
			}
		}
		
		if((m_GestureDirection == LEFT_DIRECTION) && (getChildCount() <= 0) && (last != null) && (last.getRight() < LetvConstant.Global.displayMetrics.widthPixels/2)) {
			return true;
		}
		if((m_GestureDirection != LEFT_DIRECTION) && (getChildCount() <= 0) && (first != null) && (first.getLeft() > LetvConstant.Global.displayMetrics.widthPixels/2)) {
			return true;
		}

		// Keeps the parent from taking over the drag once the gallery has started scrolling.
		getParent().requestDisallowInterceptTouchEvent(true);
		if(!mShouldCallbackDuringFling) {
			if(mIsFirstScroll) {
				if(!mSuppressSelectionChanged) {
					mSuppressSelectionChanged = true;
				}
				postDelayed(mDisableSuppressSelectionChangedRunnable,SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT);
			}
		} else {
			if(mSuppressSelectionChanged)
				mSuppressSelectionChanged = false;
			}
		trackMotionScroll((int) distanceX * -1);
        mIsFirstScroll = false;
        return true;
	}

	/**
	 * Stops any running fling without settling and presses the touched child, found at index
	 * position minus mFirstPosition.
	 */
	public boolean onDown(MotionEvent e) {
		mDownTouchPosition = pointToPosition((int) e.getX(), (int) e.getY());
		mFlingRunnable.stop2(false);
		if(mDownTouchPosition >= 0) {
			mDownTouchView = getChildAt(mDownTouchPosition - mFirstPosition);
			mDownTouchView.setPressed(true);
		}
		mIsFirstScroll = true;
		return true;
	}
	
	/**
	 * Settles only when no fling is running, because a running fling settles itself in
	 * finishScroll. All children are unpressed either way.
	 */
	void onUp() {
		if (mFlingRunnable.mScroller.isFinished()) {
			scrollIntoSlots(m_GestureDirection);
		}
		dispatchUnpress();
	}
	
	void onCancel() {
		onUp();
	}
	
	public void onLongPress(MotionEvent e) {
		// Acts only when the press started on an item.
		if (mDownTouchPosition >= 0) {
			performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			long id = getItemIdAtPosition(mDownTouchPosition);
			dispatchLongPress(mDownTouchView, mDownTouchPosition, id);
		}
	}

	public void onShowPress(MotionEvent e) {
	}

	private void dispatchPress(View v) {
		if (v != null) {
			v.setPressed(true);
		}
		setPressed(true);
	}

	final void dispatchUnpress() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).setPressed(false);
		}
		setPressed(false);
	}

	/**
	 * Left empty, so the gallery's selected state is not pushed down to its children.
	 */
	public void dispatchSetSelected(boolean selected) {
	}

	/**
	 * Pressed state is forwarded only to the selected child.
	 */
	protected void dispatchSetPressed(boolean pressed) {
		if (mSelectedChild != null) {
			mSelectedChild.setPressed(pressed);
		}
	}

	protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return mContextMenuInfo;
	}

	public boolean showContextMenuForChild(View view) {
		// A negative position means the view is not one of this gallery's children.
		int longPressPosition = getPositionForView(view);
		if (longPressPosition < 0) {
			return false;
		}
		long longPressId = mAdapter.getItemId(longPressPosition);
		return dispatchLongPress(view, longPressPosition, longPressId);
	}

	public boolean showContextMenu() {
		// Works only while the gallery is pressed and has a selection; the child index is the
		// selected position minus mFirstPosition.
		if (isPressed() && mSelectedPosition >= 0) {
			int index = mSelectedPosition - mFirstPosition;
			View v = getChildAt(index);
			return dispatchLongPress(v, mSelectedPosition, mSelectedRowId);
		}
		return false;
	}

	/**
	 * The item listener receives mDownTouchView and mDownTouchPosition rather than the view and
	 * position arguments. If it does not handle the press, the menu info is stored for
	 * getContextMenuInfo and the menu is requested for this gallery. Haptic feedback runs only
	 * when something handled it.
	 */
	private boolean dispatchLongPress(View view, int position, long id) {
		boolean handled = false;

		if (mOnItemLongClickListener != null) {
			handled = mOnItemLongClickListener.onItemLongClick(HoriGallery.this,
					mDownTouchView, mDownTouchPosition, id);
		}

		if (!handled) {
			mContextMenuInfo = new HoriAdapterView.AdapterContextMenuInfo(view, position, id);
			handled = super.showContextMenuForChild(this);
		}

		if (handled) {
			performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
		}

		return handled;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		// KeyEvent.dispatch calls back into this view's own onKeyDown and onKeyUp.
		return event.dispatch(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Left and right are consumed even at the ends, with a sound only when the selection
		// moved. Center and Enter only record the key-down and then fall through to super.
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (movePrevious()) {
				playSoundEffect(SoundEffectConstants.NAVIGATION_LEFT);
			}
			handled = true;
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (moveNext()) {
				playSoundEffect(SoundEffectConstants.NAVIGATION_RIGHT);
			}
			handled = true;
			break;

		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			mReceivedInvokeKeyDown = true;
		}

		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A click fires only after a matching key-down and when items exist. The selected child is
		// shown pressed, an UnpressRunnable is posted after the pressed-state duration, and the
		// flag is cleared on every key-up.
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			if ((mReceivedInvokeKeyDown) && (mItemCount > 0)) {
				dispatchPress(mSelectedChild);
				postDelayed(new UnpressRunnable(this), ViewConfiguration.getPressedStateDuration());
				int selectedIndex = mSelectedPosition - mFirstPosition;
				performItemClick(getChildAt(selectedIndex), mSelectedPosition, mAdapter.getItemId(mSelectedPosition));
			}
			this.mReceivedInvokeKeyDown = false;
			handled = true;
		}
		if (!handled) {
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	boolean movePrevious() {
		// If the previous item has no child, the content is nudged right by spacing plus 1 so the
		// left fill adds it. If its left lies before the gallery's left, it is animated to sit one
		// spacing inside.
		if ((this.mItemCount > 0) && (mSelectedPosition > 0)) {
			int selectedIndex = mSelectedPosition - 1;
			int newSelectedPosition = selectedIndex;

			View newSelected = getChildAt(newSelectedPosition - mFirstPosition);
			if(newSelected == null) {
				trackMotionScroll(this.mSpacing + 1);
			} else if (getLeft() > newSelected.getLeft()) {
				int distance = getLeft() + mSpacing - newSelected.getLeft();
				mFlingRunnable.startScroll(distance);
			}
			
			setSelectedPositionInt(newSelectedPosition);
			setNextSelectedPositionInt(newSelectedPosition);
			checkSelectionChanged();

			return true;
		}
		return false;
	}

	boolean moveNext() {
		// After the nudge left, the child is read again and, if now present, animated so its right
		// edge sits one spacing inside getRight. For example, getRight 1080, spacing 10 and child
		// right 1120 give distance -50, which moves the content 50 px left.
		if ((this.mItemCount > 0) && (mSelectedPosition < mItemCount - 1)) {
			int index2 = mSelectedPosition + 1;
			int newSelectedPosition = index2;

			View newSelected = getChildAt(newSelectedPosition - mFirstPosition);
			if(newSelected == null) {
				trackMotionScroll(- (this.mSpacing + 1));
				View previousSelected = getChildAt(newSelectedPosition - mFirstPosition);
				if(previousSelected != null) {
					int distance = getRight() - mSpacing - previousSelected.getRight();
					mFlingRunnable.startScroll(distance);
				}
			}else if (getRight() < newSelected.getRight()) {
				int distance = getRight() - mSpacing - newSelected.getRight();
				mFlingRunnable.startScroll(distance);
			}
			
			setSelectedPositionInt(newSelectedPosition);
			setNextSelectedPositionInt(newSelectedPosition);
			checkSelectionChanged();

			return true;
		}
		return false;
	}

	void setSelectedPositionInt(int position) {
		// Also refreshes mSelectedChild so the selected and focusable flags follow the new
		// position.
		super.setSelectedPositionInt(position);
		updateSelectedItemMetadata();
	}

	/**
	 * When the selected position has no child on screen, mSelectedChild becomes null and the
	 * previously selected child keeps its flags.
	 */
	private void updateSelectedItemMetadata() {
		View oldSelectedChild = mSelectedChild;
		View child = this.mSelectedChild = getChildAt(mSelectedPosition - mFirstPosition);
		if (child != null) {
			child.setSelected(true);
			child.setFocusable(true);
			if (hasFocus()) {
				child.requestFocus();
			}
			if (oldSelectedChild != null && oldSelectedChild != child) {
				oldSelectedChild.setSelected(false);
				oldSelectedChild.setFocusable(false);
			}
		}
	}

	public void setGravity(int gravity) {
		if (this.mGravity != gravity) {
			mGravity = gravity;
			requestLayout();
		}
	}

	/**
	 * Draws the selected child last so it is on top, and shifts the others down one slot. With 5
	 * children and selected index 1, the order is 0, 2, 3, 4, 1. A negative index keeps the
	 * natural order.
	 */
	protected int getChildDrawingOrder(int childCount, int i) {
		int selectedIndex = mSelectedPosition - mFirstPosition;
		if (selectedIndex < 0) {
			return i;
		}
		if (i == childCount - 1) {
			return selectedIndex;
		}
		if (i >= selectedIndex) {
			return i + 1;
		}
		return i;
	}

	/**
	 * Focus gained by the gallery is passed on to the selected child in the same direction.
	 */
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if ((gainFocus) && (mSelectedChild != null)) {
			this.mSelectedChild.requestFocus(direction);
		}
	}

	/**
	 * Halts any fling immediately without settling into a slot.
	 */
	public void stop() {
		mFlingRunnable.stop2(false);
	}

	/**
	 * The pager set here is told not to intercept by all three touch overrides; null disables
	 * that.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
	}
}
