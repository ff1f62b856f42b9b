/*
 * On click, opens ProductCommentActivity from the commodity details screen, passing the activity's
 * merchantId under the extra key productId.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

class CommodityDetailsCommentClickListener implements View.OnClickListener {
    final CommodityDetailsActivity activity;

    CommodityDetailsCommentClickListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ProductCommentActivity.class);
        intent.putExtra("productId", activity.merchantId);
        activity.startActivity(intent);
    }
}
