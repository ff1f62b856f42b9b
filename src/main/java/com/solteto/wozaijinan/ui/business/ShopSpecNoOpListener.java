package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopSpecNoOpListener implements com.custom.vg.list.f {

    private final ShopStoreBuyActivity activity;

    ShopSpecNoOpListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean a(AdapterView<?> parent, View view, int position, long id) {
        // Always returns false and leaves the activity untouched.
        return false;
    }

}
