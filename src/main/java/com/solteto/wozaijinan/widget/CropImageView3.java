package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop view of the fragment_cropimage3 layout; it crops as CropImageView does.
 */
public class CropImageView3 extends CropImageView {

	public CropImageView3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
