/*
 * Sends the tapped shop's id back to the calling screen. It reads shopId from storeInfo's shop
 * list at the tapped position, sets result code 2 with that extra, and finishes.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ShopSelectItemClickListener implements AdapterView.OnItemClickListener {

    private final StoreDetailsActivity activity;

    ShopSelectItemClickListener(StoreDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();

        intent.putExtra("shopId",
                this.activity.storeInfo.getShopList().get(position).getShopId());

        this.activity.setResult(2, intent);

        this.activity.finish();
    }
}
