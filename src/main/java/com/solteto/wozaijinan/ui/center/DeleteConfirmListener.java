/*
 * Confirms deletion of one message by starting the owner fragment's delete task for the stored ID,
 * then closes the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class DeleteConfirmListener implements View.OnClickListener{
	final ProductMessageFragment2 owner;
	final String messageId;
	final CustomDialog dialog;

	DeleteConfirmListener(ProductMessageFragment2 owner, String messageId, CustomDialog dialog) {
		this.owner = owner;
		this.messageId = messageId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// DeleteMessageTask is an inner class, so it has to be created through the owner instance.
		owner.new DeleteMessageTask(messageId).execute();
		dialog.dismiss();
	}
}
