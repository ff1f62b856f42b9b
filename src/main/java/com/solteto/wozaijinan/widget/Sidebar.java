/*
 * Draws a fixed column of labels and, while touched, maps the finger's height to one label and
 * moves the attached ListView to that section. onTouchEvent passes sectionAt's label to
 * scrollToSection. That step needs setListView called first and a SectionIndexer in the adapter
 * chain; without them, touches only tint the background.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.WrapperListAdapter;

/**
 * Letter index beside the friends list: touching a letter scrolls the list to the first contact
 * of that section (through the adapter's SectionIndexer).
 */
public class Sidebar extends View {
	/**
	 * 28 labels, drawn and hit-tested in equal slices of the view height; "↑" means the top of the
	 * list.
	 */
	private static final String[] SECTIONS = { "↑", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;

	public Sidebar(Context context) {
		super(context);
		init();
	}

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float step = getHeight() / (float) SECTIONS.length;
		for (int i = 0; i < SECTIONS.length; i++) {
			// The baseline sits a quarter slice above each slice's bottom: height 560 gives slices
			// of 20, so "A" (i = 1) draws at y 35.
			canvas.drawText(SECTIONS[i], getWidth() / 2f, step * (i + 1) - step / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps the moves coming; up, cancel and any other action clear the tint.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			setBackgroundColor(Color.argb(60, 0, 0, 0));
			scrollToSection(sectionAt(event.getY()));
			return true;
		default:
			setBackgroundColor(Color.TRANSPARENT);
			return true;
		}
	}

	private String sectionAt(float y) {
		// Touches above or below the view are clamped to the first or last label; with height 560,
		// y 45 gives index 2, "B".
		int index = (int) (y / (getHeight() / (float) SECTIONS.length));
		if (index < 0) {
			index = 0;
		} else if (index > SECTIONS.length - 1) {
			index = SECTIONS.length - 1;
		}
		return SECTIONS[index];
	}

	private void scrollToSection(String letter) {
		if (listView == null) {
			return;
		}
		ListAdapter adapter = listView.getAdapter();
		// Unwraps adapters, such as the one ListView adds for header or footer views, until one
		// implements SectionIndexer.
		while (adapter instanceof WrapperListAdapter && !(adapter instanceof SectionIndexer)) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		if (!(adapter instanceof SectionIndexer)) {
			return;
		}
		SectionIndexer indexer = (SectionIndexer) adapter;
		Object[] sections = indexer.getSections();
		if ("↑".equals(letter)) {
			listView.setSelection(0);
			return;
		}
		// Labels are matched through String.valueOf; a letter with no section leaves the list
		// where it is.
		for (int i = sections.length - 1; i > -1; i--) {
			if (String.valueOf(sections[i]).equals(letter)) {
				listView.setSelection(indexer.getPositionForSection(i));
				return;
			}
		}
	}
}
