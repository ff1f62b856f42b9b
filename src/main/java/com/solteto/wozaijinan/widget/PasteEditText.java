package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Chat input box: a paste puts the clipboard in as plain text.
 */
public class PasteEditText extends EditText {

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			return super.onTextContextMenuItem(android.R.id.pasteAsPlainText);
		}
		return super.onTextContextMenuItem(id);
	}
}
