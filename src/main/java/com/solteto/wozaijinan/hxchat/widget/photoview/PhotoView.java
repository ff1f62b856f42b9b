/*
 * An ImageView drawn through a matrix that is the product of baseMatrix, which fits and centres
 * the drawable in the view, and suppMatrix, which holds the user's zoom and pan. Touch events feed
 * a scale detector and a gesture detector that edit suppMatrix and then call apply. fitBase
 * recomputes baseMatrix when the frame or the drawable changes, and a new drawable also resets the
 * zoom.
 */
package com.solteto.wozaijinan.hxchat.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoomable photo: pinch or double-tap to zoom (1x to 3x), drag to move the zoomed picture; a
 * single tap goes to the view tap listener.
 */
public class PhotoView extends ImageView {

	/** Told of a single tap on the photo, with its position in the view. */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	/**
	 * Upper limit of suppMatrix's scale; the lower limit is 1, the fitted size.
	 */
	private static final float MAX_SCALE = 3f;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	private OnViewTapListener viewTapListener;

	public PhotoView(Context context) {
		super(context);
		init(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float scale = getScale();
				// The factor is clamped so the resulting scale stays within 1 to 3, e.g. at scale
				// 2.5 a factor of 1.5 becomes 1.2, and at 1.2 a factor of 0.5 becomes 1/1.2.
				if (scale * factor > MAX_SCALE) {
					factor = MAX_SCALE / scale;
				} else if (scale * factor < 1f) {
					factor = 1f / scale;
				}
				suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				apply();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (getScale() > 1f) {
					// Dragging moves the picture only while zoomed; at 1x the drag is ignored but
					// still consumed.
					suppMatrix.postTranslate(-dx, -dy);
					apply();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Double tap toggles: a zoomed picture returns to the fit, otherwise it doubles
				// around the tap point.
				if (getScale() > 1f) {
					suppMatrix.reset();
				} else {
					suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
				}
				apply();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (viewTapListener != null) {
					viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
				}
				return true;
			}
		});
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}

	/**
	 * Reads only suppMatrix's x scale, so this is the user's zoom on top of the fit, not the drawn
	 * size.
	 */
	private float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// a zoomed photo keeps the drag; otherwise the pager may take it
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
		}
		return true;
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		// fitBase runs after every layout, since getWidth and getHeight only hold real sizes once
		// the frame is set.
		boolean changed = super.setFrame(l, t, r, b);
		fitBase();
		return changed;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		suppMatrix.reset();
		fitBase();
	}

	/** Fits the picture in the view, centred. */
	private void fitBase() {
		Drawable d = getDrawable();
		// Returns early until there is a drawable of known width and the view has been laid out;
		// setFrame calls it again later.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		apply();
	}

	private void apply() {
		drawMatrix.set(baseMatrix);
		// postConcat applies suppMatrix after the fit, so zoom and pan act in view coordinates.
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}
}
