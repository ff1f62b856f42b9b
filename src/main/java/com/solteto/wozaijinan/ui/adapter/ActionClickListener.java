/*
 * Click listener bound to one order row; a tap asks OrderListAdapter to open the comment page for
 * that row's position.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
   final OrderListAdapter owner ;
   final int position ;
    ActionClickListener(OrderListAdapter parent ,int position){
        owner = parent;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        owner.openCommentPage(position);

    }
}
