/*
 * A GridView that reports its full content height instead of a scroll-limited one, so every row is
 * laid out when it sits inside a scrolling parent. It keeps a ScrollView reference that the shown
 * code only stores and returns.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ScrollView;

public class MyGridView extends GridView {
	ScrollView parentScrollView;

	
	public ScrollView getParentScrollView() {
		return parentScrollView;
	}

	public void setParentScrollView(ScrollView parentScrollView) {
		this.parentScrollView = parentScrollView;
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Mode lives in a MeasureSpec's top two bits, so shifting Integer.MAX_VALUE right by 2
		// gives the largest size that fits; AT_MOST with it lets the grid grow to the height of
		// all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE

		>> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);

	}
	
}
