/*
 * A ScrollView that never takes touch events away from its children; it only handles events that
 * no child consumes.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class EditScrollView extends ScrollView {

	public EditScrollView(Context context) {
		super(context);
	}

	public EditScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

}
