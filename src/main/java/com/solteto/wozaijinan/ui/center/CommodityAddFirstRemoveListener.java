/*
 * Removes a tapped color tag from the add-commodity screen: the clicked view leaves colorLayout,
 * and its tag, as a String, is removed from colorList.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class CommodityAddFirstRemoveListener implements View.OnClickListener {
    final CommodityAddActivity activity;

    CommodityAddFirstRemoveListener(CommodityAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorLayout.removeView(v);
        activity.colorList.remove(String.valueOf(v.getTag()));
        activity.colorLayout.invalidate();
    }
}
