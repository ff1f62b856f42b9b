/*
 * Opens SearchGoodsResultInshopActivity with the store activity's shopId under the inshopid extra.
 * The id is read at click time, so a shop picked from the area list is used.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

class InshopSearchClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    InshopSearchClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        intent.putExtra("inshopid", this.activity.shopId);

        intent.setClass(this.activity,
                SearchGoodsResultInshopActivity.class);

        this.activity.startActivity(intent);

    }
}
