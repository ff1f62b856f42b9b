/*
 * A tag styled in code as white text on a fixed orange-red background, with 12 dp side padding, 6
 * dp top and bottom padding and 6 dp LinearLayout margins.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A colour tag of a commodity: its text and a "×"; a tap on it removes it (the screen's listener).
 */
public class ColorTagView extends TextView {

	public ColorTagView(Context context) {
		super(context);
		init();
	}

	public ColorTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		float density = getResources().getDisplayMetrics().density;
		int pad = (int) (6 * density);
		setPadding(pad * 2, pad, pad * 2, pad);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(tagColor());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(pad, pad, pad, pad);
		setLayoutParams(params);
	}

	int tagColor() {
		return Color.rgb(0xE8, 0x5A, 0x3C);
	}

	public void setContent(String content) {
		// Two spaces keep the × apart from the content, so "red" shows as "red  ×".
		setText(content + "  ×");
	}
}
