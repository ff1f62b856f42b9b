/*
 * On click, switches from the details screen to CommodityEditActivity, forwarding the merchanid
 * extra from the intent that started the details screen. It then finishes the details screen, so
 * back navigation does not return to it.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

class CommodityDetailsEditClickListener implements View.OnClickListener {
    final CommodityDetailsActivity activity;

    CommodityDetailsEditClickListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommodityEditActivity.class);
        intent.putExtra("merchanid", activity.getIntent().getStringExtra("merchanid"));
        activity.startActivity(intent);
        activity.finish();
    }
}
