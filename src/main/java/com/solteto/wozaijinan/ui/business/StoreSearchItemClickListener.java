/*
 * Switches the store screen to the shop tapped in the area list. The title and shopId come from
 * areas at that position, and paging state is reset. A StoreInfoTask then reloads the data, and
 * the popup and the selector animation are closed.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

class StoreSearchItemClickListener implements AdapterView.OnItemClickListener {

    private final StoreActivity activity;

    StoreSearchItemClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        this.activity.titleText.setText(this.activity.areas.get(position)
                .getShopName());

        this.activity.shopId = this.activity.areas.get(position).getShopId();

        // Both are reset before the task starts, so it begins from offset 0.
        this.activity.isRefreshing = false;
        this.activity.offset = 0;

        // 刷新数据
        this.activity.new StoreInfoTask().execute();

        if (this.activity.areaPopup != null) {
            this.activity.areaPopup.dismiss();
        }

        this.activity.selectShopText.clearAnimation();

    }
}
