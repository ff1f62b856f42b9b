/*
 * Long-click listener for the custom list that does nothing: each long press returns false and
 * changes no state.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopAttrNoOpListener implements com.custom.vg.list.OnItemLongClickListener {

    private final ShopStoreBuyActivity activity;

    ShopAttrNoOpListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

}
