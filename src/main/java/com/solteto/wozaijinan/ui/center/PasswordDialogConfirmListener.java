/*
 * Confirms receipt of an order once a password is typed, copying the password and the item's order
 * note onto the activity for ConfirmReceiptTask to use.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.ToastUtils;

class PasswordDialogConfirmListener implements View.OnClickListener {

	final MyCenterOrderDetailPasswordDialogListener dialogListener;

	PasswordDialogConfirmListener(
			MyCenterOrderDetailPasswordDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(View v) {
		dialogListener.holder.activity.password = dialogListener.holder.activity.passwordEdit.getText().toString();
		dialogListener.holder.activity.orderNote = dialogListener.item.getOrderNote();
		// An empty password starts no task and shows a bottom toast; the text is not trimmed, so a
		// single space passes.
		if(!"".equals(dialogListener.holder.activity.password)){
    		dialogListener.holder.activity.new ConfirmReceiptTask().execute();
    	}else{
 					ToastUtils.showBottomToast(dialogListener.holder.activity.getApplicationContext(), "请输入登录密码");
    	}
	}
}
