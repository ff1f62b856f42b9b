package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Pin drawn over the middle of the shop-register map. The map point under its tip is the one
 * reverse-geocoded after a drag; it takes no touches, so the map below still moves.
 */
class OverlayView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	OverlayView(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getWidth() / 2f;
		float y = getHeight() / 2f;
		float radius = 10 * density;
		paint.setColor(Color.RED);
		paint.setStrokeWidth(3 * density);
		canvas.drawLine(x, y, x, y - 2 * radius, paint);
		canvas.drawCircle(x, y - 3 * radius, radius, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(x, y - 3 * radius, radius / 3, paint);
	}

	/**
	 * Lifts the pin and drops it back onto the map centre, shown when the finger leaves the map.
	 */
	void dropPin() {
		TranslateAnimation drop = new TranslateAnimation(0, 0, -20 * density, 0);
		drop.setDuration(300);
		startAnimation(drop);
	}
}
