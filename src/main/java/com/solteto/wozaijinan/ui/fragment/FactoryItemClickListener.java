/*
 * Opens the factory details screen for a tapped row of the shopping list, passing the factory's id
 * and image as extras.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.data.FactoryBusinessData;
import com.solteto.wozaijinan.ui.business.FactoryDetailsActivity;

class FactoryItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingFragment fragment;

    FactoryItemClickListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, is used as the index into shops. A negative id, as
        // ListView reports for header or footer rows, opens nothing.
        if (((int) id) >= 0) {
            FactoryBusinessData d = (FactoryBusinessData) this.fragment.shops.get((int) id);
            Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), FactoryDetailsActivity.class);
            intent.putExtra("factoryId", d.getId());
            intent.putExtra("factoryImg", d.getImage());
            this.fragment.startActivity(intent);
        }
    }
}
