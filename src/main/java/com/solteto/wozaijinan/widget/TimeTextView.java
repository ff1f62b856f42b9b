/*
 * Shows a countdown as zero-padded HH:mm:ss and moves it on by posting itself to the view's
 * message queue every 1000 ms. Call setTimes, then run() or post(this) to start; stopRun or
 * detaching from the window cancels the pending tick.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Countdown text "HH:mm:ss" that ticks down once a second from the times given (hours, minutes,
 * seconds) and stops at 00:00:00.
 */
public class TimeTextView extends TextView implements Runnable {
	private long hours;
	private long minutes;
	private long seconds;
	private boolean running;

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** @param times hours, minutes and seconds left */
	public void setTimes(long[] times) {
		hours = times.length > 0 ? times[0] : 0;
		minutes = times.length > 1 ? times[1] : 0;
		seconds = times.length > 2 ? times[2] : 0;
		showTime();
	}

	public boolean isRun() {
		return running;
	}

	public void stopRun() {
		running = false;
		removeCallbacks(this);
	}

	@Override
	public void run() {
		running = true;
		// Dropping any queued run first keeps two starts from ticking twice a second.
		removeCallbacks(this);
		if (hours == 0 && minutes == 0 && seconds == 0) {
			running = false;
			showTime();
			return;
		}
		showTime();
		tick();
		postDelayed(this, 1000);
	}

	private void tick() {
		// Borrows across fields: 1:00:00 becomes 0:59:59.
		seconds--;
		if (seconds < 0) {
			seconds = 59;
			minutes--;
			if (minutes < 0) {
				minutes = 59;
				hours--;
			}
		}
	}

	private void showTime() {
		setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopRun();
	}
}
