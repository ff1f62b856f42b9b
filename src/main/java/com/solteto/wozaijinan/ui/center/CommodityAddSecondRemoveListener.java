/*
 * Removes a tapped style tag from the add-commodity screen: the clicked view leaves styleLayout,
 * and its tag, as a String, is removed from styleList.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class CommodityAddSecondRemoveListener implements View.OnClickListener {
    final CommodityAddActivity activity;

    CommodityAddSecondRemoveListener(CommodityAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.styleLayout.removeView(v);
        activity.styleList.remove(String.valueOf(v.getTag()));
        activity.styleLayout.invalidate();
    }
}
