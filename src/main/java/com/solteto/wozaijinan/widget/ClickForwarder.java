/*
 * Forwards each click to the ClickHolder's current clickListener, read at click time, and ignores
 * clicks while that listener is null.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;

class ClickForwarder implements View.OnClickListener{

    public ClickForwarder(ClickHolder clickHolder) {
        this.holder = clickHolder;
    }

    final ClickHolder holder;

    @Override
    public void onClick(View view) {
        if (null != holder.clickListener) {
            holder.clickListener.onClick(view);
        }
    }
}
