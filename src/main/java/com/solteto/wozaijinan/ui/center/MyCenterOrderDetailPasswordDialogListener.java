/*
 * Opens the order confirmation dialog and wires its two buttons, storing the dialog and its views
 * on the order-detail activity so that later listeners and tasks can read them.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.OrderItem2;

class MyCenterOrderDetailPasswordDialogListener implements View.OnClickListener {
	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;
	final OrderItem2 item;

	MyCenterOrderDetailPasswordDialogListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder, OrderItem2 item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// commentFlag is saved before the dialog appears because the item click listener later
		// uses it to pick the detail screen.
		holder.activity.commentFlag = item.getCommentFlag();
		holder.activity.confirmDialog = new Dialog(holder.activity, R.style.galleryDialog_style);
		holder.activity.confirmDialog.setContentView(R.layout.dialog_order_confirm);
		holder.activity.confirmDialog.show();
		// Views are looked up in the dialog's own layout; submitButton is the cancel_btn view and
		// gets the cancel listener. Both button listeners get this object, so they share its
		// holder and item.
		holder.activity.passwordEdit = (EditText)holder.activity.confirmDialog.findViewById(R.id.password_edit);
		holder.activity.confirmButton = (Button)holder.activity.confirmDialog.findViewById(R.id.ok_btn);
		holder.activity.submitButton = (Button)holder.activity.confirmDialog.findViewById(R.id.cancel_btn);
		holder.activity.confirmButton.setOnClickListener(new PasswordDialogConfirmListener(this));
		holder.activity.submitButton.setOnClickListener(new PasswordDialogCancelListener(this));
	}
}
