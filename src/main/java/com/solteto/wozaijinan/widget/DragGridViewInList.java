/*
 * Drag-and-reorder grid meant for use inside a scrolling parent. A press on an item schedules
 * longPressRunnable, and a long-click listener is also installed. During a drag a translucent
 * overlay follows the finger, while the adapter, which must implement SelectionListener, hears of
 * each move and of the drag's end. After each move the grid waits for the next pre-draw and
 * animates the shifted items from their old slots, and canReorder blocks further moves until that
 * animation ends. Dragging stays off until dragEnable is set, and the column count is tracked
 * locally because animateReorder needs it to find where rows wrap.
 */
package com.solteto.wozaijinan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.solteto.wozaijinan.ui.adapter.SelectionListener;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

/**
 * GridView 不规则拖动效果
 */
public class DragGridViewInList extends GridViewInScrollView {

	private WindowManager windowManager;// windows管理器
	private WindowManager.LayoutParams windowParams;// WindowManager的布局参数
	private ImageView dragImage; // 拖动item的镜像

	/**
	 * 拖动item的bitmap
	 */
	Bitmap dragBitmap;
	private int rawXOffset;
	private int rawYOffset;
	private int offsetX;// 按下点X在item中的偏移
	private int offsetY;// 按下点Y的偏移

	private long dragResponseMs = 1000;// 长按响应时间
	boolean isDragging = false;// 是否触发拖动
	/**
	 * Off by default; while false, ACTION_DOWN returns false, so this view does not receive the
	 * rest of that gesture.
	 */
	boolean dragEnable = false;// 是否可拖动

	/**
	 * Set in setAdapter to the adapter itself, then used to report moves and the drag's end.
	 */
	private SelectionListener dragAdapter;
	// 触摸点的坐标
	int downX;
	int downY;
	private int moveX;
	int moveY;
	/**
	 * Cleared while a reorder animation runs, so swapItemsIfMoved ignores moves until the
	 * animation ends.
	 */
	boolean canReorder = true;// 是否能重置position

	View dragView = null;// 拖动的View
	int upScrollBound;// 上滚动边界，超出触发向上滚动
	int downScrollBound;// 下滚动边界，超出触发向下滚动
	int dragPosition;// 拖动item position

	Vibrator vibrator; // vibrator震动效果

	Handler handler = new Handler(); // Handler监听震动时间

	// 长按处理逻辑
	private Runnable longPressRunnable = new DragGridViewInListLongPressRunnable(
			this);
	private static final int DEFAULT_SCROLL_STEP = 20;
	// 在view没有被放开的情况下用Handler进行循环滚动
	Runnable scrollRunnable = new DragGridViewInListScrollRunnable(this);

	private int statusBarHeightValue; // 顶部Bar高度
	/**
	 * These column fields have no initializers, so values stored by the overridden setters while
	 * the superclass constructor runs are not reset afterwards.
	 */
	private int numColumns;
	private boolean numColumnsSet;
	private int columnWidth;
	private int horizontalSpacing;
	private boolean autoFit;

	public DragGridViewInList(Context context) {
		this(context, null);
	}

