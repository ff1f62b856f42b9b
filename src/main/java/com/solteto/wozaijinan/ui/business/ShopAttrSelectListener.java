/*
 * Item click on the colour list. It stores colors[position] as selectedColor, then has
 * colorAdapter mark that index and redraw.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class ShopAttrSelectListener implements com.custom.vg.list.OnItemClickListener {

    private final ShopStoreBuyActivity activity;

    ShopAttrSelectListener(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null colors array makes the click do nothing; otherwise position must lie within the
        // array.
        if (this.activity.colors != null) {

            this.activity.selectedColor = this.activity.colors[position];

            this.activity.colorAdapter.setSelectedIndex(position);

            this.activity.colorAdapter.refresh();

        }
    }

}
