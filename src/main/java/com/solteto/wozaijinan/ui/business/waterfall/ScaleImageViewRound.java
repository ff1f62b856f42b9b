package com.solteto.wozaijinan.ui.business.waterfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Waterfall picture: its height follows the width by the picture's size (setImageWidth,
 * setImageHeight), and its corners are rounded.
 */
public class ScaleImageViewRound extends ImageView {
	private int imageWidth;
	private int imageHeight;
	private final Path clip = new Path();

	public ScaleImageViewRound(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public ScaleImageViewRound(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public ScaleImageViewRound(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public void setImageWidth(int width) {
		imageWidth = width;
	}

	public void setImageHeight(int height) {
		imageHeight = height;
	}

	/** Lays the view out again for the size set. */
	public void updateSize() {
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (imageWidth > 0 && imageHeight > 0 && width > 0) {
			setMeasuredDimension(width, (int) (width * (imageHeight / (float) imageWidth)));
		}
	}

	/** Corner radius, in pixels; the top and bottom corners each. */
	float[] cornerRadii() {
		float r = 6 * getResources().getDisplayMetrics().density;
		return new float[] { r, r, r, r, r, r, r, r };
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadii(), Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
