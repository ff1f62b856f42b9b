/*
 * Dialog subclass that takes its theme from the style argument and sets the given view as its
 * content in the constructor, so it is ready to show.
 */
package com.solteto.wozaijinan.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 以给定布局和样式显示的对话框
 */
public class CustomDialog extends Dialog {

	private View layout;

	public CustomDialog(Context context, View layout, int style) {
		super(context, style);
		this.layout = layout;
		setContentView(layout);
	}
}
