/*
 * Click listener that removes the clicked view's tag, as a string, from TagFlowLayout's tags and
 * calls render.
 */
package com.solteto.wozaijinan.util;

import android.view.View;

/**
 * 点击标签即删除该标签，并重新排列
 */
class TagClickListener implements View.OnClickListener {
	final TagFlowLayout layout;

	TagClickListener(TagFlowLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// Removal is by equal string value.
		layout.tags.remove(String.valueOf(v.getTag()));
		layout.render();
	}
}
