package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One phone number of a work room with a delete button; the delete listener gets this view, whose
 * tag the screen sets to the number.
 */
public class TeleItemView extends LinearLayout {
	private TextView teleText;
	private TextView deleteText;

	public TeleItemView(Context context) {
		super(context);
		init(context);
	}

	public TeleItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		teleText = new TextView(context);
		teleText.setTextColor(Color.DKGRAY);
		addView(teleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		deleteText = new TextView(context);
		deleteText.setText("删除");
		deleteText.setTextColor(Color.RED);
		deleteText.setPadding(pad, 0, pad, 0);
		addView(deleteText);
	}

	public void setText(String text) {
		teleText.setText(text);
	}

	public void setOnDeleteTeleClick(final OnClickListener listener) {
		deleteText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(TeleItemView.this);
			}
		});
	}
}
