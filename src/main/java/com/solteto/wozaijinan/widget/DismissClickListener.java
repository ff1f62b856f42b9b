/*
 * Click listener whose only action is dismissing the CustomDialog passed to its constructor,
 * whatever view was clicked.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

/**
 * 关闭对话框监听事件
 */
class DismissClickListener implements View.OnClickListener {

	final PostContentLayout layout;
	final CustomDialog dialog;

	DismissClickListener(PostContentLayout layout, CustomDialog dialog) {
		
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		dialog.dismiss();

	}
}
