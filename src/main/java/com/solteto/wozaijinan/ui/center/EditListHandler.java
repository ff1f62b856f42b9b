package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler of a list with an edit mode (the user's coupons, the factory orders).
 * Message 257 redraws the list, and 258 asks to delete the item whose id it carries.
 */
abstract class EditListHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 257:
			redraw();
			break;
		case 258:
			select((String) msg.obj);
			if (!"".equals(msg.obj)) {
				askDelete();
			}
			break;
		}
		super.handleMessage(msg);
	}

	/** Stops the loading and shows the items, in edit mode or not, or the empty picture. */
	abstract void redraw();

	/** Keeps the id of the item to delete. */
	abstract void select(String id);

	/** Asks to confirm the delete. */
	abstract void askDelete();
}
