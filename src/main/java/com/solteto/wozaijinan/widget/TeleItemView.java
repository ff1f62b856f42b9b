package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;

/**
 * One phone number of a work room with a delete button; the delete listener gets this view, whose
 * tag the screen sets to the number.
 */
public class TeleItemView extends TeamItemView {

	public TeleItemView(Context context) {
		super(context);
		editText.setText("删除");
		editText.setTextColor(Color.RED);
	}

	public void setText(String text) {
		nameText.setText(text);
	}

	public void setOnDeleteTeleClick(OnClickListener listener) {
		setOnEditClick(listener);
	}
}
