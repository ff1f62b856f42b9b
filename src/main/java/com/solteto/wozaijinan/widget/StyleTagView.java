package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * A style (size) tag of a commodity, shown like ColorTagView in another colour.
 */
public class StyleTagView extends ColorTagView {

	public StyleTagView(Context context) {
		super(context);
	}

	public StyleTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int tagColor() {
		return Color.rgb(0x3C, 0x8C, 0xE8);
	}
}
