/*
 * Removes a tapped color view from the edit screen's colorLayout and redraws the layout; no list
 * of values is changed here.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class CommodityEditFirstRemoveListener implements View.OnClickListener {
    final CommodityEditActivity activity;

    CommodityEditFirstRemoveListener(CommodityEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorLayout.removeView(v);
        activity.colorLayout.invalidate();
    }
}
