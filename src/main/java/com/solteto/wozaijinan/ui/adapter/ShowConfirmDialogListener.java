/*
 * Opens a fresh password dialog for one row. It records the row as the adapter's selected
 * position, shows the dialog, then stores the dialog, password field and both buttons on the
 * adapter. ConfirmOkListener and ConfirmCancelListener reach them through the adapter.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solteto.wozaijinan.R;

//显示输入密码的确认对话框
class ShowConfirmDialogListener implements View.OnClickListener{
    final  int  position ;
    final OrderListAdapter owner ;
     ShowConfirmDialogListener( OrderListAdapter parenOrderListAdapter , int position){
        owner = parenOrderListAdapter ;
         this.position = position ;
     }
    @Override
    public void onClick(View v) {
        owner.selectedPosition = position;
        // A new dialog replaces the stored one on every click.
        owner.confirmDialog = new Dialog(owner.context, R.style.galleryDialog_style);
        owner.confirmDialog.setContentView(R.layout.dialog_order_confirm);
        owner.confirmDialog.show();

        owner.passwordInput = (EditText) owner.confirmDialog.findViewById(R.id.password_edit);
        owner.confirmButton = (Button) owner.confirmDialog.findViewById(R.id.ok_btn);
        owner.actionButton = (Button) owner.confirmDialog.findViewById(R.id.cancel_btn);
        owner.confirmButton.setOnClickListener(new ConfirmOkListener(this));
        owner.actionButton.setOnClickListener(new ConfirmCancelListener(this));

    }
}
