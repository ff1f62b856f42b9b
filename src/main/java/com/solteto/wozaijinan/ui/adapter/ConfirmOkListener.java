/*
 * Handles the password dialog's OK button. It copies the typed password and the selected group's
 * logic order id onto the adapter and joins the ids of that group's order items with commas. It
 * then starts the adapter's ConfirmOrderTask with those ids, or shows a toast asking for the login
 * password when none was typed.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

import com.solteto.wozaijinan.data.OrderItem;
import com.solteto.wozaijinan.data.OrderItem2;
import com.solteto.wozaijinan.util.ToastUtils;

class ConfirmOkListener implements  View.OnClickListener{
    final ShowConfirmDialogListener parent ;
    ConfirmOkListener( final ShowConfirmDialogListener showConfirmDialogListener){
        parent = showConfirmDialogListener ;
    }
    @Override
    public void onClick(View v) {
        parent.owner.password = parent.owner.passwordInput.getText().toString();
        parent.owner.logicOrderId = ((OrderItem2)parent.owner.orders.get(parent.owner.selectedPosition)).getLogicOrderId();
        String orderIds = "";
        // Example: items with ids 11, 12 and 13 give "11,12,13"; a single item gives its id alone;
        // no items give an empty string.
        for(int i = 0 ; i < ((OrderItem2)parent.owner.orders.get(parent.owner.selectedPosition)).getOrderItems().size() ; i ++)
        {
            if( i == ((OrderItem2)parent.owner.orders.get(parent.owner.selectedPosition)).getOrderItems().size() - 1)
                orderIds += ((OrderItem)((OrderItem2)parent.owner.orders.get(parent.owner.selectedPosition)).getOrderItems().get(i)).getOrderId();
            else
                orderIds += (((OrderItem)((OrderItem2)parent.owner.orders.get(parent.owner.selectedPosition)).getOrderItems().get(i)).getOrderId() +",");
        }
        if(!"".equals(parent.owner.password)) {
            parent.owner.new ConfirmOrderTask().execute(orderIds);
        }else{
            ToastUtils.showBottomToast(parent.owner.context, "请输入登录密码");
        }

    }
}
