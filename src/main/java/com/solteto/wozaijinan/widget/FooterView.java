/*
 * Footer built in code, with an inner row holding a spinner and a hint text. setState switches
 * between the normal hint, the ready hint and the spinner alone. The pull shows as a growing
 * bottom margin on the inner row, and hide and show collapse and restore that row's height.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

/**
 * Pull-up footer of XListView and DragListView: a hint, or a spinner while more is loading. Its
 * bottom margin follows the pull.
 */
public class FooterView extends LinearLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;

	private LinearLayout content;
	private TextView hintText;
	private ProgressBar progressBar;
	private String normalHint;
	private String readyHint;
	private int state = STATE_NORMAL;

	public FooterView(Context context) {
		super(context);
		init(context);
	}

	public FooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Default hints come from string resources, and setHints can replace them later.
		normalHint = context.getString(R.string.xlistview_footer_hint_normal);
		readyHint = context.getString(R.string.xlistview_footer_hint_ready);
		float density = getResources().getDisplayMetrics().density;
		content = new LinearLayout(context);
		content.setGravity(Gravity.CENTER);
		int pad = (int) (10 * density);
		content.setPadding(pad, pad, pad, pad);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		int size = (int) (24 * density);
		content.addView(progressBar, new LinearLayout.LayoutParams(size, size));
		hintText = new TextView(context);
		hintText.setId(R.id.xlistview_footer_hint_textview);
		hintText.setTextColor(Color.DKGRAY);
		hintText.setText(normalHint);
		content.addView(hintText);
		addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	public void setState(int state) {
		// Each call first resets to hint shown and spinner hidden, so only the chosen state's
		// changes apply. Any value other than STATE_READY or STATE_LOADING shows the normal hint.
		this.state = state;
		hintText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		if (state == STATE_READY) {
			hintText.setText(readyHint);
		} else if (state == STATE_LOADING) {
			hintText.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintText.setText(normalHint);
		}
	}

	public void setHints(String normal, String ready) {
		if (normal != null) {
			normalHint = normal;
		}
		if (ready != null) {
			readyHint = ready;
		}
		// Re-applies the stored state so the new text shows at once. A null argument keeps that
		// hint.
		setState(state);
	}

	public void setBottomMargin(int height) {
		// Negative heights are ignored and the margin stays as it was.
		if (height < 0) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
		lp.bottomMargin = height;
		content.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		return ((LinearLayout.LayoutParams) content.getLayoutParams()).bottomMargin;
	}

	/** hide footer when disable pull load more */
	public void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
		// Only the inner row collapses; the footer keeps its own layout params.
		lp.height = 0;
		content.setLayoutParams(lp);
	}

	/** show footer */
	public void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		content.setLayoutParams(lp);
	}
}
