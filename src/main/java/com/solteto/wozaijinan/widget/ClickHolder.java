/*
 * Footer built in code with a button and a spinner, and setStatus shows one of them. One
 * ClickForwarder is registered on both the layout and the button. setOnClickListener only stores
 * the caller's listener in a field the forwarder can read, so that listener can be swapped without
 * registering again.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solteto.wozaijinan.R;

/**
 * "Load more" footer of a list: status 1 shows the button, status 2 a spinner while the next page
 * loads. Its click listener (and the button's) is read at click time through ClickForwarder.
 */
public class ClickHolder extends LinearLayout {
	public static final int STATUS_MORE = 1;
	public static final int STATUS_LOADING = 2;

	/**
	 * Package-visible so the forwarder in this package can reach it. It is null until
	 * setOnClickListener is called.
	 */
	View.OnClickListener clickListener;
	private Button button;
	private ProgressBar progressBar;
	private int status;

	public ClickHolder(Context context) {
		super(context);
		init(context);
	}

	public ClickHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setId(R.id.foot_view_layout);
		setGravity(Gravity.CENTER);
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		button = new Button(context);
		button.setId(R.id.footview_button);
		button.setText("加载更多");
		button.setTextColor(Color.DKGRAY);
		addView(button);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		addView(progressBar);
		ClickForwarder forwarder = new ClickForwarder(this);
		// Calls super because this class's own setOnClickListener only stores the listener and
		// would not register the forwarder.
		super.setOnClickListener(forwarder);
		button.setOnClickListener(forwarder);
		setStatus(STATUS_MORE);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		// Any value other than STATUS_LOADING shows the button and hides the spinner.
		button.setVisibility(status == STATUS_LOADING ? View.GONE : View.VISIBLE);
		progressBar.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
	}
}
