/*
 * Item click on the spec list. It stores specs[position] as selectedSpec, then has specAdapter
 * mark that index and redraw. specs must be non-null and include the position.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopSpecSelectListener implements com.custom.vg.list.OnItemClickListener {

    private final ShopStoreBuyActivity activity;

    ShopSpecSelectListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectedSpec = this.activity.specs[position];

        this.activity.specAdapter.setSelectedIndex(position);

        this.activity.specAdapter.refresh();
    }

}
