/*
 * Opens the ad detail screen for a tapped promotion. It sends ad type "1" and the id of the
 * promotion at the tapped position, read from the store activity reached through the task object.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AdItemClickListener implements AdapterView.OnItemClickListener {

    private final StoreActivity.PromoteLoadTask adapter;

    AdItemClickListener(StoreActivity.PromoteLoadTask adapter) {

        this.adapter = adapter;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        Intent intent = new Intent(this.adapter.activity,
                AdsDetailActivity.class);

        intent.putExtra("adType", "1");

        // position indexes the activity's promotions list directly, so that list must still match
        // the items shown, or get() throws IndexOutOfBoundsException.
        intent.putExtra("adId", this.adapter.activity.promotions.get(
                position)
                .getId());

        this.adapter.activity.startActivity(intent);

    }
}
