/*
 * Jumps MainActivity's list back to its first row on click, without smooth scrolling.
 */
package com.solteto.wozaijinan.ui;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener{
	final MainActivity activity;
	ScrollToTopListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.listView.setSelection(0);
	}
}
