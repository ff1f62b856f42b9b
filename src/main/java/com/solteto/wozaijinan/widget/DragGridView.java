/*
 * Turns a grid into a long-press drag surface. Pressing an item records where it was hit and
 * schedules longPressRunnable after dragResponseMs; lifting the finger, or moving outside the
 * pressed item, cancels it. Once isDragging is true and showDragImage has added a floating image,
 * onTouchEvent consumes the gesture. It moves that image in a WindowManager overlay, hides the
 * item under the finger and reports each position change through OnChangeListener.
 * dragScrollRunnable is posted on every such move and removed on release; reordering the data
 * itself is left to the OnChangeListener.
 */
package com.solteto.wozaijinan.widget;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solteto.wozaijinan.view.GridViewBase;

import java.lang.reflect.Field;

/**
 * GridView 不规则拖动效果
 */
@SuppressLint("NewApi")
public class DragGridView extends GridViewBase {

	private static final int DRAG_SPEED = 80;
	public interface OnChangeListener {
		public void onChange(int from, int to);
	}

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
	private OnChangeListener onChangeListener;// 数据交换监听器

	/**
	 * Delay in milliseconds before longPressRunnable fires; 1000 unless setDragResponseMS changes
	 * it.
	 */
	private long dragResponseMs = 1000;// 长按响应时间
	boolean isDragging = false;// 是否触发拖动
	/**
	 * When false, dispatchTouchEvent hands every event straight to the superclass and no long
	 * press is scheduled.
	 */
	private boolean dragEnable = true;// 是否可拖动

	// 触摸点的坐标
	int downX;
	int downY;
	int moveX;
	int moveY;

	View dragView = null;// 拖动的View
	/**
	 * Set on each press to a quarter and three quarters of the grid height, e.g. 200 and 600 for
	 * an 800-pixel grid.
	 */
	int upScrollBound;// 上滚动边界，超出触发向上滚动
	int downScrollBound;// 下滚动边界，超出触发向下滚动
	int dragPosition;// 拖动item position

	Vibrator vibrator; // vibrator震动效果

	Handler handler = new Handler(); // Handler监听震动时间

	// 长按处理逻辑
	private Runnable longPressRunnable = new DragGridViewLongPressRunnable(this);

	// 在view没有被放开的情况下用Handler进行循环滚动
	Runnable dragScrollRunnable = new DragGridViewScrollRunnable(this);

