/*
 * Click listener that appends the input box's text to TagFlowLayout's tags list and calls render.
 */
package com.solteto.wozaijinan.util;

import android.view.View;

/**
 * 把输入框中的文字添加为新标签(空白或已有的不添加)，并重新排列
 */
class AddTagClickListener implements View.OnClickListener {
	final TagFlowLayout layout;

	AddTagClickListener(TagFlowLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		String text = layout.input.getText().toString().trim();
		// The comparison is exact, so "a" and "A" are separate tags. The input box is not cleared
		// afterwards.
		if (text.length() > 0 && !layout.tags.contains(text)) {
			layout.tags.add(text);
			layout.render();
		}
	}
}
