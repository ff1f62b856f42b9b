package com.solteto.wozaijinan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Base grid of DragGridView: a plain GridView that keeps every GridView constructor.
 */
public class GridViewBase extends GridView {

	public GridViewBase(Context context) {
		super(context);
	}

	public GridViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
