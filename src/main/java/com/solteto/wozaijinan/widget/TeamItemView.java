package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One team member (or case) row of a work room: its number and name, and an edit button whose
 * listener gets this view (tagged by the screen with the id). TeleItemView makes the row a phone
 * number with a delete button.
 */
public class TeamItemView extends LinearLayout {
	protected TextView nameText;
	protected TextView editText;

	public TeamItemView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		nameText = new TextView(context);
		nameText.setTextColor(Color.DKGRAY);
		addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		editText = new TextView(context);
		editText.setText("编辑");
		editText.setTextColor(Color.rgb(0x3C, 0x8C, 0xE8));
		editText.setPadding(pad, 0, pad, 0);
		editText.setVisibility(View.GONE);
		addView(editText);
	}

	/** @param index position in the list, shown from 1 */
	public void setData(int index, String name) {
		nameText.setText((index + 1) + ". " + name);
	}

	public void setOnEditClick(final OnClickListener listener) {
		editText.setVisibility(View.VISIBLE);
		editText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(TeamItemView.this);
			}
		});
	}
}
