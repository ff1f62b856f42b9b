/*
 * Appends the input field's text as a new tag and re-renders the layout. An empty field only shows
 * a toast, but whitespace-only text is still added.
 */
package com.solteto.wozaijinan.util;

import android.view.View;
import android.widget.Toast;

class AddItemClickListener implements View.OnClickListener {
	
	final TagFlowLayout view;
	
	AddItemClickListener(TagFlowLayout view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		if ("".equals(view.input.getText().toString())) {
			Toast.makeText(view.context, "请填入数据", Toast.LENGTH_SHORT).show();
		} else {
			view.tags.add(view.input.getText().toString());
			view.render();
		}
	}
}