	public DragGridViewInList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridViewInList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE); // 初始化一个vibrator效果
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		statusBarHeightValue = getStatusBarHeight(context);
		// Falls back to auto-fit only when no setNumColumns call has happened yet, including any
		// made during the superclass constructor.
		if (!numColumnsSet) {
			numColumns = AUTO_FIT;
			autoFit = true;
		}
		// Long clicks go to a separate listener alongside the delayed long-press runnable.
		this.setOnItemLongClickListener(new DragGridViewInListLongClickListener(
				this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The superclass receives the adapter before the type check, so an adapter that is not a
		// SelectionListener is already installed when the exception is thrown.
		super.setAdapter(adapter);
		if (adapter instanceof SelectionListener) {
			dragAdapter = (SelectionListener) adapter;
		} else {
			throw new IllegalStateException(
					"the adapter must be implements DragGridAdapter");
		}
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		numColumnsSet = true;
		this.numColumns = numColumns;
		// AUTO_FIT makes onMeasure recompute the local column count on every measure.
		this.autoFit = numColumns == AUTO_FIT;
	}

	@Override
	public void setColumnWidth(int columnWidth) {
		super.setColumnWidth(columnWidth);
		this.columnWidth = columnWidth;
	}

	@Override
	public void setHorizontalSpacing(int horizontalSpacing) {
		super.setHorizontalSpacing(horizontalSpacing);
		this.horizontalSpacing = horizontalSpacing;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 列数为AUTO_FIT时，根据列宽和水平间距计算实际列数
		if (autoFit) {
			// Finds the largest count whose columns plus gaps fit the inner width, with at least
			// 1. E.g. width 720, columnWidth 240, spacing 20: 720/240 = 3, but 3*240 + 2*20 = 760
			// > 720, so the result is 2. Without a column width it assumes 2. Only the local
			// numColumns changes; the superclass measures on its own.
			int columns = 1;
			if (columnWidth > 0) {
				int widthSize = Math.max(MeasureSpec.getSize(widthMeasureSpec)
						- getPaddingLeft() - getPaddingRight(), 0);
				int fitColumns = widthSize / columnWidth;
				if (fitColumns > 0) {
					while (fitColumns != 1
							&& (fitColumns * columnWidth + (fitColumns - 1)
									* horizontalSpacing) > widthSize) {
						fitColumns--;
					}
					columns = fitColumns;
				}
			} else {
				columns = 2;
			}
			numColumns = columns;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setDragResponseMS(long dragResponseMs) {
		this.dragResponseMs = dragResponseMs;
	}

	/**
	 * 用dispatchTouchEvent监听手指触摸效果
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			if (!dragEnable)
				return false;
			downX = (int) ev.getX();
			downY = (int) ev.getY();

			dragPosition = pointToPosition(downX, downY);
			if (dragPosition == AdapterView.INVALID_POSITION) {
				return super.dispatchTouchEvent(ev);
			}
			// Scheduled only after the press lands on an item, so a miss never starts the timer.
			handler.postDelayed(longPressRunnable, dragResponseMs);// 开启长按检测
			dragView = getChildAt(dragPosition - getFirstVisiblePosition());

			// 获取偏移量
			offsetY = downY - dragView.getTop();
			offsetX = downX - dragView.getLeft();

			// 手机停留的位置坐标系
			rawYOffset = (int) (ev.getRawY() - downY);
			rawXOffset = (int) (ev.getRawX() - downX);

			// Scroll edges sit at a fifth and four fifths of the height, e.g. 200 and 800 for a
			// 1000-pixel grid.
			upScrollBound = getHeight() / 5;
			downScrollBound = getHeight() * 4 / 5;
			dragView.setDrawingCacheEnabled(true);

			dragBitmap = Bitmap.createBitmap(dragView.getDrawingCache()); // 获取GridView item 的image
			dragView.destroyDrawingCache();
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP, so a parent taking over the gesture also removes both pending
		// runnables.
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(longPressRunnable);
			handler.removeCallbacks(scrollRunnable);
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) ev.getX();
			int moveY = (int) ev.getY();

			// 如果我们在按下的item上面移动，只要不超过item的边界我们就不移除longPressRunnable
			if (!isTouchInView(dragView, moveX, moveY)) {
				handler.removeCallbacks(longPressRunnable);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 是否点击在GridView的item上面
	 */
	private boolean isTouchInView(View dragView, int x, int y) {
		if (dragView != null) {
			int left = dragView.getLeft();
			int top = dragView.getTop();

			int txtWidth = dragView.getWidth();
			int txtHeight = dragView.getHeight();

			int offsetY = top + txtHeight;
			int offsetX = left + txtWidth;

			return (x >= left && x <= offsetX && y >= top && y <= offsetY);
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean isTouching = false;
		// 拖动过程中屏蔽其他的touch事件
		if (isDragging && dragImage != null) {
			isTouching = true;
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				stopDrag();
				isDragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getX();
				moveY = (int) ev.getY();
				updateDragPosition(moveX, moveY);
				break;
			}

		} else {
			isTouching = super.onTouchEvent(ev);
		}

		return isTouching;
	}

	/**
	 * 展示拖动镜像
	 */
	void showDragImage(Bitmap bitmap, int downX, int downY) {
		windowParams = new WindowManager.LayoutParams();
		windowParams.format = PixelFormat.TRANSLUCENT; // 支持透明
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = downX - offsetX + rawXOffset;
		windowParams.y = downY - offsetY + rawYOffset - statusBarHeightValue;
		windowParams.alpha = .55f; // 透明度
		windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		dragImage = new ImageView(getContext());
		dragImage.setImageBitmap(bitmap);
		windowManager.addView(dragImage, windowParams);
	}

	/**
	 * 清理拖动镜像
	 */
	private void removeDragImage() {
		if (dragImage != null) {
			windowManager.removeView(dragImage);
			dragImage = null;
		}
	}

	/**
	 * 更新拖动图像
	 */
	private void updateDragPosition(int moveX, int moveY) {
		windowParams.x = moveX - offsetX + rawXOffset;
		windowParams.y = moveY - offsetY + rawYOffset - statusBarHeightValue;
		// The overlay moves first, then a swap may happen, then the scroll runnable is posted for
		// this move.
		windowManager.updateViewLayout(dragImage, windowParams); // 更新坐标
		swapItemsIfMoved(moveX, moveY);
		handler.post(scrollRunnable);
	}

	/**
	 * 当移动的时候交换两个position的数据
	 */
	private void swapItemsIfMoved(int moveX, int moveY) {

		final int position = pointToPosition(moveX, moveY);
		// canReorder blocks a new swap until the previous animation's onAnimationEnd. The move
		// goes to the adapter as (from, to), and the new position is then reported alone.
		if (position != dragPosition && position != AdapterView.INVALID_POSITION && canReorder) {

			// Kept in a final local for the pre-draw callback, since dragPosition changes before
			// that callback runs.
			final int oldPosition = dragPosition;
			dragAdapter.onItemSelected(dragPosition, position);
			dragAdapter.onItemSelected(position);
			dragPosition = position;

			// 注册一个更改监听器
			ViewTreeObserver observer = getViewTreeObserver();
			// Runs once on the next pre-draw, after the adapter change is laid out, then removes
			// itself. The old position is captured when it is registered.
			observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

				@Override
				public boolean onPreDraw() {
					ViewTreeObserver observer = getViewTreeObserver();
					observer.removeOnPreDrawListener(this);

					animateReorder(oldPosition, position);
					return true;
				}
			});
		}
	}

	/**
	 * Builds simultaneous X and Y translations from the given offsets to the target values; every
	 * call in animateReorder targets 0.
	 */
	private AnimatorSet makeTranslateAnimator(View view, float fromX,
			float toX, float fromY, float toY) {
		ObjectAnimator translateX = ObjectAnimator.ofFloat(view,
				"translationX", fromX, toX);
		ObjectAnimator translateY = ObjectAnimator.ofFloat(view,
				"translationY", fromY, toY);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(translateX, translateY);
		return animatorSet;
	}

	/**
	 * 移动动画
	 * 
	 * @param oldPosition 起始位置
	 * @param newPosition 目标位置
	 */
	final void animateReorder(final int oldPosition, final int newPosition) {
		// Each item between the two positions moved one slot in the new layout, so each starts
		// offset back at its previous slot and slides to zero.
		boolean isForward = newPosition > oldPosition;
		List<Animator> resultList = new LinkedList<>();
		// Forward: items now at oldPosition..newPosition-1 came from one slot later. One in the
		// last column came from the first column of the next row, so it starts numColumns-1 widths
		// left and one height down. E.g. 3 columns, moving 1 to 4: pos 1 and 3 start one width
		// right, and pos 2 starts at (-2w, +h).
		if (isForward) {
			// 向前移动
			for (int pos = oldPosition; pos < newPosition; pos++) {
				View view = getChildAt(pos - getFirstVisiblePosition());
				System.out.println(pos);
				if ((pos + 1) % numColumns == 0) {
					// 换行了
					resultList.add(makeTranslateAnimator(view, -view.getWidth()
							* (numColumns - 1), 0, view.getHeight(), 0));
				} else {
					// 右边移动
					resultList.add(makeTranslateAnimator(view,
							view.getWidth(), 0, 0, 0));
				}
			}
		} else {
			// 向后移动
			for (int pos = oldPosition; pos > newPosition; pos--) {
				// Backward: items now at newPosition+1..oldPosition came from one slot earlier.
				// One in the first column came from the last column of the row above, so it starts
				// numColumns-1 widths right and one height up. Adding numColumns before the modulo
				// leaves the result unchanged for non-negative positions.
				View view = getChildAt(pos - getFirstVisiblePosition());

				if ((pos + numColumns) % numColumns == 0) {
					// 换行了
					resultList.add(makeTranslateAnimator(view, view.getWidth()
							* (numColumns - 1), 0, -view.getHeight(), 0));
				} else {
					// 左边移动
					resultList.add(makeTranslateAnimator(view,
							-view.getWidth(), 0, 0, 0));
				}
			}
		}
		AnimatorSet resultSet = new AnimatorSet();
		resultSet.playTogether(resultList);
		// The 300 ms run brackets canReorder, false at start and true at end, so drag moves in
		// between do not swap.
		resultSet.setDuration(300);
		resultSet.setInterpolator(new AccelerateDecelerateInterpolator());
		resultSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animator) {
				canReorder = false;
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				canReorder = true;
			}
		});
		resultSet.start();
	}

	/**
	 * 停止拖动后，清理本地标识符，展示原来的item界面
	 */
	private void stopDrag() {
		View view = getChildAt(dragPosition - getFirstVisiblePosition());
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}

		// Reports INVALID_POSITION to the adapter to mark the drag as over; unlike DragGridView,
		// dragPosition is not checked first.
		dragAdapter.onItemSelected(AdapterView.INVALID_POSITION);
		removeDragImage();
	}

	/**
	 * 获取手机状态栏高度
	 */
	private static int getStatusBarHeight(Context context) {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, statusBarHeight = 0;
		Rect rect = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(rect);
		// As in DragGridView, the visible frame's top is used first, with the internal dimension
		// read by reflection as the fallback and 0 on failure; the context must be an Activity.
		statusBarHeight = rect.top;
		if (statusBarHeight == 0) {
			try {
				c = Class.forName("com.android.internal.R$dimen");
				obj = c.newInstance();
				field = c.getField("status_bar_height");
				x = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = context.getResources()
						.getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

}
