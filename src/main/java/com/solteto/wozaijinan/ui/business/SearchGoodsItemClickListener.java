/*
 * Opens the product details screen for a tapped waterfall item. It reaches the activity through
 * the search task it was built with.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.ProductItem;
import com.solteto.wozaijinan.ui.business.waterfall.WaterfallView;

class SearchGoodsItemClickListener implements WaterfallView.WaterfallItemClickListener {

    final SearchGoodsResultInshopActivity.SearchTask activityTask;

    SearchGoodsItemClickListener(SearchGoodsResultInshopActivity.SearchTask activityTask) {
        this.activityTask = activityTask;
    }

    @Override
    public void onItemClick(WaterfallView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activityTask.activity.getApplicationContext(), ProductDetailsActivity.class);
        // The position indexes goodsList directly, so the waterfall's item order must match that
        // list. The product id travels under "productId".
        intent.putExtra("productId", activityTask.activity.goodsList.get(position).getProductId());
        activityTask.activity.startActivity(intent);
    }
}
