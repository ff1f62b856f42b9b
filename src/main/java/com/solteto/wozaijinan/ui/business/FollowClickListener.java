/*
 * Same flow as the favourite button but with "follow": actionType is set first, then a new
 * FavoriteTask runs with "follow".
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    FollowClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.actionType = "follow";

        this.activity.new FavoriteTask().execute("follow");

    }
}
