/*
 * Decodes a picture file at a reduced size and keeps one Matrix that maps it onto the view. The
 * first draw or crop after setImage places the picture so it just covers the frame, times the
 * setScale factor, so setScale only takes effect before that point. Drags and pinches then post
 * onto the same matrix. getCropImage draws through a copy of that matrix shifted to the frame's
 * corner, so the crop matches what the frame shows.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop screen view: the picture can be dragged and pinched under a fixed frame (centred, of the
 * size given to setImage); getCropImage returns the part of the picture inside the frame.
 */
public class CropImageView extends View {
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint shadePaint = new Paint();
	private final Paint framePaint = new Paint();
	private final Matrix matrix = new Matrix();
	private Bitmap bitmap;
	private int frameWidth;
	private int frameHeight;
	private float scale = 1f;
	/**
	 * False until place has run for the current picture; setImage clears it so a new picture is
	 * placed again.
	 */
	private boolean placed;
	private float lastX;
	private float lastY;
	private float lastDistance;

	public CropImageView(Context context) {
		super(context);
		init();
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		shadePaint.setColor(Color.argb(150, 0, 0, 0));
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2);
	}

	/** Initial zoom of the picture relative to just covering the frame. */
	public void setScale(float scale) {
		this.scale = scale;
	}

	/** Loads the picture at the path (scaled down to about twice the frame) under a frame. */
	public void setImage(String path, int frameWidth, int frameHeight) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample size while one more halving still leaves at least twice the frame in
		// both directions. A 4000×3000 photo for a 500×400 frame stops at 2 (1000 ≥ 1000 but 750 <
		// 800), which decodes to 2000×1500.
		while (options.outWidth / (sample * 2) >= frameWidth * 2
				&& options.outHeight / (sample * 2) >= frameHeight * 2) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		// decodeFile returns null when the file cannot be decoded, and then onDraw draws nothing
		// and getCropImage returns null.
		bitmap = BitmapFactory.decodeFile(path, options);
		placed = false;
		invalidate();
	}

	private RectF frame() {
		float left = (getWidth() - frameWidth) / 2f;
		float top = (getHeight() - frameHeight) / 2f;
		return new RectF(left, top, left + frameWidth, top + frameHeight);
	}

	private void place() {
		RectF frame = frame();
		// The larger ratio makes the picture cover the frame both ways. For 2000×1500 in a 500×400
		// frame, max(0.25, 0.267) gives about 533×400, centred so about 17 px hang over each side.
		float cover = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
		float s = cover * scale;
		matrix.setScale(s, s);
		matrix.postTranslate(frame.centerX() - bitmap.getWidth() * s / 2f,
				frame.centerY() - bitmap.getHeight() * s / 2f);
		placed = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The frame is centred on the view's size, so placing must wait until the view has been
		// laid out.
		if (bitmap == null || getWidth() == 0) {
			return;
		}
		if (!placed) {
			place();
		}
		canvas.drawBitmap(bitmap, matrix, paint);
		RectF frame = frame();
		// Four rectangles shade everything outside the frame: full-width bands above and below it,
		// then strips to its left and right.
		canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
		canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
		canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
		canvas.drawRect(frame, framePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float distance = distance(event);
				// Skips scaling while the fingers are 10 px apart or less, where the ratio would
				// jump, but still records the spacing for the next move.
				if (lastDistance > 10f) {
					float factor = distance / lastDistance;
					matrix.postScale(factor, factor, (event.getX(0) + event.getX(1)) / 2,
							(event.getY(0) + event.getY(1)) / 2);
				}
				lastDistance = distance;
			} else {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			}
			lastX = event.getX();
			lastY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Continues the drag from the finger that stays down, so the picture does not jump
			// toward the lifted finger's position.
			lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
			lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
			break;
		}
		return true;
	}

	private float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** The part of the picture inside the frame, at the frame's size. */
	public Bitmap getCropImage() {
		if (bitmap == null) {
			return null;
		}
		if (!placed) {
			place();
		}
		Bitmap result = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.WHITE);
		RectF frame = frame();
		Matrix shifted = new Matrix(matrix);
		// Shifts a copy, leaving the on-screen position untouched, and one view pixel becomes one
		// output pixel.
		shifted.postTranslate(-frame.left, -frame.top);
		canvas.drawBitmap(bitmap, shifted, paint);
		return result;
	}
}
