/*
 * Shifts the whole text and left drawable so the pair is centred horizontally, instead of only the
 * text being placed within the space left beside the icon.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 在TextView显示drawable图标的时候，使能够保持水平居中，并在文字的左方显示drawable图标
 */
public class DrawableCenterTextView extends TextView {
	public DrawableCenterTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = this.getCompoundDrawables();
		if (drawables != null) {
			Drawable drawable = drawables[0];
			if (drawable != null) {
				float textWidth = getPaint().measureText(getText().toString());
				int drawablePadding = getCompoundDrawablePadding();
				float bodyWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding;
				// E.g. width 400, text 100, icon 40, padding 10: the body is 150 wide, so drawing
				// shifts right by 125.
				canvas.translate((getWidth() - bodyWidth) / 2, 0);
			}
		}
		super.onDraw(canvas);
	}
}
