package com.solteto.wozaijinan.ui.business.waterfall;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Waterfall picture with its top corners rounded on a white ground (the card's colour), so the cut
 * corners show white.
 */
public class ScaleImageUpWhiteCorner extends ScaleImageViewRoundUP {

	public ScaleImageUpWhiteCorner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFFFFFFF);
		super.onDraw(canvas);
	}
}
