package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop view of the fragment_cropimage5 layout; it crops as CropImageView does.
 */
public class CropImageView5 extends CropImageView {

	public CropImageView5(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
