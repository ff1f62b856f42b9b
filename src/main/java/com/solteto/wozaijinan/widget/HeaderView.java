/*
 * Header built in code: a container whose height starts at 0 holds a block with the hint and time
 * texts, a hidden online-count row and a spinner. Lists reveal it by calling setVisiableHeight as
 * the finger pulls. Both the container and the header align children to the bottom, so the content
 * is uncovered from its lower edge upward. setState changes the hint and spinner only when the
 * state actually changes.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

/**
 * Pull-down header of XListView and DragListView: a hint line, the last refresh time and a
 * spinner while refreshing. Its visible height follows the pull.
 */
public class HeaderView extends LinearLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;

	private LinearLayout container;
	private TextView hintText;
	private ProgressBar progressBar;
	private int state = STATE_NORMAL;
	private String normalHint;
	private String readyHint;
	private LinearLayout onlineLayout;

	public HeaderView(Context context) {
		super(context);
		init(context);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		normalHint = context.getString(R.string.xlistview_header_hint_normal);
		readyHint = context.getString(R.string.xlistview_header_hint_ready);
		float density = getResources().getDisplayMetrics().density;
		container = new LinearLayout(context);
		container.setGravity(Gravity.BOTTOM);
		RelativeLayout content = new RelativeLayout(context);
		content.setId(R.id.xlistview_header_content);
		content.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER);
		hintText = new TextView(context);
		hintText.setId(R.id.xlistview_header_hint_textview);
		hintText.setTextColor(Color.DKGRAY);
		hintText.setText(normalHint);
		TextView timeText = new TextView(context);
		// No field keeps the time text; only this id identifies it.
		timeText.setId(R.id.xlistview_header_time);
		timeText.setTextColor(Color.GRAY);
		timeText.setTextSize(12);
		texts.addView(hintText);
		texts.addView(timeText);
		LinearLayout online = new LinearLayout(context);
		online.setVisibility(View.GONE);
		TextView onlineLabel = new TextView(context);
		onlineLabel.setText("在线人数：");
		onlineLabel.setTextColor(Color.GRAY);
		TextView onlinePersons = new TextView(context);
		onlinePersons.setId(R.id.online_persons);
		onlinePersons.setTextColor(Color.GRAY);
		online.addView(onlineLabel);
		online.addView(onlinePersons);
		texts.addView(online);
		onlineLayout = online;
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		content.addView(texts, textParams);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.INVISIBLE);
		int size = (int) (30 * density);
		RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(size, size);
		barParams.addRule(RelativeLayout.CENTER_VERTICAL);
		barParams.leftMargin = (int) (40 * density);
		content.addView(progressBar, barParams);
		container.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// A height of 0 keeps the header collapsed until setVisiableHeight gives it room.
		addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		setGravity(Gravity.BOTTOM);
	}

	/** The online-count row (hidden until a screen shows it). */
	public LinearLayout getOnLineLayout() {
		return onlineLayout;
	}

	public void setState(int state) {
		// Repeating the current state does nothing. An unknown value hides the spinner, leaves the
		// hint unchanged and is still stored as the state.
		if (state == this.state) {
			return;
		}
		progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
		switch (state) {
		case STATE_NORMAL:
			hintText.setText(normalHint);
			break;
		case STATE_READY:
			hintText.setText(readyHint);
			break;
		case STATE_REFRESHING:
			// The refreshing hint is always read from resources, and setHints cannot replace it.
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		}
		this.state = state;
	}

	public void setHints(String normal, String ready) {
		if (normal != null) {
			normalHint = normal;
		}
		if (ready != null) {
			readyHint = ready;
		}
		int current = state;
		// -1 matches no state, so the following setState cannot take the early return and redraws
		// the hint with the new texts.
		state = -1;
		setState(current);
	}

	public void setVisiableHeight(int height) {
		// Negative heights become 0, which collapses the header fully.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// Returns the height last set through the layout params (0 at start), not a measured
		// height.
		return container.getLayoutParams().height;
	}
}
