/*
 * Long-click listener for the spec list that does nothing: each long press returns false and
 * leaves all state alone.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopSpecNoOpListener implements com.custom.vg.list.OnItemLongClickListener {

    private final ShopStoreBuyActivity activity;

    ShopSpecNoOpListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

}
