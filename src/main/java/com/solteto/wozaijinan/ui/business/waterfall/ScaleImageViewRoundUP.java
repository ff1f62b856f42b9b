package com.solteto.wozaijinan.ui.business.waterfall;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Waterfall picture with only its top corners rounded (a card's picture over its text).
 */
public class ScaleImageViewRoundUP extends ScaleImageViewRound {

	public ScaleImageViewRoundUP(Context context) {
		super(context);
	}

	public ScaleImageViewRoundUP(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	float[] cornerRadii() {
		float r = 6 * getResources().getDisplayMetrics().density;
		return new float[] { r, r, r, r, 0, 0, 0, 0 };
	}
}
