/*
 * Click handler that dismisses its dialog and then, if a handler was given, sends it a new Message
 * whose what is the stored code; with a null handler it only dismisses.
 */
package com.solteto.wozaijinan.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
	final CustomDialog dialog;
	final int what;
	final Handler handler;

	DialogConfirmListener(CustomDialog dialog, int what, Handler handler) {
		super();
		this.dialog = dialog;
		this.what = what;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Message msg = new Message();
		msg.what = what; 
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

}
