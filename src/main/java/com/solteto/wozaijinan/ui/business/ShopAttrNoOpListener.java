package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopAttrNoOpListener implements com.custom.vg.list.f {

    private final ShopStoreBuyActivity activity;

    ShopAttrNoOpListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    /**
     * Always returns false and changes no state, whatever item is passed.
     */
    @Override
    public boolean a(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

}
