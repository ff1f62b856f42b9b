/*
 * Records the tapped row in the adapter's selectedPosition, then opens the shared confirmation
 * dialog with the order-delete text, the OK label, the adapter's handler and the value 458.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.SaveImageDialog;

class DeleteCommentListener implements View.OnClickListener {
    final  OrderListAdapter owner ;
    final  int position ;
    DeleteCommentListener(OrderListAdapter parent ,int position){
        owner = parent;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        owner.selectedPosition = position;
        SaveImageDialog.showSaveImageDialog(owner.context, owner.handler,
                owner.context.getResources().getString(R.string.order_del), owner.context.getResources()
                        .getString(R.string.ok), 458);
    }
}