	private int statusBarHeightValue; // 顶部Bar高度

	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE); // 初始化一个vibrator效果
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// Measured once at construction; the context must be an Activity because
		// getStatusBarHeight casts it.
		statusBarHeightValue = getStatusBarHeight(context);
	}

	public void setDragEnable(boolean dragEnable) {
		this.dragEnable = dragEnable;
	}

	public void setOnChangeListener(OnChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}

	public void setDragResponseMS(long dragResponseMs) {
		this.dragResponseMs = dragResponseMs;
	}

	/**
	 * 用dispatchTouchEvent监听手指触摸效果
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!dragEnable) {
			return super.dispatchTouchEvent(ev);
		}

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Scheduled before the position check, so it is pending even when the press misses
				// every item.
				handler.postDelayed(longPressRunnable, dragResponseMs);
				downX = (int) ev.getX();
				downY = (int) ev.getY();

				dragPosition = pointToPosition(downX, downY);
				if (dragPosition == AdapterView.INVALID_POSITION) {
					return super.dispatchTouchEvent(ev);
				}

				// pointToPosition gives an adapter position; subtracting the first visible
				// position turns it into a child index.
				dragView = getChildAt(dragPosition - getFirstVisiblePosition());

				// 获取偏移量
				offsetY = downY - dragView.getTop();
				offsetX = downX - dragView.getLeft();

				// 手机停留的位置坐标系
				rawYOffset = (int) (ev.getRawY() - downY);
				rawXOffset = (int) (ev.getRawX() - downX);

				upScrollBound = getHeight() / 4;
				downScrollBound = getHeight() * 3 / 4;
				dragView.setDrawingCacheEnabled(true);

				// When the drawing cache is null, dragBitmap keeps whatever it held from an
				// earlier press.
				if (dragView.getDrawingCache() != null) {
					dragBitmap = Bitmap.createBitmap(dragView.getDrawingCache());
				}

				dragView.destroyDrawingCache();
				break;
			case MotionEvent.ACTION_UP:
				handler.removeCallbacks(longPressRunnable);
				handler.removeCallbacks(dragScrollRunnable);
				break;
			case MotionEvent.ACTION_MOVE:
				// These locals shadow the moveX/moveY fields, which only onTouchEvent updates.
				int moveX = (int) ev.getX();
				int moveY = (int) ev.getY();

				// 如果我们在按下的item上面移动，只要不超过item的边界我们就不移除longPressRunnable
				if (dragView == null
						|| !isTouchInView(dragView, moveX, moveY)) {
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
		// Tests against the item's bounds in grid coordinates with inclusive edges, e.g. left 100
		// and width 80 accept x from 100 to 180.
		int left = dragView.getLeft();
		int top = dragView.getTop();

		int txtWidth = dragView.getWidth();
		int txtHeight = dragView.getHeight();

		int offsetY = top + txtHeight;
		int offsetX = left + txtWidth;

		return (x >= left && x <= offsetX && y >= top && y <= offsetY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean isTouching = false;
		// 拖动过程中屏蔽其他的touch事件
		if (isDragging && dragImage != null) {
			isTouching = true;
			switch (ev.getAction()) {
				case MotionEvent.ACTION_UP:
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
		// Places the image's top-left over the item in screen space. The touch point minus the
		// in-item offset gives the item corner in grid coordinates, rawXOffset/rawYOffset shift
		// that to screen coordinates, and y then loses the status bar height. E.g. a press at
		// (150, 300) on an item at (100, 250), with raw y 500 and a 50-pixel bar, gives y = 300 -
		// 50 + 200 - 50 = 400.
		windowParams.x = downX - offsetX + rawXOffset;
		windowParams.y = downY - offsetY + rawYOffset - statusBarHeightValue;
		windowParams.alpha = .7f; // 透明度
		windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The overlay takes neither focus nor touches, so events keep reaching this grid while the
		// image floats above it.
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
		windowManager.updateViewLayout(dragImage, windowParams); // 更新坐标

		// Runs after the overlay moves, so the hidden item follows the finger; the scroll runnable
		// is then posted for this move.
		swapItemsIfMoved(moveX, moveY);

		handler.post(dragScrollRunnable);
	}

	/**
	 * 当移动的时候交换两个position的数据
	 */
	final void swapItemsIfMoved(int moveX, int moveY) {
		int position = pointToPosition(moveX, moveY);

		// Acts only when the finger is over a different, valid item. The new item is hidden, the
		// old one restored, and dragPosition advances so the next onChange starts from here.
		if (position != dragPosition && position != AdapterView.INVALID_POSITION) {
			// 当又产生一次新的拖动时，此时的dragView可能还是不可见的所以隐藏一下
			getChildAt(position - getFirstVisiblePosition()).setVisibility(
					View.INVISIBLE);

			// 之前拖动位置上的item恢复为可见
			View firstDrag = getChildAt(dragPosition
					- getFirstVisiblePosition());
			if (firstDrag != null) {
				firstDrag.setVisibility(View.VISIBLE);
			}

			if (onChangeListener != null) {
				onChangeListener.onChange(dragPosition, position);
			}

			dragPosition = position;
		}
	}

	/**
	 * 停止拖动后，清理本地标识符，展示原来的item界面
	 */
	private void stopDrag() {
		// A negative dragPosition, such as INVALID_POSITION from a press off every item, skips
		// both the restore and the overlay removal.
		if (dragPosition >= 0) {
			View view = getChildAt(dragPosition - getFirstVisiblePosition());
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
			removeDragImage();
		}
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
		// The visible frame's top gives the status bar height when the window lays out below it. A
		// zero result falls back to the framework's internal status_bar_height dimension, read by
		// reflection, and any failure there leaves 0.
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
