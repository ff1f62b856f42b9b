/*
 * Opens ProductDetailsActivity from the item view's context when the span is tapped, passing the
 * item view's productId, read at tap time, as the "productId" extra.
 */
package com.solteto.wozaijinan.widget;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;

class ProductLinkSpan extends ClickableSpan {

    final CommodityItemView itemView;

    public ProductLinkSpan(CommodityItemView commodityItemView) {
        this.itemView = commodityItemView;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(itemView.context, ProductDetailsActivity.class);
        intent.putExtra("productId", itemView.productId);
        itemView.context.startActivity(intent);

    }
}
