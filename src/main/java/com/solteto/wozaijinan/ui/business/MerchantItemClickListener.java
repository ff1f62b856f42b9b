/*
 * Opens the product details screen for a tapped goods item. It passes the tapped position together
 * with the whole goodsIds list from the loading task.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MerchantItemClickListener implements AdapterView.OnItemClickListener {

    private final StoreActivity.GoodsLoadTask adapter;

    MerchantItemClickListener(StoreActivity.GoodsLoadTask adapter) {

        this.adapter = adapter;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        Intent intent = new Intent(this.adapter.activity,
                ProductDetailsStoreActivity.class);

        // The position only has meaning against the goodsIds list sent below, so both must list
        // the adapter's items in the same order.
        intent.putExtra("merchanPosition", position);

        intent.putStringArrayListExtra("MerchanIds", this.adapter.goodsIds);

        this.adapter.activity.startActivity(intent);

    }
}
