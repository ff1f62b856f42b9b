/*
 * Grid tap handler that toggles the tapped goods item's checked state in the adapter and stores
 * the returned map as the screen's selectedItems.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.View;
import android.widget.AdapterView;

class ShopImageItemClickListener implements AdapterView.OnItemClickListener {
    final ShopImageActivity activity;

    ShopImageItemClickListener(ShopImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedItems = activity.adapter.toggleChecked(position);


    }
}
